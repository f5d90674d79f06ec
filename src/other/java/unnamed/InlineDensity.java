/*
 * Packs a density and a font scale into one long as two float bit patterns: density in the high 32
 * bits and font scale in the low 32 bits.
 */
package unnamed;

public abstract class InlineDensity {
    public static final int Default;

    public static final long Unspecified;

    static {
        Default = 0;
        // Unspecified holds NaN in both halves.
        Unspecified = packInlineDensity(Float.NaN, Float.NaN);
    }

    public static String inlineDensityToString(long j) {
        StringBuilder sb = new StringBuilder("InlineDensity(density=");
        sb.append(Float.intBitsToFloat((int) (j >> 32)));
        sb.append(", fontScale=");
        sb.append(Float.intBitsToFloat((int) (j & 4294967295L)));
        sb.append(")");
        return sb.toString();
    }

    public static long packInlineDensity(float f, float f2) {
        long densityBits = Float.floatToRawIntBits(f);
        // The mask stops a font-scale bit pattern with its sign bit set from sign-extending over
        // the density half.
        return (Float.floatToRawIntBits(f2) & 0xffffffffL) | (densityBits << 32);
    }
}
