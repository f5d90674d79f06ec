/*
 * Mutable style holder with unit scales, a corner radius of 8, a zero minimum width and the shared
 * default colour.
 */
package unnamed;

public final class LineStyleDefaults {
    public float minWidth;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float cornerRadius = 8.0f;
    public long color;

    public LineStyleDefaults() {
        int defaultInt = ColorDefaults.DEFAULT_INT;
        color = ColorDefaults.DEFAULT_COLOR;
    }
}
