/*
 * Confirms a delete in the image list: each selected image file is removed from disk and its path
 * from the adapter, then a toast appears, the list refreshes and the action mode ends.
 */
package app.splitpdf.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;

import com.brirotix.SplitPDF.GetImages_ForSplit;

import java.io.File;
import java.util.List;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
	public final GetImages_ForSplit activity;
	public final ActionMode actionMode;

	public DeleteConfirmListener(GetImages_ForSplit activity, ActionMode actionMode) {
		this.activity = activity;
		this.actionMode = actionMode;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
		dlg.dismiss();
		// Positions come in ascending order from the adapter's SparseBooleanArray keys, which the
		// reverse loop below depends on.
		List<Integer> positions = activity.imageAdapter.getSelectedPositions();
		// remove from the highest position down so the lower indices stay valid
		for (int i = positions.size() - 1; i >= 0; i--) {
			int position = positions.get(i).intValue();
			File file = new File(activity.imageAdapter.paths.get(position));
			if (file.exists()) {
				file.delete();
			}
			activity.imageAdapter.paths.remove(positions.get(i).intValue());
			// Removals shift the later indices, so any expanded row index is dropped.
			activity.imageAdapter.expandedPosition = -1;
		}
		Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show();
		activity.imageAdapter.notifyDataSetChanged();
		// Called after the refresh so the action mode ends only once the list shows the remaining
		// images.
		actionMode.finish();
	}
}
