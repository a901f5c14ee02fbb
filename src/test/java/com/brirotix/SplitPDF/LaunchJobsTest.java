/*
 * Drives the first screens through Robolectric. It covers the splash and its timed start of
 * MainActivity, and the permission request answered through Dexter's activity. It also covers the
 * start button and the PDF list in Split_Pdf_Activity: its search, its order, taps on rows, and
 * the ways to close it. Each test builds its activities directly and reads the started intents
 * from the application's shadow.
 */
package com.brirotix.SplitPDF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.splitpdf.ui.FileSelectListener;
import app.splitpdf.ui.MainActivityCallback;
import app.splitpdf.ui.SplashCallback;
import app.splitpdf.ui.dialog.LoadingDialog;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 1 to 5: launch, permissions, start, find the PDFs, open one. */
public class LaunchJobsTest extends AppTest {
    /**
     * Passed back as the names in the permission answer, whose results are given by index; index 2
     * is RECORD_AUDIO.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS};

    @Test
    public void launchShowsSplashThenMainAfterFourSeconds() {
        assertTrue(app instanceof MyApplication);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Just under 4 s nothing has started; the next 100 ms crosses 4000 ms, when the splash
        // finishes and starts MainActivity.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        started(MainActivity.class);

        // Calling the callback's b() directly starts the same screen as the timer does.
        new SplashCallback(splash).b();
        started(MainActivity.class);
    }

    /** Back during the splash's 4 s opens nothing; leaving it and coming back waits again. */
    @Test
    public void splashLeftDuringItsWait() {
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        // With Back pressed and the activity destroyed before the 4 s are up, nothing is started
        // even after the full wait.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());

        // The second splash is stopped for a full 4 s and then resumed, and after another 4 s
        // MainActivity must be the next start.
        splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        splash.pause().stop();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        splash.restart().resume();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        started(MainActivity.class);
    }

    /** Dexter's activity asks for the permissions and answers the listener with the result. */
    public File requestPermissions(boolean grant) {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Building MainActivity starts Dexter's activity, which is then built from that intent so
        // it can answer the request.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        int[] results = new int[PERMISSIONS.length];
        // Unset entries stay 0, which is PERMISSION_GRANTED, so only the audio permission's answer
        // differs between the two cases.
        results[2] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                PERMISSIONS, results);
        idle();
        // The folder that a grant is expected to create in external storage.
        return new File(storage, "Acme Recordings");
    }

    @Test
    public void permissionsGrantedCreateTheRecordingsFolder() {
        assertTrue(requestPermissions(true).isDirectory());
    }

    @Test
    public void permissionDeniedCreatesNothing() {
        assertFalse(requestPermissions(false).exists());
    }

    @Test
    public void startButtonOpensSplitPdf() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        started(Split_Pdf_Activity.class);

        // The callback's b() starts the same screen as the button.
        new MainActivityCallback(main).b();
        started(Split_Pdf_Activity.class);
    }

    @Test
    public void findsPdfsOnePerNameLastFoundFirst() throws Exception {
        // Two files share the name one.pdf, three.PDF has an upper-case extension and notes.txt is
        // not a PDF; the expected list has two entries, one per name, and does not include
        // three.PDF.
        pdf("a/one.pdf", null, 0);
        pdf("b/one.pdf", null, 0);
        pdf("c/two.pdf", null, 0);
        pdf("three.PDF", null, 0);
        new File(storage, "notes.txt").createNewFile();
        // The walk's order is the order in which the folders are listed.
        List<File> expected = new ArrayList<>();
        // Replays the search. For each entry in listing order, a one.pdf or two.pdf under it is
        // taken unless a file of that name is already listed, and each new file goes to the front.
        // A listing of a, b, c takes a/one.pdf, skips b/one.pdf, then puts c/two.pdf first, giving
        // [c/two.pdf, a/one.pdf].
        for (File folder : storage.listFiles()) {
            File found = new File(folder, folder.getName().equals("c") ? "two.pdf" : "one.pdf");
            if (found.exists() && expected.stream().noneMatch(f -> f.getName().equals(found.getName()))) {
                expected.add(0, found);
            }
        }
        Split_Pdf_Activity activity = Robolectric.buildActivity(Split_Pdf_Activity.class).setup().get();
        // The loading dialog was shown during the search and is no longer showing once setup has
        // returned.
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof LoadingDialog);
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());

        RecyclerView list = activity.findViewById(R.id.lv_pdf);
        assertEquals(expected, activity.pdfFiles);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(expected.get(0).getName(), text(cell(list, 0), R.id.tv_name));
        assertEquals(expected.get(1).getName(), text(cell(list, 1), R.id.tv_name));

        // Three ways out of the list, the up arrow, Back and the listener's b(), must each finish
        // the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        activity = Robolectric.buildActivity(Split_Pdf_Activity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity = Robolectric.buildActivity(Split_Pdf_Activity.class).setup().get();
        new FileSelectListener(activity).b();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnPdfOpensItsPages() throws Exception {
        File pdf = pdf("doc.pdf", null, 0);
        Split_Pdf_Activity activity = Robolectric.buildActivity(Split_Pdf_Activity.class).setup().get();
        // Tapping the only row starts GetImages_ForSplit with the file's path and name as extras.
        cell(activity.findViewById(R.id.lv_pdf), 0).performClick();
        Intent intent = started(GetImages_ForSplit.class);
        assertEquals(pdf.getPath(), intent.getStringExtra("path"));
        assertEquals("doc.pdf", intent.getStringExtra("name"));
    }

    /** The password check: a protected or unreadable PDF shows the snackbar, a plain one opens. */
    @Test
    public void protectedOrUnreadablePdfShowsSnackbar() throws Exception {
        // This file opens only with its password, so the tap shows the snackbar and starts
        // nothing.
        pdf("locked.pdf", "secret", 0);
        Split_Pdf_Activity activity = Robolectric.buildActivity(Split_Pdf_Activity.class).setup().get();
        cell(activity.findViewById(R.id.lv_pdf), 0).performClick();
        idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "PDF is password protected"));
        assertNull(shadowOf(app).getNextStartedActivity());

        new File(storage, "locked.pdf").delete();
        // With the locked file gone, the only PDF is a text file, and tapping it gives the same
        // snackbar.
        java.nio.file.Files.write(new File(storage, "broken.pdf").toPath(), "not a pdf".getBytes());
        activity = Robolectric.buildActivity(Split_Pdf_Activity.class).setup().get();
        cell(activity.findViewById(R.id.lv_pdf), 0).performClick();
        idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "PDF is password protected"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
