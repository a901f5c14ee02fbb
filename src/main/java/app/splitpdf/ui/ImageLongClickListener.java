/*
 * Handles a long press on an image row by toggling its selection in the activity reached through
 * the adapter's ImageListCallback.
 */
package app.splitpdf.ui;

import android.view.View;

public class ImageLongClickListener implements View.OnLongClickListener {
	public final ImageAdapter adapter;
	public final String path;
	public final int position;

	public ImageLongClickListener(ImageAdapter adapter, String path, int position) {
		this.adapter = adapter;
		this.path = path;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View ignored) {
		ImageAdapter.ImageSelectionListener listener = adapter.selectionListener;
		// Returning false leaves the long press unconsumed; true below consumes it.
		if (listener == null)
			return false;
		((ImageListCallback) listener).activity.toggleSelection(position);
		return true;
	}
}
