// Stand-in for the ad library's banner ad interface.
package b.d.b.a.e.a;

import android.os.RemoteException;

public interface dl2 {
    void destroy() throws RemoteException;
}
