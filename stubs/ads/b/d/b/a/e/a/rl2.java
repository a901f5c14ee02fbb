// Stand-in for the ad library's settings manager: every call does nothing.
package b.d.b.a.e.a;

import android.os.RemoteException;

import b.d.b.a.c.b_2;

public class rl2 {
    public void k3(zm2.a_2 listener) throws RemoteException {
    }

    public void H0(bb adapterCreator) throws RemoteException {
    }

    public void x0() throws RemoteException {
    }

    public void m6(String adUnitId, b_2<Runnable> task) throws RemoteException {
    }
}
