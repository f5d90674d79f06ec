/*
 * Abstract ColorUtils subtype that carries a fixed label string, which toString returns unchanged.
 */
package unnamed;

public abstract class LabeledEntry extends ColorUtils {
    public final String label;

    public LabeledEntry(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
