// Stand-in for the ad library's rewarded ad.
package b.d.b.a.a.c0;

public abstract class b_2 {
}
