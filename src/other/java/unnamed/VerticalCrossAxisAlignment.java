/*
 * Cross-axis alignment whose bias factor 1 + -1.0f is zero, so it returns offset 0 for any sizes.
 * Any instance of the class equals any other.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class VerticalCrossAxisAlignment extends ColumnScope {

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof VerticalCrossAxisAlignment && ArrangementValues.CENTER.equals(ArrangementValues.CENTER);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(-1.0f);
    }

    @Override
    public String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + ArrangementValues.CENTER + ')';
    }

    @Override
    public int alignPosition(int remainingSpace, int placeableSize, LayoutDirection layoutDirection) {
        // For example, remaining 100 and size 40 give (60 / 2) * 0 = 0, which places the child at
        // the start.
        return Math.round(((remainingSpace - placeableSize) / ((float) 2)) * (1 + -1.0f));
    }
}
