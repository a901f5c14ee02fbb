/*
 * Leaves the splash screen for MainActivity when callback event b fires; every other event method
 * is empty.
 */
package app.splitpdf.ui;

import android.content.Intent;

import com.brirotix.SplitPDF.MainActivity;
import com.brirotix.SplitPDF.Splash_Activity;

public class SplashCallback extends b.d.b.a.a.c_2 {
	public final Splash_Activity activity;

	public SplashCallback(Splash_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void f() { /* Ignored */ }

	@Override
	public void h() { /* Ignored */ }

	@Override
	public void b() {
		// finish only marks the activity to close, so the startActivity call that follows still
		// runs.
		activity.finish();
		activity.startActivity(new Intent(activity, MainActivity.class));
	}

	@Override
	public void c(int errorCode) { /* Ignored */ }

	@Override
	public void g() { /* Ignored */ }

	@Override
	public void j() { /* Ignored */ }
}
