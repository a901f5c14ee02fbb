/*
 * Checks three rules the split jobs rely on: splitting stops after the first image, a multi-page
 * region stacks the pages in one tall bitmap, and PdfSource.fromPath turns plain paths into URIs.
 */
package com.brirotix.SplitPDF;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import app.pdf.render.PdfPageRenderer;
import app.pdf.render.PdfPageRendererFactory;
import app.pdf.source.PdfSource;

import com.pdfview.PDFView;

import org.junit.Test;

import java.io.File;

/** The rules that the jobs rest on, beside those that the job tests cover. */
public class RulesTest extends AppTest {
    @Test
    public void splitStopsAtTheFirstBlankPage() throws Exception {
        split(pdf("gap.pdf", null, 10, -1, 110));
        // Only gap0.png may be in the output folder, so no image after the first may be written.
        assertArrayEquals(new String[] {"gap0.png"}, new File(storage, app.getString(R.string.pathname)).list());
    }

    /** A region across pages draws each page one page height lower, from the region's top. */
    @Test
    public void rendererDrawsEveryPageOfARegionAtItsOffset() throws Exception {
        PDFView view = new PDFView(app, null);
        view.file = pdf("three.pdf", null, 10, 110, 210);
        PdfPageRenderer renderer = (PdfPageRenderer) new PdfPageRendererFactory<>(view).create();
        assertEquals(new Point(PAGE_WIDTH, PAGE_HEIGHT * 3), renderer.loadPageSize(app, null));

        // The region starts 100 rows above page two, so page two's top lies 100 rows down the
        // 400-row bitmap, hence the +100 in the pixel checks.
        Bitmap across = renderer.renderRegion(new Rect(0, PAGE_HEIGHT - 100, PAGE_WIDTH, PAGE_HEIGHT + 300), 1);
        assertEquals(400, across.getHeight());
        assertEquals(Color.BLACK, across.getPixel(120, 100 + 120));
        assertEquals(Color.WHITE, across.getPixel(20, 100 + 20));

        // A second argument of 2 halves the bitmap: the region's 2 * PAGE_HEIGHT rows become
        // PAGE_HEIGHT, and page three starts PAGE_HEIGHT / 2 rows down.
        Bitmap half = renderer.renderRegion(new Rect(0, PAGE_HEIGHT, PAGE_WIDTH, PAGE_HEIGHT * 3), 2);
        assertEquals(PAGE_HEIGHT, half.getHeight());
        assertEquals(Color.BLACK, half.getPixel(60, 60));
        assertEquals(Color.BLACK, half.getPixel(110, PAGE_HEIGHT / 2 + 110));
        assertEquals(Color.WHITE, half.getPixel(10, 10));
        renderer.close();
    }

    @Test
    public void pdfSourceFromPathWithAndWithoutScheme() {
        // A path without a scheme becomes a file URI with one leading slash, content URIs pass
        // through unchanged, and a file URI's %20 comes back as a space.
        assertEquals("file:///sdcard/a.pdf", PdfSource.fromPath("/sdcard/a.pdf").uri.toString());
        assertEquals("file:///sdcard/a.pdf", PdfSource.fromPath("sdcard/a.pdf").uri.toString());
        assertEquals("content://docs/a.pdf", PdfSource.fromPath("content://docs/a.pdf").uri.toString());
        assertEquals("file:///missing/a b.pdf", PdfSource.fromPath("file:///missing/a%20b.pdf").uri.toString());
    }
}
