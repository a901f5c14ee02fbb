// Stand-in for the ad library's request parcel.
package b.d.b.a.e.a;

public class rm2 {
}
