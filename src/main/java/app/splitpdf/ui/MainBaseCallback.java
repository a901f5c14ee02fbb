/*
 * Callback subclass that leaves event c empty and keeps nothing from the activity passed in.
 */
package app.splitpdf.ui;

import com.brirotix.SplitPDF.MainActivity;

public class MainBaseCallback extends b.d.b.a.a.c_2 {
	public MainBaseCallback(MainActivity activity) {
		/* Ignored */
	}

	@Override
	public void c(int errorCode) { /* Ignored */ }
}
