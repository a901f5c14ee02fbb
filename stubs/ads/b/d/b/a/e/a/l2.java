// Stand-in for the ad library's native ad options holder.
package b.d.b.a.e.a;

import b.d.b.a.a.w.c_2;

public class l2 {
    public l2(c_2 options) {
    }
}
