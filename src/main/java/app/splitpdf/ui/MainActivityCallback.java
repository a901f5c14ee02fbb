/*
 * Starts MainActivity's splitIntent when callback event b fires; every other event method is
 * empty.
 */
package app.splitpdf.ui;

import com.brirotix.SplitPDF.MainActivity;

public class MainActivityCallback extends b.d.b.a.a.c_2 {
	public final MainActivity activity;

	public MainActivityCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void f() { /* Ignored */ }

	@Override
	public void h() { /* Ignored */ }

	@Override
	public void b() {
		// splitIntent is read when b fires, not when this callback is built.
		activity.startActivity(activity.splitIntent);
	}

	@Override
	public void c(int errorCode) { /* Ignored */ }

	@Override
	public void g() { /* Ignored */ }

	@Override
	public void j() { /* Ignored */ }
}
