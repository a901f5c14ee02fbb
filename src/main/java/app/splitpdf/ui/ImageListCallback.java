/*
 * Links the image adapter to a GetImages_ForSplit activity, which the row click listeners reach
 * through it.
 */
package app.splitpdf.ui;

import com.brirotix.SplitPDF.GetImages_ForSplit;

public class ImageListCallback implements ImageAdapter.ImageSelectionListener {
	public final GetImages_ForSplit activity;

	public ImageListCallback(GetImages_ForSplit activity) {
		this.activity = activity;
	}
}
