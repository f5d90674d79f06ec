/*
 * Positions a packed width/height size inside a packed available space, using a horizontal bias
 * from -1 to 1 and always pinning the content to the top edge.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class AbsoluteBiasAlignment implements AlignmentStrategy {
    public final float horizontalBias;

    public AbsoluteBiasAlignment(float bias) {
        this.horizontalBias = bias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Subtracts size from space separately in each 32-bit half; masking the low half keeps a
        // negative height difference from spilling into the width half.
        long delta = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 0xffffffffL) - (int) (size & 0xffffffffL) & 0xffffffffL;
        float one = 1;
        // Vertical bias is fixed at -1 (top) and the layout direction is not used.
        int x = Math.round((this.horizontalBias + one) * ((int) (delta >> 32) / 2.0F));
        return Math.round((one + -1.0F) * ((int) (delta & 0xffffffffL) / 2.0F)) & 0xffffffffL | (long) x << 32;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof AbsoluteBiasAlignment) && Float.compare(this.horizontalBias, ((AbsoluteBiasAlignment) other).horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
