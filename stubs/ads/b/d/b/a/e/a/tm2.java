// Stand-in for the ad library's banner manager: no banner is ever loaded.
package b.d.b.a.e.a;

public class tm2 {
    public dl2 h;
}
