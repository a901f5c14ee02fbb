// Stand-in for the ad library's ad listener: every event does nothing unless overridden.
package b.d.b.a.a;

public abstract class c_2 {
    public void f() {
    }

    public void h() {
    }

    /** The ad was closed. */
    public void b() {
    }

    public void c(int errorCode) {
    }

    public void g() {
    }

    public void j() {
    }
}
