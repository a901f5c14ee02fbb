// Stand-in for the ad library's banner view: no banner ever loads, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.d.b.a.a.e;
import b.d.b.a.e.a.tm2;

public class AdView extends FrameLayout {
    public final tm2 b_4 = new tm2();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e request) {
    }
}
