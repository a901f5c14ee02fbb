/*
 * At process start, runs the mobile ads SDK initialization inline under the lock on manager.b_4,
 * then creates an AppOpenManager with the app-open ad unit id. Holding the lock makes the
 * three-way check on manager.d and manager.e atomic together with the state changes that follow
 * it.
 */
package com.brirotix.SplitPDF;

import android.app.Application;
import android.os.RemoteException;

import b.d.b.a.a.y.b_2;
import b.d.b.a.a.y.c_2;
import b.d.b.a.e.a.a0;
import b.d.b.a.e.a.an2;
import b.d.b.a.e.a.bb;
import b.d.b.a.e.a.bn2;
import b.d.b.a.e.a.ok2;
import b.d.b.a.e.a.p;
import b.d.b.a.e.a.rl2;
import b.d.b.a.e.a.sa;
import b.d.b.a.e.a.ym;
import b.d.b.a.e.a.zm2;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The listener body is empty, so the completion status is ignored.
        c_2 initListener = new c_2() {
            @Override
            public void a( b_2 status) {

            }
        };
        // Initialize the mobile ads SDK
        zm2 manager = zm2.f();
        synchronized (manager.b_4) {
            if (manager.d) {
                zm2.f().a.add(initListener);
            } else if (manager.e) {
                manager.a();
            } else {
                // d is set before the setup calls. Even if one of them throws RemoteException, a
                // later pass takes the first branch and only adds its listener.
                manager.d = true;
                zm2.f().a.add(initListener);
                try {
                    if (sa.b_4 == null) {
                        sa.b_4 = new sa();
                    }
                    sa.b_4.b(this, null);
                    manager.e(this);
                    manager.c.k3(manager.new a_2(null));
                    manager.c.H0(new bb());
                    manager.c.x0();
                    rl2 settingManager = manager.c;
                    Runnable runnable = () -> manager.b(this);
                    settingManager.m6(null, new b.d.b.a.c.b_2<>(runnable));
                    a0.a(this);
                    p<Boolean> flag = a0.y2;
                    // When the a0.y2 flag reads false and manager.c() does not end in "0", the
                    // message is logged, manager.h is set, and bn2 is posted to ym.b_4 together
                    // with the listener.
                    if (!ok2.j.f.a(flag).booleanValue() && !manager.c().endsWith("0")) {
                        b.a.a.b_2.z2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.h = new an2(manager);
                        ym.b_4.post(new bn2(manager, initListener));
                    }
                } catch (RemoteException e) {
                    b.a.a.b_2.k2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        new AppOpenManager(this, getResources().getString(R.string.admob_appopen));
    }
}
