/*
 * Handles a tap on an image row: while any image is selected it toggles this row's selection in
 * the activity, otherwise it opens View_Image_Activity on the image's path.
 */
package app.splitpdf.ui;

import android.content.Intent;
import android.view.View;

import com.brirotix.SplitPDF.GetImages_ForSplit;
import com.brirotix.SplitPDF.View_Image_Activity;

public class ImageClickListener implements View.OnClickListener {
	public final ImageAdapter adapter;
	public final int position;
	public final String path;

	public ImageClickListener(ImageAdapter adapter, String path, int position) {
		this.adapter = adapter;
		this.path = path;
		this.position = position;
	}

	@Override
	public void onClick(View ignored) {
		ImageAdapter.ImageSelectionListener listener = adapter.selectionListener;
		// With no listener the tap is ignored; a listener that isn't an ImageListCallback fails
		// the cast below.
		if (listener == null)
			return;
		GetImages_ForSplit activity = ((ImageListCallback) listener).activity;
		// while a selection exists, a click changes it instead of opening the image
		if (activity.imageAdapter.selected.size() > 0) {
			activity.toggleSelection(position);
		} else {
			Intent intent = new Intent(activity, View_Image_Activity.class);
			intent.putExtra("path", path);
			activity.startActivity(intent);
		}
	}
}
