/*
 * Holds a fixed set of six styleable attribute ids as a static int array, read by index.
 */
package app.pdf.attrs;

/**
 * Styleable attribute ids.
 */
public final class PdfViewAttrIds {
    public static final int[] attrs = {
        2130968629,
        2130969206,
        2130969240,
        2130969291,
        2130969400,
        2130969466
    };
}
