// Stand-in for the ad library's ad loader: a request loads no ad here.
package b.d.b.a.a;

import android.content.Context;

import b.d.b.a.e.a.zk2;

public class d {
    public d(Context context, zk2 loader) {
    }

    public void a(e request) {
    }
}
