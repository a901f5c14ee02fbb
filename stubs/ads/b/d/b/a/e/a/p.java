// Stand-in for the ad library's flag with its default value.
package b.d.b.a.e.a;

public class p<T> {
    public final T a;

    public p(T defaultValue) {
        a = defaultValue;
    }
}
