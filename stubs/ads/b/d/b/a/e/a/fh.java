// Stand-in for the ad library's rewarded ad request.
package b.d.b.a.e.a;

public class fh {
    public fh(rm2 request, String adUnitId) {
    }
}
