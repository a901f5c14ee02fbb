// Stand-in for the ad library's main thread handler.
package b.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class ym {
    public static final Handler b_4 = new Handler(Looper.getMainLooper());
}
