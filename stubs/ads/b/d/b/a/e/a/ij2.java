// Stand-in for the ad library's ad listener wrapper.
package b.d.b.a.e.a;

import b.d.b.a.a.c_2;

public class ij2 {
    public c_2 b;

    public ij2(c_2 listener) {
        b = listener;
    }
}
