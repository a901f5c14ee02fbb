/*
 * Base class for the Robolectric tests. Before each test it makes AsyncTask work run at once and
 * records the application and the emulated external storage, which the helpers then use. pdf()
 * writes the input files with PDFBox, and split() opens the page screen on one of them. started()
 * and open() follow the app to its next screen, and idle(), cell(), find() and shows() let a test
 * reach views once pending work has run.
 */
package com.brirotix.SplitPDF;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

/**
 * Helpers for the tests: test PDFs, the activity that the app starts next, and the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A4, the page size that the joined PDF is laid out for. */
    public static final int PAGE_WIDTH = 595;
    /**
     * Sizes are in PDF points; the split test expects one image pixel per point, so a mark at
     * (mark, mark) sits at the same place in the page image.
     */
    public static final int PAGE_HEIGHT = 842;

    public Application app;
    public File storage;

    @Before
    public void runTasksAtOnce() {
        // The AsyncTasks' work runs where they are executed; their results on the next idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
    }

    /**
     * Writes a PDF with one page per mark: a black square at (mark, mark) from the top left,
     * or a blank page for a negative mark. With a password, the PDF needs it to be opened.
     */
    public File pdf(String path, String password, int... marks) throws Exception {
        File file = new File(storage, path);
        // A path may name subfolders, as a/one.pdf does, so these are created first.
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int mark : marks) {
                PDPage page = new PDPage(new PDRectangle(PAGE_WIDTH, PAGE_HEIGHT));
                document.addPage(page);
                if (mark >= 0) {
                    try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                        // PDF y grows upwards, so the square's bottom edge goes 20 points below
                        // PAGE_HEIGHT - mark; for mark 10 the square spans y 812 to 832, which is
                        // 10 to 30 points from the top.
                        content.addRect(mark, PAGE_HEIGHT - mark - 20, 20, 20);
                        content.fill();
                    }
                }
            }
            if (password != null) {
                // The given password becomes the user password, which is needed to open the file;
                // the owner password is fixed and the permissions are the defaults.
                document.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            }
            document.save(file);
        }
        return file;
    }

    public static void idle() {
        // Runs the main-looper work due within 100 ms, which delivers the AsyncTask results that
        // the executor above has queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next activity that the app started, which must be of the given class. */
    public <T extends Activity> Intent started(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // MainActivity starts Dexter's permission activity, so those intents are skipped to reach
        // the screen the app actually opened.
        while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals("com.karumi.dexter.DexterActivity")) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        // The test fails if no activity was started or if one of another class was.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Splits the PDF in GetImages_ForSplit, opened as a tap on its row opens it. */
    public ActivityController<GetImages_ForSplit> split(File pdf) {
        Intent intent = new Intent(app, GetImages_ForSplit.class)
                .putExtra("path", pdf.getPath()).putExtra("name", pdf.getName());
        ActivityController<GetImages_ForSplit> controller = Robolectric.buildActivity(GetImages_ForSplit.class, intent).setup();
        // Delivers the split's posted results, so the grid is filled when this method returns.
        idle();
        return controller;
    }

    /** The row or cell views of the list. */
    public static View cell(RecyclerView list, int position) {
        // Idles first so that pending results and the RecyclerView's layout are done; only a
        // position that has been laid out has a view holder.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // The search goes depth first, children in order, and returns the first match in the tree,
        // or null if there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the screen shows a text view with this text. */
    public static boolean shows(View view, String text) {
        // A matching text view that is hidden does not end the search; the walk goes on to its
        // siblings.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
