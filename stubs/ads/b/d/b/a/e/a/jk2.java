// Stand-in for the ad library's ad loader builder factory.
package b.d.b.a.e.a;

import android.content.Context;

public class jk2 {
    public jk2(ck2 client, Context context, String adUnitId, bb adapterCreator) {
    }

    public zk2 b(Context context, boolean unused) {
        return new zk2();
    }
}
