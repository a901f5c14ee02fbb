// Stand-in for the ad library's native ad, and the listener that a loaded one is handed to.
package b.d.b.a.a.w;

public abstract class j {
    public interface a_2 {
        void a(j ad);
    }
}
