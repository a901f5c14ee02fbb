// Stand-in for the ad library's native ad options and their builder.
package b.d.b.a.a.w;

import b.d.b.a.a.t;

public class c_2 {
    public static class a_2 {
        public t d;

        public c_2 a() {
            return new c_2();
        }
    }
}
