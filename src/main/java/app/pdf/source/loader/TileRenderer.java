package app.pdf.source.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

/**
 * Renders regions of a document as tiles.
 */
public interface TileRenderer {
    /**
     * Renders a region of the document.
     *
     * @param rect the region to render.
     * @param sampleSize the factor by which the region is scaled down.
     * @return the rendered Bitmap.
     */
    Bitmap renderRegion(Rect rect, int sampleSize);

    /**
     * @return true if the renderer is ready and false otherwise.
     */
    boolean isReady();

    /**
     * Opens the document and returns its full size.
     *
     * @param context context to use.
     * @param uri the source of the document.
     * @return the width and height of the document.
     */
    Point loadPageSize(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;

    /**
     * Releases the renderer.
     */
    void close();
}
