// Stand-in for the ad library's flags: each flag reads as its default.
package b.d.b.a.e.a;

import android.content.Context;

public class a0 {
    public static final p<Boolean> y2 = new p<>(false);

    public static void a(Context context) {
    }

    public <T> T a(p<T> flag) {
        return flag.a;
    }
}
