/*
 * Starts a load as soon as it is built, passing the application, the unit id, a request built from
 * e.a_2 and an AppOpenCallback that holds this manager.
 */
package com.brirotix.SplitPDF;

import android.app.Application;

import app.splitpdf.ui.AppOpenCallback;

import b.d.b.a.a.e;

/**
 * Asks for an app-open ad with the given unit id when the application starts.
 */
public class AppOpenManager {
    public AppOpenManager(Application application, String adUnitId) {
        b.d.b.a.a.u.a.a(application, adUnitId, new e.a_2().a(), new AppOpenCallback(this));
    }
}
