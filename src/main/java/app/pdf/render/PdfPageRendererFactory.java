/*
 * Builds a new PdfPageRenderer for a PDFView from the view's current file and zoom each time
 * create is called.
 */
package app.pdf.render;

import app.pdf.source.loader.Factory;

import com.pdfview.PDFView;

import java.io.File;

public final class PdfPageRendererFactory<T> implements Factory {
    public final PDFView view;

    public PdfPageRendererFactory(PDFView view) {
        this.view = view;
    }

    @Override
    public Object create() {
        File file = view.file;
        // A view with no file fails here with a NullPointerException.
        if (file == null) {
            throw new NullPointerException();
        }
        return new PdfPageRenderer(view, file, view.zoom);
    }
}
