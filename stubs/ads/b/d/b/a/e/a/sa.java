// Stand-in for the ad library's adapter registry.
package b.d.b.a.e.a;

import android.content.Context;

public class sa {
    public static sa b_4;

    public void b(Context context, String unused) {
    }
}
