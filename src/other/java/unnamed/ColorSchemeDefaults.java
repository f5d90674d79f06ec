/*
 * Builds one shared ColorPalette when the class is first loaded, and provides a disabled text
 * color for composition. The static block gathers theme color constants, white, two colors built
 * from literal ARGB values and a translucent black. It then hands them all to ColorsLocal.create
 * in one positional call.
 */
package unnamed;

public abstract class ColorSchemeDefaults {
    /**
     * Assigned once in the static initializer, so every reader gets the same instance.
     */
    public static final ColorPalette colors;

    static {
        long primary = ThemeColors.primary;
        long white = LongValue.WHITE;
        long primaryContainer = ThemeColors.primaryContainer;
        long onPrimaryContainer = ThemeColors.onPrimaryContainer;
        long secondary = ThemeColors.secondary;
        long secondaryContainer = ThemeColors.secondaryContainer;
        long onSecondaryContainer = ThemeColors.onSecondaryContainer;
        long tertiary = ThemeColors.tertiary;
        long tertiaryContainer = ThemeColors.tertiaryContainer;
        long onTertiaryContainer = ThemeColors.onTertiaryContainer;
        long inverseOnSurface = ThemeColors.inverseOnSurface;
        long onError = ColorValues.fromArgb(4294962666L);
        long errorContainer = ColorValues.fromArgb(4282453515L);
        long background = ThemeColors.background;
        long onBackground = ThemeColors.onBackground;
        long surface = ThemeColors.surface;
        long surfaceVariant = ThemeColors.surfaceVariant;
        long onSurfaceVariant = ThemeColors.onSurfaceVariant;
        long inverseSurface = ThemeColors.inverseSurface;
        long outline = ThemeColors.outline;
        long surfaceContainer = ThemeColors.surfaceContainer;
        long onErrorContainer = ThemeColors.onErrorContainer;
        long translucentBlack = LongValue.copyWithAlpha(0.32f, LongValue.BLACK);
        // Arguments are positional, so their order must match ColorsLocal.create's parameter list.
        // Several locals fill more than one slot: white fills four, and tertiary, onBackground,
        // inverseSurface and outline fill two each. The two trailing ints are passed to create as
        // they are.
        colors = ColorsLocal.create(primary, white, primaryContainer, onPrimaryContainer, tertiary, secondary, white, secondaryContainer, onSecondaryContainer, tertiary, white, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onBackground, surfaceVariant, onSurfaceVariant, ThemeColors.surfaceTint, inverseSurface, inverseOnSurface, white, onError, errorContainer, onErrorContainer, outline, translucentBlack, inverseSurface, outline, surfaceContainer,
                537395200, 65534);
        ColorValues.fromArgb(4281694776L);
        ColorValues.fromArgb(4294967295L);
        ColorValues.fromArgb(4279983648L);
        ColorValues.fromArgb(4293457384L);
        ColorValues.fromArgb(4287532691L);
        ColorValues.fromArgb(4280032286L);
        ColorValues.fromArgb(4282006076L);
        ColorValues.fromArgb(4294111991L);
        ColorValues.fromArgb(4284790262L);
        ColorValues.fromArgb(4280032286L);
        ColorValues.fromArgb(4280171103L);
        ColorValues.fromArgb(4293128957L);
        ColorValues.fromArgb(4294929259L);
        ColorValues.fromArgb(4280032286L);
        ColorValues.fromArgb(4287823882L);
        ColorValues.fromArgb(4294957782L);
        ColorValues.fromArgb(4279176976L);
        ColorValues.fromArgb(4293256679L);
        ColorValues.fromArgb(4279637528L);
        ColorValues.fromArgb(4293256679L);
        ColorValues.fromArgb(4280229667L);
        ColorValues.fromArgb(4288782758L);
        ColorValues.fromArgb(4280032288L);
        ColorValues.fromArgb(4280558632L);
        ColorValues.fromArgb(4281084976L);
        ColorValues.fromArgb(4282006079L);
        ColorValues.fromArgb(4281084976L);
        ColorValues.fromArgb(4278190080L);
        ColorValues.fromArgb(4293256679L);
        ColorValues.fromArgb(4280032286L);
        int i = ColorSchemeConstants.DEFAULT_ELEVATION;
    }

    /**
     * Returns gray with alpha 0.3 inside its own replace group. The composer must be a
     * UiComposerImpl, or the cast throws ClassCastException.
     */
    public static final long getDisabledColor(UiComposer composer) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // This start must be matched by end(false) before the method returns, otherwise the
        // composer's group nesting is left unbalanced.
        composerImpl.startReplaceGroup(-1017766993);
        long disabledTextColor2 = LongValue.copyWithAlpha(0.3f, LongValue.GRAY);
        composerImpl.end(false);
        return disabledTextColor2;
    }
}
