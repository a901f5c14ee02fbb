/*
 * Callback subclass that stores the AppOpenManager it is given at construction.
 */
package app.splitpdf.ui;

import com.brirotix.SplitPDF.AppOpenManager;

public class AppOpenCallback extends b.d.b.a.a.k {
	public final AppOpenManager manager;

	public AppOpenCallback(AppOpenManager manager) {
		this.manager = manager;
	}
}
