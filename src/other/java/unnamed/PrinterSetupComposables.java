/*
 * Supplies small composable bodies, each picked by an integer id and run through the two-argument
 * invoke: texts and icons for a printer form (printer name and IP address fields, refresh and
 * close buttons), arrow, call and language icons, and several bodies that emit nothing. Each body
 * first decides from the flag word and the composer whether to run or to call skipToGroupEnd. The
 * thirty public constants are instances of this one class that differ only in id, so a caller
 * passes a constant wherever a SuspendFunction2 is expected. Three icon bodies build their vector
 * paths on first use and store them in static fields of other classes, so later runs reuse the
 * same VectorIcon.
 */
package unnamed;

import com.melnotro.R;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

public final class PrinterSetupComposables implements SuspendFunction2 {
    /**
     * Constants are built once at class load, and the number passed here is the only link to a
     * body in invoke, so each id must stay matched to its case when constants are added or
     * renumbered.
     */
    public static final PrinterSetupComposables printerExamplePlaceholder = new PrinterSetupComposables(0);
    public static final PrinterSetupComposables iconSlotEmpty = new PrinterSetupComposables(1);
    public static final PrinterSetupComposables refreshButtonPrimary = new PrinterSetupComposables(2);
    public static final PrinterSetupComposables printerNameOptionalLabel = new PrinterSetupComposables(3);
    public static final PrinterSetupComposables ipExamplePlaceholder = new PrinterSetupComposables(4);
    public static final PrinterSetupComposables networkIconSlot = new PrinterSetupComposables(5);
    public static final PrinterSetupComposables ipAddressLabel = new PrinterSetupComposables(6);
    public static final PrinterSetupComposables printerNameOptionalPlaceholder = new PrinterSetupComposables(7);
    public static final PrinterSetupComposables printerNameOptionalHint = new PrinterSetupComposables(8);
    public static final PrinterSetupComposables refreshButtonWithIcon = new PrinterSetupComposables(9);
    public static final PrinterSetupComposables ipAddressFieldLabel = new PrinterSetupComposables(10);
    public static final PrinterSetupComposables networkIconSlotAlt = new PrinterSetupComposables(11);
    public static final PrinterSetupComposables ipExampleHint = new PrinterSetupComposables(12);
    public static final PrinterSetupComposables printerExampleHint = new PrinterSetupComposables(13);
    public static final PrinterSetupComposables closeButtonPrimary = new PrinterSetupComposables(14);
    public static final PrinterSetupComposables refreshIconSlot = new PrinterSetupComposables(15);
    public static final PrinterSetupComposables refreshIconSlotAlt = new PrinterSetupComposables(16);
    public static final PrinterSetupComposables closeButtonWithLabel = new PrinterSetupComposables(17);
    /**
     * Ids 18 to 21 all reach bodies that only consult changedDefault and emit no content.
     */
    public static final PrinterSetupComposables toggleSwitchA = new PrinterSetupComposables(18);
    public static final PrinterSetupComposables toggleSwitchB = new PrinterSetupComposables(19);
    public static final PrinterSetupComposables toggleSwitchC = new PrinterSetupComposables(20);
    public static final PrinterSetupComposables toggleSwitchD = new PrinterSetupComposables(21);
    public static final PrinterSetupComposables localizedDescriptionA = new PrinterSetupComposables(22);
    public static final PrinterSetupComposables arrowForwardIcon = new PrinterSetupComposables(23);
    public static final PrinterSetupComposables confirmLocationLabel = new PrinterSetupComposables(24);
    public static final PrinterSetupComposables contactSupportIcon = new PrinterSetupComposables(25);
    public static final PrinterSetupComposables selectLanguageIcon = new PrinterSetupComposables(26);
    public static final PrinterSetupComposables localizedDescriptionB = new PrinterSetupComposables(27);
    public static final PrinterSetupComposables emptyContent = new PrinterSetupComposables(28);
    /**
     * Ids 28 and 29 both reach bodies that emit nothing; 29 has no case of its own and is served
     * by the default branch.
     */
    public static final PrinterSetupComposables emptyContentAlt = new PrinterSetupComposables(29);

    // Selects which composable body invoke() runs
    public final int id;

    /**
     * The id is stored unchecked; a value below 0 or above 28 is accepted and simply falls into
     * the default branch of invoke.
     */
    public PrinterSetupComposables(int id) {
        super();
        this.id = id;
    }

    /**
     * Dispatches on id to one body. flagsArg must be a Number and composerArg a Composer, and it
     * is further cast to ComposerImpl wherever skipping is tested, a local is consumed or the
     * group is skipped, so other types end in a ClassCastException.
     */
    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        // Base modifier used only by the icon cases that apply SizeModifiers.size to it.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Every branch returns this one value; what a body does lies in its calls on the composer.
        Unit retValue = Unit.INSTANCE;
        switch(this.id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Runs the body unless the low two flag bits equal 2 and the composer is skipping;
                // getSkipping is only asked when the bits equal 2. Example: flags 6 gives 6 & 3 =
                // 2, so with getSkipping() true the group is skipped; flags 5 gives 1, so the text
                // is emitted even while the composer is skipping.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Printer name hint drawn in ThemeColors.hintColor; case 13 emits the same
                    // text with the same color.
                    TextComposable.text(
                            "e.g., Office Thermal Printer",
                            null,
                            ThemeColors.hintColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            390,
                            0,
                            262138
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Icon from SwitchComposable with no content description and 0L tint; case 15
                    // emits the identical icon.
                    IconComposable.icon(SwitchComposable.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Refresh icon described as "Refresh" for accessibility, with no modifier and
                    // 0L tint, unlike case 9, which sizes it to 20 and tints it with textColor.
                    IconComposable.icon(RefreshIcons.getIcon(), "Refresh", null, 0L, composer, 48, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Label read from R.string.printerNameOptional through the composer, so it
                    // comes from the app's string resources, whereas case 8 shows a fixed English
                    // string.
                    TextComposable.text(
                            StringResources.stringResource(composer, R.string.printerNameOptional),
                            null,
                            ThemeColors.textColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            384,
                            0,
                            262138
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // IP address hint in hintColor; case 12 repeats it exactly.
                    TextComposable.text(
                            "e.g., 192.168.1.100",
                            null,
                            ThemeColors.hintColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            390,
                            0,
                            262138
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                // The same skip rule written as nested ifs: only when the bits equal 2 and
                // skipping is true does the branch return early after skipToGroupEnd, and every
                // other path falls through to the icon.
                if ((((Number) flagsArg).intValue() & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        return retValue;
                    }
                }
                // Brush icon with no description, also emitted by case 11.
                IconComposable.icon(Brush.getIcon(), null, null, 0L, composer, 48, 12);
                return retValue;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Field label from R.string.ipAddress, the resource counterpart of the literal
                    // "IP Address" in case 10.
                    TextComposable.text(
                            StringResources.stringResource(composer, R.string.ipAddress),
                            null,
                            ThemeColors.textColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            384,
                            0,
                            262138
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                // Early-return form of the skip test, equivalent to the one in case 5.
                if ((((Number) flagsArg).intValue() & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        return retValue;
                    }
                }
                // IconHolder icon with no description; case 16 emits the same icon.
                IconComposable.icon(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                return retValue;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Literal, non-resource form of the label in case 3, drawn in textColor.
                    TextComposable.text(
                            "Printer Name (Optional)",
                            null,
                            ThemeColors.textColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            390,
                            0,
                            262138
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        return retValue;
                    }
                }
                // Unlike case 2, this refresh icon gets a size modifier of 20 built on the shared
                // base modifier and a textColor tint.
                IconComposable.icon(RefreshIcons.getIcon(), "Refresh", SizeModifiers.size(modifier, 20), ThemeColors.textColor, composer, 3504, 0);
                return retValue;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Literal "IP Address" label in textColor, with the same trailing arguments as
                    // the other literal text cases.
                    TextComposable.text("IP Address", null, ThemeColors.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Same Brush icon and arguments as case 5, but guarded by the combined
                    // condition instead of an early return.
                    IconComposable.icon(Brush.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Byte-for-byte the same call as case 4, so both ids render the same hint.
                    TextComposable.text(
                            "e.g., 192.168.1.100",
                            null,
                            ThemeColors.hintColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            390,
                            0,
                            262138
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Same hint text and color as case 0.
                    TextComposable.text(
                            "e.g., Office Thermal Printer",
                            null,
                            ThemeColors.hintColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            390,
                            0,
                            262138
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                // Nested form of the skip test, placed before the close icon.
                if ((((Number) flagsArg).intValue() & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        return retValue;
                    }
                }
                // Close icon described as "Close" and tinted with textColor; case 17 draws the
                // same icon with a resource-based description and defaultTint.
                IconComposable.icon(ComposeSupport.getCloseIcon(), "Close", null, ThemeColors.textColor, composer, 3120, 4);
                return retValue;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Duplicate of case 1's SwitchComposable icon.
                    IconComposable.icon(SwitchComposable.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Duplicate of case 7's IconHolder icon, here behind the combined skip
                    // condition.
                    IconComposable.icon(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The content description is looked up from R.string.close on every run that
                    // is not skipped, and the tint is LongValue.defaultTint instead of a theme
                    // color.
                    IconComposable.icon(ComposeSupport.getCloseIcon(), StringResources.stringResource(composer, R.string.close), null, LongValue.defaultTint, composer, 3072, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                // The flag word is read once and feeds both arguments of changedDefault.
                int flags = ((Number) flagsArg).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                // changedDefault receives bit 0 of the flags and whether the low two bits differ
                // from 2; a false result skips the group, and a true result ends the branch
                // without emitting anything. Example: flags 2 passes (0, false), and flags 3
                // passes (1, true).
                if (!impl.changedDefault(flags & 1, (flags & 3) != 2)) {
                    impl.skipToGroupEnd();
                }
                return retValue;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                // Cases 19, 20 and 21 repeat case 18 line for line.
                if (!impl.changedDefault(flags & 1, (flags & 3) != 2)) {
                    impl.skipToGroupEnd();
                }
                return retValue;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                if (!impl.changedDefault(flags & 1, (flags & 3) != 2)) {
                    impl.skipToGroupEnd();
                }
                return retValue;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                if (!impl.changedDefault(flags & 1, (flags & 3) != 2)) {
                    impl.skipToGroupEnd();
                }
                return retValue;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Default icon from ComposableLambdaFactory, tinted with the onBackground
                    // color of the palette supplied through LocalColors.
                    VectorIcon icon = ComposableLambdaFactory.getDefaultIcon();
                    LocalKey colorsKey = ColorsLocal.LocalColors;
                    // consume reads the palette currently provided for LocalColors from the
                    // composer, so the tint follows whatever palette an enclosing scope provides.
                    IconComposable.icon(
                            icon, "Localized description", null, ((ColorPalette) ((ComposerImpl) composer).consume(colorsKey)).onBackground, composer, 48, 4
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Build the icon once and cache it
                    VectorIcon icon = ColorOf.arrowForward;
                    // A null field means no earlier run built the arrow; the first run that
                    // reaches this point builds it and stores it in ColorOf.arrowForward, and
                    // later runs read the stored icon.
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        EmptyList emptyPath = PathDefaults.emptyPath;
                        SolidFill fill = new SolidFill(LongValue.defaultFill);
                        // Nodes are appended in call order and only become part of the icon when
                        // addPath receives them below.
                        IconPathBuilder path = new IconPathBuilder(2);
                        path.moveTo(12.0F, 4.0F);
                        path.lineToRelative(-1.41F, 1.41F);
                        // The previous relative step lands at (12 - 1.41, 4 + 1.41) = (10.59,
                        // 5.41); this line then runs to (16.17, 11), where the shaft's top edge
                        // begins.
                        path.lineTo(16.17F, 11.0F);
                        path.horizontalLineTo(4.0F);
                        path.verticalLineToRelative(2.0F);
                        // From (4, 13) a relative 12.17 reaches (16.17, 13), the bottom edge of
                        // the shaft.
                        path.horizontalLineToRelative(12.17F);
                        path.lineToRelative(-5.58F, 5.59F);
                        path.lineTo(12.0F, 20.0F);
                        // From (12, 20) a relative step of (8, -8) reaches the tip at (20, 12),
                        // and close() returns to the start at (12, 4).
                        path.lineToRelative(8.0F, -8.0F);
                        path.close();
                        // Attaches the finished node list with a solid fill of
                        // LongValue.defaultFill; the path builder is not touched after this.
                        IconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // Cached in a static field of another class; if ColorOf.arrowForward is
                        // set back to null, the next run rebuilds it.
                        ColorOf.arrowForward = icon;
                    }
                    LocalKey colorsKey = ColorsLocal.LocalColors;
                    // Described as "Localized description" and tinted with onBackground, the same
                    // way as case 22.
                    IconComposable.icon(
                            icon,
                            "Localized description",
                            null,
                            ((ColorPalette) ((ComposerImpl) composer).consume(colorsKey)).onBackground,
                            composer,
                            48,
                            4
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Confirm-location text from resources, passed with 0L and default arguments
                    // where the other text cases pass a ThemeColors color.
                    TextComposable.text(StringResources.stringResource(composer, R.string.confirmLocation), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Build the icon once and cache it
                    VectorIcon icon = Dimension.call;
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Outlined.Call", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        EmptyList emptyPath = PathDefaults.emptyPath;
                        SolidFill fill = new SolidFill(LongValue.defaultFill);
                        // startAt begins the first subpath at (6.54, 5.0), and the relative curve
                        // and lines after it are measured from that point.
                        IconPathBuilder path = IconPaths.startAt(6.54F, 5.0F);
                        path.curveToRelative(0.06F, 0.89F, 0.21F, 1.76F, 0.45F, 2.59F);
                        path.lineToRelative(-1.2F, 1.2F);
                        path.curveToRelative(-0.41F, -1.2F, -0.67F, -2.47F, -0.76F, -3.79F);
                        path.horizontalLineToRelative(1.51F);
                        // nodes is the path builder's own list, so adding a MoveNode directly
                        // starts a new subpath at (9.86, 12.02), and the path calls after it keep
                        // appending to the same list.
                        ArrayList nodes = path.nodes;
                        nodes.add(new MoveNode(9.86F, 12.02F));
                        path.curveToRelative(0.85F, 0.24F, 1.72F, 0.39F, 2.6F, 0.45F);
                        path.verticalLineToRelative(1.49F);
                        path.curveToRelative(-1.32F, -0.09F, -2.59F, -0.35F, -3.8F, -0.75F);
                        path.lineToRelative(1.2F, -1.19F);
                        // A third subpath begins at (7.5, 3.0) and forms the outer outline that
                        // close() ends below.
                        path.moveTo(7.5F, 3.0F);
                        path.horizontalLineTo(4.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.curveToRelative(0.0F, 9.39F, 7.61F, 17.0F, 17.0F, 17.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-3.49F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.curveToRelative(-1.24F, 0.0F, -2.45F, -0.2F, -3.57F, -0.57F);
                        path.curveToRelative(-0.1F, -0.04F, -0.21F, -0.05F, -0.31F, -0.05F);
                        path.curveToRelative(-0.26F, 0.0F, -0.51F, 0.1F, -0.71F, 0.29F);
                        path.lineToRelative(-2.2F, 2.2F);
                        path.curveToRelative(-2.83F, -1.45F, -5.15F, -3.76F, -6.59F, -6.59F);
                        path.lineToRelative(2.2F, -2.2F);
                        path.curveToRelative(0.28F, -0.28F, 0.36F, -0.67F, 0.25F, -1.02F);
                        path.curveTo(8.7F, 6.45F, 8.5F, 5.25F, 8.5F, 4.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.close();
                        // Receives the same list that both the path calls and the direct add
                        // filled, so the inserted MoveNode is part of the icon.
                        IconBuilder.addPath(builder, nodes, fill);
                        icon = builder.build();
                        // While Dimension.call is non-null, the path code above is bypassed and
                        // only the draw call runs.
                        Dimension.call = icon;
                    }
                    // Described as "Contact Support", sized to 24 on the base modifier and tinted
                    // with defaultTint.
                    IconComposable.icon(icon, "Contact Support", SizeModifiers.size(modifier, 24), LongValue.defaultTint, composer, 3504, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Build the icon once and cache it
                    VectorIcon icon = ModifierSize.language;
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Outlined.Language", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        EmptyList emptyPath = PathDefaults.emptyPath;
                        SolidFill fill = new SolidFill(LongValue.defaultFill);
                        // Outer circle: from (11.99, 2) the curve and the reflective curves pass
                        // through (2, 12), (11.99, 22) and (22, 12) back to the start.
                        IconPathBuilder path = IconPaths.startAt(11.99F, 2.0F);
                        path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        // A reflective curve mirrors the previous curve's second control point, so
                        // only the new control point and the end point are given; relative to (2,
                        // 12) the end is (11.99, 22).
                        path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
                        path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                        path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
                        path.close();
                        // Each moveTo ... close() pair from here adds one more closed subpath,
                        // nine in all after the circle.
                        path.moveTo(18.92F, 8.0F);
                        path.horizontalLineToRelative(-2.95F);
                        path.curveToRelative(-0.32F, -1.25F, -0.78F, -2.45F, -1.38F, -3.56F);
                        path.curveToRelative(1.84F, 0.63F, 3.37F, 1.91F, 4.33F, 3.56F);
                        path.close();
                        path.moveTo(12.0F, 4.04F);
                        path.curveToRelative(0.83F, 1.2F, 1.48F, 2.53F, 1.91F, 3.96F);
                        path.horizontalLineToRelative(-3.82F);
                        path.curveToRelative(0.43F, -1.43F, 1.08F, -2.76F, 1.91F, -3.96F);
                        path.close();
                        path.moveTo(4.26F, 14.0F);
                        path.curveTo(4.1F, 13.36F, 4.0F, 12.69F, 4.0F, 12.0F);
                        path.reflectiveCurveToRelative(0.1F, -1.36F, 0.26F, -2.0F);
                        path.horizontalLineToRelative(3.38F);
                        path.curveToRelative(-0.08F, 0.66F, -0.14F, 1.32F, -0.14F, 2.0F);
                        path.reflectiveCurveToRelative(0.06F, 1.34F, 0.14F, 2.0F);
                        // An absolute lineTo back to (4.26, 14), the subpath's start, before
                        // close().
                        path.lineTo(4.26F, 14.0F);
                        path.close();
                        path.moveTo(5.08F, 16.0F);
                        path.horizontalLineToRelative(2.95F);
                        path.curveToRelative(0.32F, 1.25F, 0.78F, 2.45F, 1.38F, 3.56F);
                        path.curveToRelative(-1.84F, -0.63F, -3.37F, -1.9F, -4.33F, -3.56F);
                        path.close();
                        path.moveTo(8.03F, 8.0F);
                        path.lineTo(5.08F, 8.0F);
                        path.curveToRelative(0.96F, -1.66F, 2.49F, -2.93F, 4.33F, -3.56F);
                        path.curveTo(8.81F, 5.55F, 8.35F, 6.75F, 8.03F, 8.0F);
                        path.close();
                        path.moveTo(12.0F, 19.96F);
                        path.curveToRelative(-0.83F, -1.2F, -1.48F, -2.53F, -1.91F, -3.96F);
                        path.horizontalLineToRelative(3.82F);
                        path.curveToRelative(-0.43F, 1.43F, -1.08F, 2.76F, -1.91F, 3.96F);
                        path.close();
                        path.moveTo(14.34F, 14.0F);
                        path.lineTo(9.66F, 14.0F);
                        path.curveToRelative(-0.09F, -0.66F, -0.16F, -1.32F, -0.16F, -2.0F);
                        path.reflectiveCurveToRelative(0.07F, -1.35F, 0.16F, -2.0F);
                        path.horizontalLineToRelative(4.68F);
                        path.curveToRelative(0.09F, 0.65F, 0.16F, 1.32F, 0.16F, 2.0F);
                        path.reflectiveCurveToRelative(-0.07F, 1.34F, -0.16F, 2.0F);
                        path.close();
                        path.moveTo(14.59F, 19.56F);
                        path.curveToRelative(0.6F, -1.11F, 1.06F, -2.31F, 1.38F, -3.56F);
                        path.horizontalLineToRelative(2.95F);
                        path.curveToRelative(-0.96F, 1.65F, -2.49F, 2.93F, -4.33F, 3.56F);
                        path.close();
                        path.moveTo(16.36F, 14.0F);
                        path.curveToRelative(0.08F, -0.66F, 0.14F, -1.32F, 0.14F, -2.0F);
                        path.reflectiveCurveToRelative(-0.06F, -1.34F, -0.14F, -2.0F);
                        path.horizontalLineToRelative(3.38F);
                        path.curveToRelative(0.16F, 0.64F, 0.26F, 1.31F, 0.26F, 2.0F);
                        path.reflectiveCurveToRelative(-0.1F, 1.36F, -0.26F, 2.0F);
                        path.horizontalLineToRelative(-3.38F);
                        // From (19.74, 14), reached by the reflective curve, -3.38 returns to the
                        // subpath's start at (16.36, 14).
                        path.close();
                        IconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // Stored in ModifierSize.language so later runs reuse the built icon.
                        ModifierSize.language = icon;
                    }
                    // Described as "Select language", sized to 24 on the base modifier and tinted
                    // with defaultTint.
                    IconComposable.icon(icon, "Select language", SizeModifiers.size(modifier, 24), LongValue.defaultTint, composer, 3504, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Same default icon as case 22, but with no content description and
                    // defaultTint instead of a palette color.
                    IconComposable.icon(ComposableLambdaFactory.getDefaultIcon(), null, null, LongValue.defaultTint, composer, 3120, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                // Emits no content either way; skipToGroupEnd is called only when the low bits
                // equal 2 and the composer is skipping.
                if ((((Number) flagsArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
            // Serves id 29 and any other id without a case, with the same empty body as case 28.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return retValue;
            }
        }
    }
}
