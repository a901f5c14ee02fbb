// Stand-in for the ad library's initialization status for a session without initialization.
package b.d.b.a.e.a;

import b.d.b.a.a.y.b_2;

public class an2 extends b_2 {
    public an2(zm2 manager) {
    }
}
