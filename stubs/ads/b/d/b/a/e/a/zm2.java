// Stand-in for the ad library's mobile ads manager: it reaches no ad server.
package b.d.b.a.e.a;

import android.content.Context;

import b.d.b.a.a.y.c_2;

import java.util.ArrayList;
import java.util.List;

public class zm2 {
    public static zm2 instance;
    public final Object b_4 = new Object();
    public final List<c_2> a = new ArrayList<>();
    public boolean d;
    public boolean e;
    public rl2 c;
    public an2 h;

    public static synchronized zm2 f() {
        if (instance == null) {
            instance = new zm2();
        }
        return instance;
    }

    public void a() {
    }

    public void e(Context context) {
        c = new rl2();
    }

    public hh b(Context context) {
        return new hh(context);
    }

    /** The SDK version: none here. */
    public String c() {
        return "";
    }

    public class a_2 {
        public a_2(Object unused) {
        }
    }
}
