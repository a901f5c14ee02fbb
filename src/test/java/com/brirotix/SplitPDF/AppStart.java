/*
 * Prints what a user sees on the first two screens. It copies any PDFs named in the pdfs system
 * property into the emulated storage, builds the splash, and advances the main looper by 4 s. It
 * then builds the activity that the splash started, using the splash's own intent. Each print
 * walks the window's views depth first and writes the text of every TextView that is shown.
 */
package com.brirotix.SplitPDF;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric, its host here: MyApplication, the launcher activity, its
 * 4 s, then the activity that it opens. Each screen's activity and texts are printed. PDF files
 * named in -Dpdfs (comma separated) are first copied into the emulated external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // With the property unset, the split gives one empty name, which the isEmpty check skips;
        // a file already stored under the same name is replaced.
        for (String pdf : System.getProperty("pdfs", "").split(",")) {
            if (!pdf.isEmpty()) {
                File source = new File(pdf);
                Files.copy(source.toPath(), new File(Environment.getExternalStorageDirectory(), source.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        }
        print(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The started intent is passed on unchanged, so MainActivity is built just as the splash
        // asked for it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        print(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    public static void print(View view) {
        // Buttons are TextViews too, so their labels are printed as well; children of a hidden
        // group are still walked, but isShown keeps them out.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
