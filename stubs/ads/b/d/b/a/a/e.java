// Stand-in for the ad library's ad request and its builder.
package b.d.b.a.a;

import b.d.b.a.e.a.rm2;

public class e {
    public final rm2 a = new rm2();

    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
