/*
 * Finishes the GetImages_ForSplit activity when callback event b fires; every other event method
 * is empty.
 */
package app.splitpdf.ui;

import com.brirotix.SplitPDF.GetImages_ForSplit;

public class FinishCallback extends b.d.b.a.a.c_2 {
	public final GetImages_ForSplit activity;

	public FinishCallback(GetImages_ForSplit activity) {
		this.activity = activity;
	}

	@Override
	public void f() {

	}

	@Override
	public void h() {

	}

	@Override
	public void b() {
		activity.finish();
	}

	@Override
	public void c(int errorCode) {

	}

	@Override
	public void g() {

	}

	@Override
	public void j() {

	}
}
