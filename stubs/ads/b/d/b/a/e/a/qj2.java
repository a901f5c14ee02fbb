// Stand-in for the ad library's request converter.
package b.d.b.a.e.a;

import android.content.Context;

public class qj2 {
    public static rm2 a(Context context, rm2 request) {
        return request;
    }
}
