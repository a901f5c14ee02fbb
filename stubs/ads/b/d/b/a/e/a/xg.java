// Stand-in for the ad library's rewarded ad interface: nothing is loaded or shown.
package b.d.b.a.e.a;

import android.os.RemoteException;

public class xg {
    public boolean z0() throws RemoteException {
        return false;
    }

    public void P(ij2 listener) throws RemoteException {
    }

    public void T3(fh request) throws RemoteException {
    }

    public void v() throws RemoteException {
    }
}
