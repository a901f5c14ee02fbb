// Stand-in for the ad library's native ad listener wrapper.
package b.d.b.a.e.a;

import b.d.b.a.a.w.j;

public class d5 {
    public d5(j.a_2 listener) {
    }
}
