package app.pdf.source.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

/**
 * Loads a Bitmap from a Uri.
 */
public interface BitmapUriLoader {
    /**
     * Loads the Bitmap.
     *
     * @param context context to use.
     * @param uri the source to load.
     * @return the loaded Bitmap
     */
    Bitmap loadBitmap(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;
}
