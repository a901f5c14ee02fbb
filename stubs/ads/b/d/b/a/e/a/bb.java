// Stand-in for the ad library's adapter creator.
package b.d.b.a.e.a;

public class bb {
}
