/*
 * On confirming the name dialog, stores the typed text as the activity's output name, resets its
 * selected paths, collects the selected paths whose files exist, records the lowest selected
 * image's path as imageName and starts a CreatePdfTask.
 */
package app.splitpdf.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.brirotix.SplitPDF.GetImages_ForSplit;
import com.brirotix.SplitPDF.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RenameConfirmListener implements DialogInterface.OnClickListener {
	public final GetImages_ForSplit activity;
	public final EditText input;

	public RenameConfirmListener(GetImages_ForSplit activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.outputName = input.getText().toString();
		ArrayList<String> existingPaths = new ArrayList<>();
		activity.selectedPaths = new ArrayList<>();
		List<Integer> positions = activity.imageAdapter.getSelectedPositions();
		int size = positions.size();
		// Pre-decrementing visits indices from size-1 down to 0, so three positions are read as 2,
		// 1, 0.
		while (--size >= 0) {
			String path = activity.imageAdapter.paths.get(positions.get(size));
			if (new File(path).exists()) {
				existingPaths.add(path);
			}
		}
		new File(activity.storageDir + "/" + activity.getString(R.string.pathname)).getAbsolutePath();
		// positions.get(0) is the lowest selected position; with no selection this throws
		// IndexOutOfBoundsException.
		activity.imageName = activity.imageAdapter.paths.get(positions.get(0));
		activity.new CreatePdfTask().execute(new String[0]);
	}
}
