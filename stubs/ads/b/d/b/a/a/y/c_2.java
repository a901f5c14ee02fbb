// Stand-in for the ad library's initialization listener.
package b.d.b.a.a.y;

public interface c_2 {
    void a(b_2 status);
}
