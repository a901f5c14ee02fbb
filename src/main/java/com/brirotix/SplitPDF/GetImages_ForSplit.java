/*
 * Renders each page of the PDF named by the "path" and "name" intent extras to PNG files in a
 * folder on external storage, shows them in a three-column grid, and lets the user select pages to
 * share, delete or join into a new PDF. RenderImagesTask starts from onCreate and fills
 * imagePaths. When it finishes it builds the ImageAdapter and ActionModeCallback, so selection
 * only works after rendering is done. toggleSelection and ActionModeCallback share the adapter's
 * selected positions. The split action asks for a file name, CreatePdfTask writes the selected
 * images into one PDF, and the convert button then opens that PDF in PdfActivity; onDestroy
 * deletes the rendered PNGs.
 */
package com.brirotix.SplitPDF;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.splitpdf.ui.CancelClickListener;
import app.splitpdf.ui.DeleteConfirmListener;
import app.splitpdf.ui.DismissClickListener;
import app.splitpdf.ui.FinishCallback;
import app.splitpdf.ui.ImageAdapter;
import app.splitpdf.ui.ImageListCallback;
import app.splitpdf.ui.RenameConfirmListener;

import b.d.b.a.a.e;
import b.d.b.a.a.l;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetImages_ForSplit extends AppCompatActivity {
    /**
     * Set only by CreatePdfTask.onPostExecute; while it is null the convert button does nothing.
     */
    public File pdfFile = null;
    public String pdfName;
    /**
     * Written by RenderImagesTask from the renderer and used as the divisor for its progress, so
     * it is set before any progress update is published.
     */
    public int pageCount;
    /**
     * outputName is the base name of the PDF written by CreatePdfTask, which appends ".pdf"; the
     * convert button label uses it too.
     */
    public String outputName = "", imageName;
    public RecyclerView recyclerView;
    public Button convertButton;
    public Dialog loadingDialog;
    /**
     * Assigned only when rendering finishes, after the adapter exists.
     */
    public ActionModeCallback actionModeCallback;
    /**
     * Non-null only while the selection bar is shown; onDestroyActionMode resets it so
     * toggleSelection knows to start a new one.
     */
    public ActionMode actionMode;
    public List<Uri> selectedUris;
    public List<String> selectedPaths;
    /**
     * Absolute paths of the PNGs written by RenderImagesTask, in page order; the adapter is built
     * over this list, and onDestroy deletes every file in it.
     */
    public List<String> imagePaths;
    public l interstitialAd;
    public String filePath;
    public ImageAdapter imageAdapter;
    public String storageDir;
    public static final int ZERO_INDEX = 0;

    @Override
    public void onBackPressed() {
        // When interstitialAd.a() returns true, interstitialAd.f() is called in place of
        // finishing; the FinishCallback registered in onCreate holds this activity.
        if (interstitialAd.a()) {
            interstitialAd.f();
        } else {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_images__for_split);
        imagePaths = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        // The interstitial gets its unit id from resources, a built request and a FinishCallback
        // for this activity before onBackPressed can consult it.
        interstitialAd = new l(this);
        interstitialAd.d(getResources().getString(R.string.admob_app_interstitial));
        e adRequest = new e.a_2().a();
        interstitialAd.b(adRequest);
        interstitialAd.c(new FinishCallback(this));
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        convertButton = findViewById(R.id.convert);
        // Does nothing until CreatePdfTask has set pdfFile; after that it sends the PDF's absolute
        // path to PdfActivity as the "name" extra.
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pdfFile != null) {
                    Intent i = new Intent(GetImages_ForSplit.this, PdfActivity.class);
                    i.putExtra("name", pdfFile.getAbsolutePath());
                    startActivity(i);
                }
            }
        });


        // Both extras are read before the task starts below, because doInBackground uses filePath
        // to open the PDF and pdfName to name the PNGs.
        pdfName = getIntent().getStringExtra("name");
        filePath = getIntent().getStringExtra("path");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Rendering runs off the main thread; the grid and the selection handling are set up only
        // in its onPostExecute.
        new GetImages_ForSplit.RenderImagesTask(this).execute();
    }
    /**
     * Flips one position in the adapter's selected map, where presence means selected, starts the
     * action mode on the first selection, and shows the selected count as its title. Example: with
     * positions 0 and 2 selected, toggleSelection(2) removes 2, the count becomes 1 and the title
     * reads "1"; toggling 0 next drops the count to 0 and ends the mode.
     */
    public final void toggleSelection(int position) {
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback);
        }
        // expandedPosition records the last toggled position, whichever way it flipped.
        imageAdapter.expandedPosition = position;
        if (imageAdapter.selected.get(position, false)) {
            imageAdapter.selected.delete(position);
        } else {
            imageAdapter.selected.put(position, true);
        }
        imageAdapter.notifyItemChanged(position);
        // Ending the mode at zero runs onDestroyActionMode, which resets actionMode to null so the next tap starts a
        // fresh mode.
        final int count = imageAdapter.selected.size();
        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            // invalidate re-runs onPrepareActionMode, which leaves the menu as it is.
            actionMode.invalidate();
        }
    }
    /**
     * Drives the contextual bar shown while pages are selected: it inflates menusplit, handles
     * split, select all, share and delete, and clears the selection when the mode ends.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu)
        {
            // Returning false tells the framework that the menu was not changed on refresh.
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            // While the mode opens, the window paints the status bar in colorPrimary; the
            // translucent flag has to be cleared and the draw-backgrounds flag set for
            // setStatusBarColor to take effect.
            Window window = GetImages_ForSplit.this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(GetImages_ForSplit.this.getResources().getColor(R.color.colorPrimary));
            actionMode.getMenuInflater().inflate(R.menu.menusplit, menu);
            return true;
        }


        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_split:
                    alertdialog();
                    return true;

                // Select all works as a toggle. If every page is selected, it clears the selection
                // and ends the mode; if fewer are selected, it clears the selection and re-selects
                // every position through toggleSelection. Example: with 5 pages and 2 selected, it
                // ends with all 5 selected and the title "5"; pressing it again with 5 of 5
                // selected clears them. A selected count above the page count also clears the
                // selection and ends the mode.
                case R.id.action_all:
                    if (imageAdapter.selected.size() > 0) {
                        if (imageAdapter.paths.size() == imageAdapter.selected.size()) {
                            imageAdapter.selected.clear();
                            imageAdapter.notifyDataSetChanged();
                            actionMode.finish();
                        } else {
                            if (imageAdapter.selected.size() < imageAdapter.paths.size()) {
                                imageAdapter.selected.clear();
                                imageAdapter.notifyDataSetChanged();
                                for (int i = 0; i < imageAdapter.paths.size(); i++) {
                                    toggleSelection(i);
                                }
                            } else {
                                if (imageAdapter.paths.size() > imageAdapter.selected.size()) {
                                    imageAdapter.selected.clear();
                                    imageAdapter.notifyDataSetChanged();
                                    for (int i = 0; i < imageAdapter.paths.size(); i++) {
                                        toggleSelection(i);
                                    }
                                } else {
                                    imageAdapter.selected.clear();
                                    imageAdapter.notifyDataSetChanged();
                                    actionMode.finish();
                                }
                            }
                        }
                    } else {
                        // With nothing selected, each position is toggled on in turn, so the count
                        // only rises and the mode is never ended partway.
                        for (int i = 0; i < imageAdapter.paths.size(); i++) {
                            toggleSelection(i);
                        }
                    }
                    return true;
                case R.id.action_share:
                    // A fresh Uri list is built each time, and only files still on disk are
                    // included, so the shared count can be below the selected count.
                    selectedUris = new ArrayList<>();
                    List<Integer> selectedItemPositions = imageAdapter.getSelectedPositions();
                    int i;
                    // Walks the positions from last to first, so the shared order is the reverse
                    // of getSelectedPositions.
                    for (i = selectedItemPositions.size() - 1; i >= 0; i--) {

                        String imageSrc = imageAdapter.paths.get(selectedItemPositions.get(i));
                        File file = new File(imageSrc);
                        if (file.exists()) {

                            selectedUris.add(Uri.fromFile(file));
                            selectedPaths.add(imageSrc);
                        }
                    }
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are the Images");

                    sendIntent.setType("image/*");
                    sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<Uri>) selectedUris);

                    startActivity(Intent.createChooser(sendIntent, "Share Images to.."));
                    selectedUris.clear();
                    // Ending the mode runs onDestroyActionMode, which clears the selection.
                    mode.finish();
                    return true;


                case R.id.action_delete:
                    // The deletion itself is left to DeleteConfirmListener, which receives this
                    // mode; cancel goes to DismissClickListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(GetImages_ForSplit.this);
                    builder.setTitle("Delete");
                    builder.setMessage("Do you want to Delete");

                    // For Setting on yes button
                    DeleteConfirmListener confirmListener = new DeleteConfirmListener(GetImages_ForSplit.this, mode);
                    builder.setPositiveButton("Delete", confirmListener);

                    builder.setIcon(R.drawable.ic_baseline_delete_forever_24);
                    // For Setting on Cancel Button
                    builder.setNegativeButton("cancel", new DismissClickListener(GetImages_ForSplit.this));
                    builder.create().show();
                    return true;

                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clear selected images
            imageAdapter.selected.clear();
            // notifyDataSetChanged redraws every cell, since any number of positions were cleared
            // at once.
            imageAdapter.notifyDataSetChanged();
            // Reset action mode
            actionMode = null;
        }
    }
    /**
     * Asks for the output name in a one-line text field. The OK handler, RenameConfirmListener, is
     * given the EditText so it can read what was typed; this method itself returns nothing.
     */
    private void alertdialog() {
        // Initialize alert dialog properties
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GetImages_ForSplit.this);
        alertDialogBuilder.setTitle("Name File.");
        final EditText edittext = new EditText(GetImages_ForSplit.this);
        edittext.setInputType(InputType.TYPE_CLASS_TEXT);
        alertDialogBuilder.setView(edittext);


        RenameConfirmListener listener = new RenameConfirmListener(GetImages_ForSplit.this, edittext);
        alertDialogBuilder.setPositiveButton("OK", listener);
        CancelClickListener cancelListener = new CancelClickListener(GetImages_ForSplit.this);
        alertDialogBuilder.setNegativeButton("Cancel", cancelListener);
        alertDialogBuilder.create().show();

    }
    /**
     * Renders pages in order on a background thread, saves each non-blank page as a PNG and
     * reports its index as progress, then builds the grid on the main thread. Its File result is
     * always null; onPostExecute ignores it and works from imagePaths.
     */
    public class RenderImagesTask extends AsyncTask<String, Integer, File> {

        public ProgressDialog progressDialog;
        public Context context;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog uses the Context passed to the constructor and cannot be cancelled, so
            // the user waits until rendering ends.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Please wait...");
            progressDialog.setMessage("Generating Images");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        public RenderImagesTask(Context context) {
            this.context = context;
        }

        @Override
        public File doInBackground( String... strings) {
            ParcelFileDescriptor mFileDescriptor = null;
            Bitmap bitmap = null;

            // If filePath is missing or not a PDF, the error is logged and no page is rendered.
            try {
                mFileDescriptor = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }

            PdfRenderer mPdfRenderer = null;
            try {
                // If the file is not a readable PDF, the descriptor is closed here, because there
                // is no renderer to close it.
                mPdfRenderer = new PdfRenderer(mFileDescriptor);
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    mFileDescriptor.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                return null;
            }

            // A PDF with no pages skips the loop, so no progress update divides by this count.
            pageCount = mPdfRenderer.getPageCount();


            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page mPage = mPdfRenderer.openPage(i);
                // say we render for showing on the screen
                bitmap = Bitmap.createBitmap(mPage.getWidth(), mPage.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The bitmap has the page's size in points, one pixel per point. It is filled
                // white first because render draws only the page content over whatever is already
                // in the bitmap.
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);
                // With a null clip and a null transform, the page is scaled to fill the whole
                // bitmap.
                mPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                mPage.close();
                boolean isBlank;

                if (bitmap == null) {
                    break;
                }
                // The scan walks column by column and stops at the first pixel that is not exactly
                // opaque white. A page counts as blank only if every pixel is white, so a single
                // off-white pixel keeps it.
                isBlank = true;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                pixels:
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        //if pixel is not white
                        if (bitmap.getPixel(x, y) != Color.WHITE) {
                            isBlank = false;
                            break pixels;
                        }
                    }
                }
                if(!isBlank) {

                    storageDir = Environment.getExternalStorageDirectory().toString();

                    File dir = new File(storageDir +"/"+getString(R.string.pathname));
                    String extension = ".png";
                    // Every ".pdf" is removed from the name and the page index is appended, so
                    // "report.pdf" gives report0.png, report1.png and so on; an older file with
                    // the same name is deleted first.
                    String baseName = pdfName.replace(".pdf", "");


                    File file = new File(storageDir +"/"+getString(R.string.pathname)+"/", baseName + i + extension);


                    // mkdir creates only the last folder level. If it fails, the stream below
                    // throws and the page is skipped, but it is still counted as progress.
                    if (!dir.exists())
                        dir.mkdir();

                    // Check for duplicates
                    if (file.exists()) {
                        file.delete();
                    }

                    try {

                        FileOutputStream stream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        Log.v("Saved Image - ", file.getAbsolutePath());


                        // A path is recorded only after the stream opened and compress ran, so
                        // pages that failed to save are missing from the grid.
                        imagePaths.add(file.getAbsolutePath());
                        stream.flush();
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Publishes the zero-based page index; onProgressUpdate turns it into a
                    // one-based count.
                    publishProgress(i);
                } else {
                    // A blank page ends the rendering
                    mPdfRenderer.close();
                    // Pages after the first blank one are never rendered. Example: if the third of
                    // five pages is blank, only report0.png and report1.png exist.
                    return null;
                }
            }
            // Closing the renderer closes the file descriptor too.
            mPdfRenderer.close();
            return null;
        }

        @Override
        public void onPostExecute(File file) {
            super.onPostExecute(file);
            // The dialog is dismissed first. The grid is then built even if rendering stopped
            // early or failed, and it shows whatever imagePaths holds.
            progressDialog.dismiss();

            // Show Recycler View
            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setHasFixedSize(true);
            // The adapter is built over imagePaths, and its selection callback is given this
            // activity.
            imageAdapter = new ImageAdapter(GetImages_ForSplit.this, imagePaths);
            recyclerView.setAdapter(imageAdapter);

            // Add ClickListener
            imageAdapter.selectionListener = new ImageListCallback(GetImages_ForSplit.this);

            // Get action mode callback
            actionModeCallback = new ActionModeCallback();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Example: index 2 of 5 pages gives (2+1)*100/5 = 60 percent and the title "Splitting
            // PDF (3/5)".
            progressDialog.setProgress((values[0] + 1) * 100 / pageCount);
            progressDialog.setTitle("Splitting PDF (" + (values[0] + 1) + "/" + pageCount + ")");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the PNGs here means they exist only as long as this screen does; the PDF
        // written by CreatePdfTask is not in imagePaths, so it stays.
        for (int i = 0; i < imagePaths.size(); i++) {
            File file = new File(imagePaths.get(i));
            if (file.exists()) {
                file.delete();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so it takes the same
            // interstitial-or-finish path.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Writes the selected page images into one PDF in the output folder, one image per page, then
     * ends the selection mode and enables the convert button. It reads imageAdapter.selected and
     * outputName, so it has to run while the selection is still in place.
     */
    public class CreatePdfTask extends AsyncTask<String, Integer, String> {


        public ProgressBar progressBar;
        public String pdfFilePath;

        @Override
        public void onPreExecute() {
            super.onPreExecute();


            // A non-cancellable dialog with no title holds the progress_pdf bar that
            // onProgressUpdate fills.
            loadingDialog = new Dialog(GetImages_ForSplit.this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.create_pdfloading);
            progressBar = loadingDialog.findViewById(R.id.progress_pdf);
            loadingDialog.setCancelable(false);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(loadingDialog.getWindow().getAttributes());

            loadingDialog.show();

            loadingDialog.getWindow().setAttributes(lp);

        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Progress is measured against the selection count: image index 1 of 4 selected gives
            // (1+1)*100/4 = 50. If some selected files were missing, the bar stops short of 100.
            progressBar.setProgress((values[0] + 1) * 100 / imageAdapter.selected.size());
        }

        @Override
        public String doInBackground(String... strings) {
            List<String> images = new ArrayList<>();

            Document document = new Document(PageSize.A4);
            document.setMargins(0, 0, 0, 0);
            Log.v("stage 2", "Document Created");
            // rect keeps the A4 size read before any setPageSize call, so the centering below
            // measures against A4 (595 by 842 points), not against the page size set from each
            // image.
            Rectangle rect = document.getPageSize();


            imageName.replace(".png", "");
            // The output folder sits at the external storage root. If it cannot be created,
            // opening the output stream below throws, and the task returns null.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Acme PDF/");
            if (!file.exists()) {
                if (!file.mkdir()) {
                    Log.e("Error", "Directory could not be created");
                }


            }

            pdfFilePath = file.getAbsolutePath() + "/";

            // Positions are taken from the adapter's current selection, so the action mode must
            // still be open when this runs.
            List<Integer> selectedItemPositions = imageAdapter.getSelectedPositions();
            int i;
            // Gathers the selected pages from last to first and skips files no longer on disk, so
            // the PDF pages come in reverse of getSelectedPositions.
            for (i = selectedItemPositions.size() - 1; i >= 0; i--) {

                String imageSrc = imageAdapter.paths.get(selectedItemPositions.get(i));
                File imageFile = new File(imageSrc);
                if (imageFile.exists()) {

                    images.add(imageSrc);
                }
            }


            try {
                // Example: outputName part1 makes the file part1.pdf inside the output folder.
                PdfWriter.getInstance(document, new FileOutputStream(pdfFilePath + outputName + ".pdf"));
                Log.v("Stage 3", "Pdf writer");

                document.open();
                Log.v("Stage 4", "Document opened");
                // Each image gets its own page: setPageSize is called before the image is added,
                // and newPage after it.
                for (int j = 0; j < images.size(); j++) {
                    String imageFileName = images.get(j);
                    Image image = Image.getInstance(imageFileName);
                    document.setPageSize(image);
                    // 30 * 0.09 is about 2.7, and the cast truncates it to 2. That is within 0 to
                    // 9, so the -1 fallback is not taken and level 2 is used.
                    double compressionRatio = 30 * 0.09;
                    int compressionLevel = (int) compressionRatio;
                    if (compressionLevel < 0 || compressionLevel > 9) {
                        compressionLevel = -1;

                    }
                    image.setCompressionLevel(compressionLevel);
                    image.setBorder(15);
                    image.setBorderWidth(5.0F);
                    Log.v("Stage 5", "Image compressed " + compressionRatio);
                    Log.v("Stage 6", "Image path adding");

                    // scaleToFit fits the image inside the current page size minus the zero
                    // margins, keeping its aspect ratio.
                    image.scaleToFit((document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin()), (document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin()));
                    float x = (rect.getWidth() - image.getScaledWidth()) / 2;
                    float y = (rect.getHeight() - image.getScaledHeight()) / 2;
                    image.setAbsolutePosition(x, y);
                    Log.v("Stage 7", "Image Alignments");
                    document.add(image);
                    document.newPage();

                    publishProgress(j);
                }
                Log.v("Stage 8", "Image adding");
                document.close();
                Log.v("Stage 8", "Record inserted in database");
                // Only the success path returns the path. On any exception the document is closed
                // below, and the null result tells onPostExecute to report failure.
                return pdfFilePath + outputName + ".pdf";
            } catch (Exception e) {
                e.printStackTrace();
            }
            document.close();
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Dismiss progress dialog
            loadingDialog.dismiss();
            // Ending the mode runs onDestroyActionMode, which clears the selection; doInBackground
            // has already read it, so clearing it here is fine.
            actionMode.finish();
            // Setting pdfFile arms the convert button, which passes this path to PdfActivity as
            // the "name" extra. s, the written PDF's path, is null when writing failed.
            pdfFile = s == null ? null : new File(s);
            if (pdfFile != null) {
                convertButton.setEnabled(true);
                convertButton.setText("View: " + outputName + ".pdf");
                convertButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                convertButton.setVisibility(View.VISIBLE);
            }

            Toast.makeText(GetImages_ForSplit.this,
                    s == null ? "PDF could not be saved" : "Save to: " + s,
                    Toast.LENGTH_LONG).show();
        }
    }
}
