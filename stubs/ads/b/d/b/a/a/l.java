// Stand-in for the ad library's interstitial ad: it never loads, so there is nothing to show.
package b.d.b.a.a;

import android.content.Context;

public class l {
    public l(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(e request) {
    }

    public void c(c_2 listener) {
    }

    /** Whether an ad is loaded: never here. */
    public boolean a() {
        return false;
    }

    public void f() {
    }
}
