// Stand-in for the ad library's client registry.
package b.d.b.a.e.a;

public class ok2 {
    public static final ok2 j = new ok2();
    public final ck2 b_4 = new ck2();
    public final a0 f = new a0();
}
