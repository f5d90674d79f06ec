/*
 * Holds one shared float constant, DEFAULT_ELEVATION, set to 30 at class load.
 */
package unnamed;

public abstract class ElevationDefaults {
    public static final float DEFAULT_ELEVATION;

    static {
        DEFAULT_ELEVATION = 30;
    }
}
