/*
 * Shows image files in a RecyclerView, loading each thumbnail with Glide from its path, and tracks
 * a selection in a SparseBooleanArray keyed by adapter position. Taps and long presses go to
 * ImageClickListener and ImageLongClickListener, which act only once selectionListener is set. A
 * row shows its checkmark when its position is selected. getSelectedPositions turns the selection
 * into an ascending list that the delete and rename listeners use to look up paths.
 */
package app.splitpdf.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.SplitPDF.R;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
	public SparseBooleanArray selected;
	public List<String> paths;
	/**
	 * Null until set from outside; both click listeners do nothing while it is null and cast it to
	 * ImageListCallback.
	 */
	public ImageSelectionListener selectionListener = null;
	public Context context;
	/**
	 * -1 means no row; binding the row at this position resets it to -1.
	 */
	public int expandedPosition = -1;

	public ImageAdapter(Context context, List<String> paths) {
		this.context = context;
		this.paths = paths;
		this.selected = new SparseBooleanArray();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
		return new ImageViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ImageViewHolder vh = (ImageViewHolder) holder;

		String path = paths.get(position);
		File file = new File(path);
		String imagePath = file.getAbsolutePath();

		try {
			// Glide loads in the background into the ImageView and replaces any earlier request on
			// that recycled view.
			RequestBuilder<Drawable> rb = Glide.with(context).load(imagePath);
			rb.transition(GenericTransitionOptions.withNoTransition());
			// With DiskCacheStrategy.NONE each load reads the file again instead of a cached copy
			// on disk.
			rb.diskCacheStrategy(DiskCacheStrategy.NONE);
			rb.into(vh.thumbnail);
		} catch (Exception e) {
		}


		vh.nameText.setText(file.getName());

		// Both listeners keep the path and position as they were when this row was bound.
		vh.container.setOnClickListener(new ImageClickListener(this, path, position));

		vh.container.setOnLongClickListener(new ImageLongClickListener(this, path, position));


		// A position missing from the array counts as unselected; either branch clears
		// expandedPosition when it names this row.
		if (selected.get(position, false)) {
			vh.checkmark.setVisibility(View.VISIBLE);
			if (expandedPosition == position)
				expandedPosition = -1;
		}
		else {
			vh.checkmark.setVisibility(View.GONE);

			if (expandedPosition == position)
				expandedPosition = -1;
		}
	}

	@Override
	public int getItemCount() {
		return paths.size();
	}

	public List<Integer> getSelectedPositions() {
		// Keys come back in ascending order, so selections made at 5, 2 and 7 give [2, 5, 7].
		List<Integer> selectedPositions = new ArrayList<>(selected.size());
		for (int i = 0; i < selected.size(); i++) {
			selectedPositions.add(selected.keyAt(i));
		}
		return selectedPositions;
	}

	public class ImageViewHolder extends RecyclerView.ViewHolder {
		public ImageView thumbnail;
		public TextView nameText;
		public ImageView checkmark;
		public View container;

		public ImageViewHolder(@NonNull View itemView) {
			super(itemView);
			thumbnail = itemView.findViewById(R.id.image);
			nameText = itemView.findViewById(R.id.name);
			checkmark = itemView.findViewById(R.id.selection);
			container = itemView.findViewById(R.id.lyt_parent);
		}
	}

	/**
	 * Has no methods; the listeners cast it to ImageListCallback to reach the activity.
	 */
	public interface ImageSelectionListener {
	}
}
