/*
 * An untitled dialog whose only content is a ProgressBar and which Back cannot dismiss, so the
 * code that shows it must also dismiss it.
 */
package app.splitpdf.ui.dialog;

import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

import com.brirotix.SplitPDF.Split_Pdf_Activity;

/**
 * A spinner that can't be cancelled, shown while the PDFs are searched for.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Split_Pdf_Activity activity) {
        super(activity);
        // Android needs the no-title feature requested before setContentView, so these two calls
        // must stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }
}
