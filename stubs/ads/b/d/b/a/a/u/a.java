// Stand-in for the ad library's app-open ad: loading finds no ad.
package b.d.b.a.a.u;

import android.content.Context;

import b.d.b.a.a.e;
import b.d.b.a.a.k;

public class a {
    public static void a(Context context, String adUnitId, e request, k callback) {
    }
}
