// Stand-in for the ad library's video options and their builder.
package b.d.b.a.a;

public class t {
    public t(a_2 builder, Object unused) {
    }

    public static class a_2 {
        public boolean a = true;
    }
}
