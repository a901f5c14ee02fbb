// Stand-in for the ad library's object wrapper.
package b.d.b.a.c;

public class b_2<T> {
    public b_2(T object) {
    }
}
