/*
 * Tests GetImages_ForSplit on a three-page PDF whose pages carry black squares at 10, 110 and 210
 * points, so one pixel tells the page images apart. The tests reach the grid through cell(),
 * select pages by long press and taps, and press action-mode items by calling the callback
 * directly. They then check the written files, the started intents, the dialogs and the toasts,
 * and go on to PdfActivity and its PDFView for the joined file.
 */
package com.brirotix.SplitPDF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.splitpdf.ui.FinishCallback;

import com.pdfview.PDFView;

import org.apache.pdfbox.Loader;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Jobs 6 to 14: split into pages, view, select, select all, share, delete, join, view the PDF, ads. */
public class PageJobsTest extends AppTest {
    public File folder() {
        // The output folder for page images, named by the pathname string resource and placed
        // under external storage.
        return new File(storage, app.getString(R.string.pathname));
    }

    public GetImages_ForSplit threePages() throws Exception {
        return split(pdf("doc.pdf", null, 10, 110, 210)).get();
    }

    public static RecyclerView grid(GetImages_ForSplit activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    public static void click(GetImages_ForSplit activity, int id) {
        // Calls the action-mode callback as a menu tap would, then idles so that any posted work
        // completes.
        activity.actionModeCallback.onActionItemClicked(activity.actionMode, new RoboMenuItem(id));
        idle();
    }

    public static void selectFirstAndLast(GetImages_ForSplit activity) {
        // The long press starts selection mode, so the tap on the third cell adds that page to the
        // selection instead of opening it.
        cell(grid(activity), 0).performLongClick();
        cell(grid(activity), 2).performClick();
    }

    @Test
    public void splitWritesOnePngPerPageAndShowsThemInAGrid() throws Exception {
        ActivityController<GetImages_ForSplit> controller = split(pdf("doc.pdf", null, 10, 110, 210));
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof ProgressDialog);
        for (int i = 0; i < 3; i++) {
            // Page i is written as doc{i}.png at one pixel per point, since its width equals
            // PAGE_WIDTH.
            Bitmap page = BitmapFactory.decodeFile(new File(folder(), "doc" + i + ".png").getPath());
            assertEquals(PAGE_WIDTH, page.getWidth());
            for (int mark = 10; mark <= 210; mark += 100) {
                // Only page i's own square is black: page 1's mark is 110, so pixel (120, 120),
                // the centre of its square, is black, while (20, 20) and (220, 220) are white.
                int expected = mark == 10 + 100 * i ? Color.BLACK : Color.WHITE;
                assertEquals(expected, page.getPixel(mark + 10, mark + 10));
            }
            assertEquals(Color.WHITE, page.getPixel(PAGE_WIDTH - 1, PAGE_HEIGHT - 1));
        }
        RecyclerView grid = grid(controller.get());
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("doc2.png", text(cell(grid, 2), R.id.name));
        ImageView thumbnail = cell(grid, 0).findViewById(R.id.image);
        // Thumbnails load separately from the grid, so this polls up to 50 times at 20 ms, one
        // second in all, and idles between tries.
        for (int i = 0; i < 50 && thumbnail.getDrawable() == null; i++) {
            SystemClock.sleep(20);
            idle();
        }
        assertNotNull(thumbnail.getDrawable());

        // Destroying the activity must leave the output folder empty.
        controller.pause().stop().destroy();
        assertEquals(0, folder().list().length);
    }

    /** A missing file or one that is not a PDF gives no pages. */
    @Test
    public void splitOfMissingOrNonPdfFileShowsNoPages() throws Exception {
        File broken = new File(storage, "broken.pdf");
        // The first pass runs with no file at all; the end of that pass writes text into the file,
        // so the second pass runs on a file that is not a PDF.
        for (int i = 0; i < 2; i++) {
            GetImages_ForSplit activity = split(broken).get();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, grid(activity).getAdapter().getItemCount());
            java.nio.file.Files.write(broken.toPath(), "not a pdf".getBytes());
        }
    }

    @Test
    public void tapOnPageShowsIt() throws Exception {
        GetImages_ForSplit activity = threePages();
        cell(grid(activity), 1).performClick();
        Intent intent = started(View_Image_Activity.class);
        // Cell 1 is doc1.png, whose mark is at 110, so its pixel (120, 120) is the centre of the
        // black square.
        assertEquals(new File(folder(), "doc1.png").getPath(), intent.getStringExtra("path"));
        View_Image_Activity view = Robolectric.buildActivity(View_Image_Activity.class, intent).setup().get();
        ImageView image = view.findViewById(R.id.image);
        assertEquals(Color.BLACK, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(120, 120));
        shadowOf(view).clickMenuItem(android.R.id.home);
        assertTrue(view.isFinishing());
    }

    @Test
    public void longPressSelectsAndTapsToggle() throws Exception {
        GetImages_ForSplit activity = threePages();
        RecyclerView grid = grid(activity);
        assertTrue(cell(grid, 0).performLongClick());
        // The action mode's title is the number of selected pages, as a string.
        assertEquals("1", activity.actionMode.getTitle());
        assertEquals(View.VISIBLE, cell(grid, 0).findViewById(R.id.selection).getVisibility());
        cell(grid, 2).performClick();
        assertEquals("2", activity.actionMode.getTitle());
        // In selection mode a tap toggles the page and opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        cell(grid, 2).performClick();
        cell(grid, 0).performClick();
        // Deselecting the last page ends the action mode and hides the selection mark.
        assertNull(activity.actionMode);
        assertEquals(View.GONE, cell(grid, 0).findViewById(R.id.selection).getVisibility());
    }

    /** Select all in its three states: none selected, some, all. */
    @Test
    public void selectAllSelectsEveryPageOrClearsAll() throws Exception {
        GetImages_ForSplit activity = threePages();
        // With nothing selected, the first press selects positions 0 to 2 in order. After one page
        // is deselected, two remain and the press selects all three again. With all three
        // selected, the press clears them and ends the mode.
        click(activity, R.id.action_all);
        assertEquals(Arrays.asList(0, 1, 2), activity.imageAdapter.getSelectedPositions());
        cell(grid(activity), 1).performClick();
        click(activity, R.id.action_all);
        assertEquals("3", activity.actionMode.getTitle());
        assertEquals(3, activity.imageAdapter.selected.size());
        click(activity, R.id.action_all);
        assertEquals(0, activity.imageAdapter.selected.size());
        assertNull(activity.actionMode);
    }

    @Test
    public void shareSendsSelectedPagesLastFirst() throws Exception {
        GetImages_ForSplit activity = threePages();
        selectFirstAndLast(activity);
        click(activity, R.id.action_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/*", send.getType());
        // The list is sent as it stands at startActivity, where a device copies it; the
        // activity empties it after. The same pages are gathered into selectedPaths.
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
        // Page 0 was selected first and then page 2, yet selectedPaths holds doc2 before doc0.
        assertEquals(Arrays.asList(new File(folder(), "doc2.png").getPath(), new File(folder(), "doc0.png").getPath()),
                activity.selectedPaths);
        assertNull(activity.actionMode);
    }

    /** Delete asks first; cancel keeps all, Delete removes from the highest position down. */
    @Test
    public void deleteRemovesSelectedPagesAfterConfirming() throws Exception {
        GetImages_ForSplit activity = threePages();
        selectFirstAndLast(activity);
        click(activity, R.id.action_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "Do you want to Delete"));
        // Cancel deletes no file and keeps both pages selected.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(3, folder().list().length);
        assertEquals(2, activity.imageAdapter.selected.size());

        click(activity, R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting positions 2 and 0 leaves only doc1.png, both in the adapter and on disk.
        List<String> left = Arrays.asList(new File(folder(), "doc1.png").getPath());
        assertEquals(left, activity.imageAdapter.paths);
        assertEquals(Arrays.asList("doc1.png"), Arrays.asList(folder().list()));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertNull(activity.actionMode);
        assertEquals(1, grid(activity).getChildCount());
    }

    /** Joins pages 0 and 2 under the given name. */
    public static void joinAs(GetImages_ForSplit activity, String name) {
        selectFirstAndLast(activity);
        // The action_split item asks for a name in a dialog holding one EditText, and its positive
        // button writes the PDF.
        click(activity, R.id.action_split);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Joins pages 0 and 2, then views the new PDF. */
    public PdfActivity join(GetImages_ForSplit activity) throws Exception {
        joinAs(activity, "joined");
        // The convert button shows after a join and opens PdfActivity on the new file.
        activity.convertButton.performClick();
        return open(PdfActivity.class);
    }

    @Test
    public void joinWritesSelectedPagesIntoANewPdf() throws Exception {
        GetImages_ForSplit activity = threePages();
        join(activity);
        // Two selected pages give a two-page PDF, named as typed in the dialog and written to its
        // output folder under external storage.
        File joined = new File(storage, "Acme PDF/joined.pdf");
        assertEquals(2, Loader.loadPDF(joined).getNumberOfPages());
        assertEquals("Save to: " + joined.getPath(), ShadowToast.getTextOfLatestToast());
        Button convert = activity.findViewById(R.id.convert);
        assertEquals(View.VISIBLE, convert.getVisibility());
        assertEquals("View: joined.pdf", convert.getText().toString());
    }

    /** A name that the PDF cannot be written under: no View button, and no "Save to". */
    @Test
    public void joinThatCannotWriteOffersNoView() throws Exception {
        GetImages_ForSplit activity = threePages();
        joinAs(activity, "2024/25");
        assertNull(activity.pdfFile);
        assertEquals(View.GONE, activity.convertButton.getVisibility());
        assertFalse(ShadowToast.getTextOfLatestToast().startsWith("Save to"));
    }

    @Test
    public void pdfActivityDrawsSharesAndFinishes() throws Exception {
        PdfActivity pdf = join(threePages());
        PDFView view = pdf.findViewById(R.id.pdfView);
        // Draws the view into an off-screen bitmap of its own size so that its pixels can be read.
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // The first page holds page 2's mark, at about a third of the page width.
        float scale = view.getWidth() / (float) PAGE_WIDTH;
        // Page 2's square is centred at (220, 220) points, so on screen it lies at 220 × scale; a
        // 1080 px wide view gives scale ≈ 1.815 and the pixel ≈ (399, 399).
        assertEquals(Color.BLACK, screen.getPixel((int) (220 * scale), (int) (220 * scale)));
        // A down at y 300 followed by a move to y 100 is a 200 px drag upwards, which scrolls down
        // by 200 / scale document rows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 100, 0));
        assertTrue(view.scrollTop > 0);

        shadowOf(pdf).clickMenuItem(R.id.item_share);
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        // The PDF is shared as a file URI built from filePath.
        assertEquals(Uri.fromFile(new File(pdf.filePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(pdf).clickMenuItem(android.R.id.home);
        assertTrue(pdf.isFinishing());
    }

    /** With no ad ever loaded, Back leaves each screen, and its ad callback does too. */
    @Test
    public void screensGoOnWithoutAds() throws Exception {
        GetImages_ForSplit activity = threePages();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity = threePages();
        // The callback's b() finishes the activity as well.
        new FinishCallback(activity).b();
        assertTrue(activity.isFinishing());
        ActivityController<PdfActivity> pdf = Robolectric.buildActivity(PdfActivity.class,
                new Intent().putExtra("name", pdf("doc.pdf", null, 10).getPath())).setup();
        pdf.get().onBackPressed();
        assertTrue(pdf.get().isFinishing());
        pdf.pause().stop().destroy();
        // After destroy, the ad view is either hidden or has no children.
        assertFalse(pdf.get().adView.isShown() && pdf.get().adView.getChildCount() > 0);
    }
}
