/*
 * Captures a viewer state as zoom, an offset split into x and y floats, and a page number, so that
 * the whole state can be serialized.
 */
package app.pdf.source;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * Holds a zoom, an offset and a page.
 */
public class PagePosition implements Serializable {
    public final float zoom;
    public final float offsetX;
    public final float offsetY;
    public final int page;

    public PagePosition(float zoom, PointF offset, int page) {
        this.zoom = zoom;
        this.offsetX = offset.x;
        this.offsetY = offset.y;
        this.page = page;
    }
}
