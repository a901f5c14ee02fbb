/*
 * Holds a fixed set of ten styleable attribute ids as a static int array, read by index.
 */
package app.pdf.theme;

/**
 * Styleable attribute ids.
 */
public final class ThemeAttrIds {
    public static final int[] ids = {
        2130969467,
        2130969468,
        2130969469,
        2130969470,
        2130969471,
        2130969472,
        2130969473,
        2130969474,
        2130969475,
        2130969476
    };
}
