// Stand-in for the ad library's initialization status.
package b.d.b.a.a.y;

public class b_2 {
}
