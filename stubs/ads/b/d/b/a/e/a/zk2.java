// Stand-in for the ad library's native ad loader builder.
package b.d.b.a.e.a;

import android.os.RemoteException;

public class zk2 {
    public void h1(d5 listener) throws RemoteException {
    }

    public void x2(l2 options) throws RemoteException {
    }

    public void L1(ij2 listener) throws RemoteException {
    }

    public zk2 g3() throws RemoteException {
        return this;
    }
}
