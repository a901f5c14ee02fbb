// Stand-in for the ad library's rewarded ad: none ever loads.
package b.d.b.a.e.a;

import android.content.Context;

import b.d.b.a.a.c0.b_2;

public class hh extends b_2 {
    public final Object c = new Object();
    public final xg a = new xg();
    public final Context b;
    public final ij2 d = new ij2(null);

    public hh(Context context) {
        b = context;
    }
}
