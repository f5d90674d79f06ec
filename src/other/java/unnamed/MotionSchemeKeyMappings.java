/*
 * Builds a table the size of MotionSchemeKeyTokens.values() that maps positions 0 through 5 to the
 * values 1 through 6. Any later positions keep Java's default 0. The table is filled once, when
 * the class initializes.
 */
package unnamed;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

public abstract class MotionSchemeKeyMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MotionSchemeKeyTokens.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
