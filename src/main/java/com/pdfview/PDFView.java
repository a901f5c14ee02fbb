/*
 * Draws a document as one tall strip scaled to the view, and lets a vertical drag move through it.
 * setImage gets a TileRenderer from the factory along with the document's size. onDraw turns the
 * visible document rows into view pixels through scale() and draws them, either from baseLayer,
 * which holds the whole document and is rendered once, or from a fresh render of just the visible
 * region. onTouchEvent only changes scrollTop and redraws, and detaching closes the renderer.
 */
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.pdf.source.PdfSource;
import app.pdf.source.loader.Factory;
import app.pdf.source.loader.TileRenderer;

import java.io.File;

/**
 * Shows a document, its pages one below the other, through the TileRenderer that the region
 * decoder factory makes. A vertical drag scrolls through the pages.
 */
public class PDFView extends View {
    /** The document to show. */
    public File file;
    /** The zoom that the renderer renders the pages at. */
    public float zoom = 1f;
    /**
     * Must be set before setImage, which calls create() on it.
     */
    public Factory<?> regionDecoderFactory;
    public TileRenderer renderer;
    /** The whole document's size, in rendered pixels. */
    public Point documentSize;
    public boolean hasBaseLayerTiles = true;
    /**
     * Only the value 1 changes scale(); any other value fits the document's width alone.
     */
    public int minimumScaleType;
    /** The whole document rendered once, while base layer tiles are on. */
    public Bitmap baseLayer;
    /** The document row shown at the top of the view. */
    public int scrollTop;
    public float lastTouchY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRegionDecoderFactory(Factory<?> factory) {
        regionDecoderFactory = factory;
    }

    public void setHasBaseLayerTiles(boolean hasBaseLayerTiles) {
        this.hasBaseLayerTiles = hasBaseLayerTiles;
    }

    public void setMinimumScaleType(int minimumScaleType) {
        this.minimumScaleType = minimumScaleType;
    }

    public void setImage(PdfSource source) {
        try {
            // Any exception here, whether from an unset factory or an unreadable file, is logged
            // and leaves renderer null, so onDraw then draws nothing.
            renderer = (TileRenderer) regionDecoderFactory.create();
            documentSize = renderer.loadPageSize(getContext(), source.uri);
        } catch (Exception e) {
            Log.e("PDFView", "Could not open " + source.uri, e);
            renderer = null;
        }
        invalidate();
    }

    /** View pixels per document pixel: the page width fits the view, or with type 1 the whole page. */
    public float scale() {
        // Example: a 1080 px wide view over a 595 px wide document gives 1080 / 595 ≈ 1.815. With
        // type 1, a 1920 px view over 1684 rows gives 1.140, which is smaller, so it wins and the
        // whole height fits.
        float scale = getWidth() / (float) documentSize.x;
        if (minimumScaleType == 1) {
            scale = Math.min(scale, getHeight() / (float) documentSize.y);
        }
        return scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (renderer == null || !renderer.isReady() || getWidth() == 0) {
            return;
        }
        float scale = scale();
        // Renders at lower resolution when the view would lose the detail anyway: scale 0.4 gives
        // (int) 2.5 = 2, which halves both sides, and any scale of 0.5 or more gives 1.
        int sampleSize = Math.max(1, (int) (1 / scale));
        // The region runs from scrollTop down by the view height in document rows and is cut off
        // at the document's end; at scale 2, a 1000 px view shows 500 rows.
        Rect region = new Rect(0, scrollTop, documentSize.x,
                Math.min(documentSize.y, scrollTop + (int) (getHeight() / scale)));
        RectF target = new RectF(0, 0, region.width() * scale, region.height() * scale);
        if (hasBaseLayerTiles) {
            if (baseLayer == null) {
                baseLayer = renderer.renderRegion(new Rect(0, 0, documentSize.x, documentSize.y), sampleSize);
            }
            // The base layer has sampleSize times fewer rows, so the region's rows are divided by
            // sampleSize to find the same slice in it.
            Rect part = new Rect(0, region.top / sampleSize, baseLayer.getWidth(), region.bottom / sampleSize);
            canvas.drawBitmap(baseLayer, part, target, null);
        } else {
            canvas.drawBitmap(renderer.renderRegion(region, sampleSize), null, target, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && documentSize != null) {
            float scale = scale();
            // The largest scrollTop that still fills the view: with 500 visible rows of a 1684-row
            // document it is 1184, and it is 0 when the whole document fits.
            int maxTop = Math.max(0, documentSize.y - (int) (getHeight() / scale));
            // Dragging up to a smaller y makes the difference positive and moves down the
            // document; the distance in view pixels is divided by scale to give document rows.
            scrollTop = Math.max(0, Math.min(maxTop, scrollTop + (int) ((lastTouchY - event.getY()) / scale)));
            invalidate();
        }
        // Updated on every event, the down that starts a drag included, so the first move is
        // measured from where the finger landed.
        lastTouchY = event.getY();
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null) {
            // Setting renderer to null after closing it makes any later onDraw return early.
            renderer.close();
            renderer = null;
        }
    }
}
