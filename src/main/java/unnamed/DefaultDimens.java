/*
 * Defines one 4-unit dimension under three constant names, each one aliasing the one before it.
 */
package unnamed;

public abstract class DefaultDimens {
    public static final float DEFAULT_PADDING = 4f;
    public static final float DEFAULT_SPACING = DEFAULT_PADDING;
    public static final float DEFAULT_GAP = DEFAULT_SPACING;
}
