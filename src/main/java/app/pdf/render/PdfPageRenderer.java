/*
 * Renders a PDF file as one tall strip of equally sized pages for a tile-based viewer.
 * loadPageSize opens the file with PdfRenderer, measures the first page scaled by zoom, and
 * reports a size one page wide and page-count pages tall. renderRegion then maps a requested rect
 * in that strip onto the pages it overlaps and draws them into one bitmap shrunk by sampleSize.
 * The renderer and descriptor are set by loadPageSize and released by close, so loadPageSize must
 * run before renderRegion. isReady reports whether page sizes are known.
 */
package app.pdf.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.pdf.source.loader.TileRenderer;

import com.pdfview.PDFView;

import java.io.File;
import java.io.IOException;

import kotlin.ranges.IntRange;

public final class PdfPageRenderer implements TileRenderer {
    public final PDFView view;

    public final File file;
    /**
     * Scale from PDF page units to pixels, applied both to the measured page size and to the
     * render matrix.
     */
    public final float zoom;
    public final int backgroundColor;

    /**
     * Size of page 0 after scaling, used for every page; zero before loadPageSize and after close.
     */
    public int pageWidth;
    public int pageHeight;

    /**
     * Opened together in loadPageSize and closed together in close; renderRegion needs renderer to
     * be non-null.
     */
    public PdfRenderer renderer;
    public ParcelFileDescriptor descriptor;


    public PdfPageRenderer(PDFView view, File file, float zoom, int backgroundColor) {
        this.view = view;
        this.file = file;
        this.zoom = zoom;
        this.backgroundColor = backgroundColor;
    }

    public PdfPageRenderer(PDFView view, File file, float zoom) {
        this(view, file, zoom, Color.WHITE);
    }


    @Override
    public Bitmap renderRegion(Rect rect, int sampleSize) {
        // Page k spans k*pageHeight up to (k+1)*pageHeight, so with pageHeight 1000, top 1500 and
        // bottom 2500 give pages 1 through 2, and bottom 2000 gives page 1 only.
        int minPage = (int) Math.floor(rect.top / (double) pageHeight);
        int maxPage = (int) Math.ceil(rect.bottom / (double) pageHeight) - 1;

        // The output is the rect shrunk by integer division, so a 512 by 512 rect at sampleSize 2
        // gives a 256 by 256 bitmap.
        Bitmap pages = Bitmap.createBitmap(rect.width() / sampleSize, rect.height() / sampleSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pages);
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(pages, 0, 0, null);

        // Counts pages already drawn, giving each page a vertical offset of i scaled page heights.
        int i = 0;
        // IntRange includes both ends, so every page from minPage to maxPage is drawn.
        for (int index : new IntRange(minPage, maxPage)) {
            synchronized (renderer) {
                PdfRenderer.Page page = renderer.openPage(index);
                Matrix matrix = new Matrix();
                matrix.setScale(zoom / sampleSize, zoom / sampleSize);

                // offsets are divided as whole pixels
                float at_x = -rect.left / sampleSize;
                // Shifts up by how far rect.top lies below the top of minPage; top 1500,
                // pageHeight 1000 and sampleSize 2 give -(500/2) = -250.
                float at_y = -(float) ((rect.top - minPage * pageHeight) / sampleSize);
                // Each later page sits one scaled page height lower: with the numbers above, page
                // i starts at -250 + 500*i.
                matrix.postTranslate(at_x, at_y + (float) pageHeight / sampleSize * i);
                page.render(pages, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
            }
            ++i;
        }

        return pages;
    }

    @Override
    public boolean isReady() {
        // Turns true once loadPageSize stores positive sizes and false again after close resets
        // them.
        return pageWidth > 0 && pageHeight > 0;
    }

    @Override
    public Point loadPageSize(Context context, Uri uri) throws IOException {
        // The context and uri arguments are not read; the document comes from the file field.
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            renderer = new PdfRenderer(descriptor);
        } catch (IOException e) {
            // Without a renderer nothing else closes the descriptor.
            descriptor.close();
            throw e;
        }

        // Only the first page is measured, so the strip layout treats every page as having its
        // size.
        PdfRenderer.Page page = renderer.openPage(0);
        pageWidth = (int) (page.getWidth() * zoom);
        pageHeight = (int) (page.getHeight() * zoom);

        // A document of more than 15 pages turns off base layer tiles on the view; exactly one
        // page sets the view's minimum scale type to 1.
        if (renderer.getPageCount() > 15) {
            view.setHasBaseLayerTiles(false);
        } else if (renderer.getPageCount() == 1) {
            view.setMinimumScaleType(1);
        }

        page.close();

        // Three pages of 600 by 800 at zoom 1 give 600 by 2400.
        return new Point(pageWidth, pageHeight * renderer.getPageCount());
    }

    @Override
    public void close() {
        // The renderer closes first; an IOException from the descriptor is rethrown unchecked and
        // skips the size reset below.
        renderer.close();
        try {
            descriptor.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        pageWidth = 0;
        pageHeight = 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception propagates unchanged; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
