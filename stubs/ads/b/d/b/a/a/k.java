// Stand-in for the ad library's app-open ad load callback.
package b.d.b.a.a;

public abstract class k {
}
