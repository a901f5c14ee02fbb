// Stand-in for the ad library's task that hands the initialization status to a listener.
package b.d.b.a.e.a;

import b.d.b.a.a.y.c_2;

public class bn2 implements Runnable {
    public final zm2 manager;
    public final c_2 listener;

    public bn2(zm2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
