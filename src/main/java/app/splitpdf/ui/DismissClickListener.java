/*
 * Handles a dialog button by dismissing the dialog; the activity passed to the constructor is not
 * kept.
 */
package app.splitpdf.ui;

import android.content.DialogInterface;

import com.brirotix.SplitPDF.GetImages_ForSplit;

public class DismissClickListener implements DialogInterface.OnClickListener {
	public DismissClickListener(GetImages_ForSplit activity) {
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
		dlg.dismiss();
	}
}
