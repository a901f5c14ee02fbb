// Stand-in for the host's PdfRenderer.Page: PDFBox draws the page onto the bitmap.
package app.pdf.shadow;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Backs PdfRenderer.Page in Robolectric tests by taking the PDFBox document that its renderer's
 * shadow holds and drawing the page with PDFBox.
 */
@Implements(PdfRenderer.Page.class)
public class ShadowPdfPage {
    public PDDocument document;
    public int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.document = ((ShadowPdfRenderer) Shadow.extract(renderer)).document;
        this.index = index;
    }

    /** The page's size in points. */
    public PDRectangle size() {
        return document.getPage(index).getCropBox();
    }

    @Implementation
    protected int getWidth() {
        return (int) size().getWidth();
    }

    @Implementation
    protected int getHeight() {
        return (int) size().getHeight();
    }

    /** Draws the page over what the bitmap holds; without a matrix the page fills the bitmap. */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
        // This stub ignores destClip and renderMode, unlike Android, which clips drawing to
        // destClip and rejects unknown render modes.
        int width = destination.getWidth();
        int height = destination.getHeight();
        int[] pixels = new int[width * height];
        destination.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Graphics2D graphics = image.createGraphics();
        float[] m = {width / size().getWidth(), 0, 0, 0, height / size().getHeight(), 0, 0, 0, 1};
        if (transform != null) {
            transform.getValues(m);
        }
        graphics.transform(new AffineTransform(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y], m[Matrix.MSKEW_X],
                m[Matrix.MSCALE_Y], m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]));
        // PDFBox clears the page to the background first, which is black unless set.
        graphics.setBackground(Color.WHITE);
        new PDFRenderer(document).renderPageToGraphics(index, graphics, 1f);
        graphics.dispose();
        image.getRGB(0, 0, width, height, pixels, 0, width);
        destination.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Implementation
    protected void close() {
    }
}
