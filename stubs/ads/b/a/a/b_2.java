// Stand-in for the ad library's checks and log lines: it only writes to the log.
package b.a.a;

import android.util.Log;

public class b_2 {
    public static final String TAG = "Ads";

    public static void h(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void z2(String message) {
        Log.i(TAG, message);
    }

    public static void k2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void g2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void o2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
