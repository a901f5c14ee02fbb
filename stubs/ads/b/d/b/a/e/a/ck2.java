// Stand-in for the ad library's ad client.
package b.d.b.a.e.a;

public class ck2 {
}
