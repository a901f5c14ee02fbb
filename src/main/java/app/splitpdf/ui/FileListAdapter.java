/*
 * Lists files in a RecyclerView by name and, on a tap, probes the file with PdfReader. An
 * unencrypted file opens GetImages_ForSplit with its path and name as extras; otherwise a snackbar
 * reports it as password protected. The item list lives in a static field, so every adapter
 * instance shows the list given to the most recently built one.
 */
package app.splitpdf.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;

import com.google.android.material.snackbar.Snackbar;
import com.brirotix.SplitPDF.GetImages_ForSplit;
import com.brirotix.SplitPDF.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Static, so each new adapter replaces it for all instances; binding and getItemCount both
	 * read it.
	 */
	public static List<Object> items;
	/**
	 * Only its size is read here, in a log line.
	 */
	public static ArrayList<File> cachedFiles = new ArrayList<>();
	public Context context;

	public FileListAdapter(Context context, LinearLayoutManager layoutManager, List<Object> itemList) {
		items = itemList;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_files, parent, false);
		return new FileViewHolder(view);
	}


	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		FileViewHolder vh = (FileViewHolder) holder;
		Log.e("", "adsize:" + cachedFiles.size());
		// Items are cast to File, so the list must hold only File objects or binding throws
		// ClassCastException.
		File file = (File) items.get(position);
		vh.nameText.setText(file.getName());
		// Selecting the TextView lets a marquee ellipsize scroll a long name when the layout sets
		// one.
		vh.nameText.setSelected(true);

		vh.parentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The context must be an Activity, since the snackbar is anchored to its content
				// view.
				Activity fActivity = (Activity) context;
				PreferenceManager.getDefaultSharedPreferences(fActivity);
				String filePath = file.getAbsolutePath();
				PdfReader probe = null;
				// a file that can't be opened is treated as protected
				boolean isPasswordProtected = true;
				try {
					probe = new PdfReader(filePath);
					// isEncrypted alone decides whether the file is refused.
					isPasswordProtected = probe.isEncrypted();
				} catch (IOException ignored) {
				}
				finally {
					// The reader is closed only when its constructor succeeded.
					if (probe != null)
						probe.close();
				}
				if (!isPasswordProtected) {
					// The path extra carries getPath, which can be relative, while the probe above
					// used the absolute path.
					Intent intent = new Intent(context, GetImages_ForSplit.class);
					intent.putExtra("path", file.getPath());
					intent.putExtra("name", file.getName());
					context.startActivity(intent);
				} else {
					// Duration 0 equals Snackbar.LENGTH_LONG.
					Snackbar.make(fActivity.findViewById(android.R.id.content),
									"PDF is password protected", 0).show();
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Looks up the name view and the clickable parent view once per inflated row.
	 */
	public class FileViewHolder extends RecyclerView.ViewHolder {
		public TextView nameText;
		public View parentLayout;

		public FileViewHolder(@NonNull View v) {
			super(v);

			nameText = v.findViewById(R.id.tv_name);
			parentLayout = v.findViewById(R.id.lyt_parent);
		}
	}
}
