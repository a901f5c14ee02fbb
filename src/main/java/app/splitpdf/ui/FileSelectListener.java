/*
 * Finishes the held Split_Pdf_Activity whenever the superclass calls b(); the tests call b()
 * directly to check that the activity finishes.
 */
package app.splitpdf.ui;

import com.brirotix.SplitPDF.Split_Pdf_Activity;

/**
 * The rewarded ad's callback: when the ad closes, the activity finishes.
 */
public class FileSelectListener extends b.d.b.a.a.c_2 {
	public final Split_Pdf_Activity activity;

	public FileSelectListener(Split_Pdf_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void b() {
		activity.finish();
	}
}
