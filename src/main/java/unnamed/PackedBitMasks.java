/*
 * Three long masks over fixed bit ranges, all built once at class load.
 */
package unnamed;

public abstract class PackedBitMasks {
    public static final long exponentClearMask;
    public static final long midFieldClearMask;
    public static final long lowFieldsMask;

    static {
        exponentClearMask = ~((long) 1023 << 50);
        midFieldClearMask = 0xffffffffffffffffL ^ (long) 33554431 << 25;
        long highPart = (long) Math.min(0, 1023) << 50;
        long fieldMask = 33554431;
        // Math.min(0, 1023) is 0, so highPart adds nothing and only bits 0 through 49 end up set.
        lowFieldsMask = fieldMask | (highPart | fieldMask << 25);
    }
}
