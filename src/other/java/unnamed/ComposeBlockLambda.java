/*
 * One composable body type whose behaviour is chosen by index: 0 draws a spacer and conditional
 * content, 1 a header with a cached dropdown arrow icon, 2 a labelled switch row, 3 a paper-width
 * label, and any other value either a progress indicator or a text. The payload is cast to a
 * different type in each branch, so the index and payload given to the constructor must match.
 * Branches 0, 2, 3 and the default skip their body when the change bits test equal to 16 and the
 * composer is skipping; branch 1 asks shouldExecute instead.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

import com.melnotro.R;
import com.calnelin.app.util.PrinterPaperWidth;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

public final class ComposeBlockLambda implements ComposableContent {

    /**
     * Picks the branch in render; every value above 3 goes to the default branch.
     */
    public final int index;
    public final boolean compact;
    /**
     * Cast per branch: a ComposableContent for 0, a composable lambda invoked with the composer
     * for 1, a Function1 used as the switch's change handler for 2, a PrinterPaperWidth for 3, and
     * otherwise a String that is read only when compact is false.
     */
    public final Object payload;

    /**
     * Takes payload first; the second constructor takes compact first and sets the same three
     * fields.
     */
    public ComposeBlockLambda(Object payload, boolean compact, int index) {
        this.index = index;
        this.payload = payload;
        this.compact = compact;
    }

    @Override
    public final Object render(Object scope, Object composer, Object changed) {
        ModifierCompanion modifier = ModifierCompanion.Companion;
        boolean compact = this.compact;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (index) {
            case 0: {
                Composer comp = (Composer) composer;
                // When the change bits equal 16 and the composer reports it may skip, nothing is
                // emitted and skipToGroupEnd closes the group.
                if ((((Number) changed).intValue() & 0x11) == 16) {
                    ComposerImpl impl = (ComposerImpl) comp;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // A spacer 30 high comes before the content, which
                // ModifierUtils.conditionalContent handles according to compact.
                Spacers.spacer(comp, SizeModifiers.height(modifier, 30));
                ModifierUtils.conditionalContent(compact, (ComposableContent) payload, comp, 0);
                return unit;
            }
            case 1: {
                Composer comp = (Composer) composer;
                int flags = ((Number) changed).intValue();
                boolean parametersChanged = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) comp;
                // This branch passes the low flag bit and the computed changed state to
                // shouldExecute, and draws only when it returns true.
                if (impl.shouldExecute(flags & 1, parametersChanged)) {
                    // The caller's header content is drawn first, then a spacer iconGap wide, then
                    // the arrow icon.
                    Integer zero = 0;
                    ((androidx.compose.runtime.internal.a) payload).invoke(impl, zero);
                    Spacers.spacer(impl, SizeModifiers.width(modifier, HeaderDimens.iconGap));
                    VectorImage icon = BundleFactory.arrowDropDown;
                    // The vector is built on first use and stored in BundleFactory.arrowDropDown,
                    // so later compositions reuse that same object.
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        EmptyList emptyPath = VectorDefaults.emptyPath;
                        SolidFill fill = new SolidFill(ColorValues.black);
                        ArrayList list = new ArrayList<>(32);
                        // The path is a filled triangle in a 24 by 24 viewport: it starts at (7,
                        // 10), goes to (12, 15), then to (17, 10), and closes back to the start.
                        list.add(new MoveToNode(7.0F, 10.0F));
                        list.add(new RelativeLineToNode(5.0F, 5.0F));
                        list.add(new RelativeLineToNode(5.0F, -5.0F));
                        list.add(CloseNode.INSTANCE);
                        ImageVectorBuilder.addPath(builder, list, fill);
                        icon = builder.build();
                        BundleFactory.arrowDropDown = icon;
                    }
                    String description;
                    // compact selects the day-selection description and otherwise the
                    // year-selection one. Each string lookup sits in its own replace group with a
                    // distinct key, so switching branches replaces that group's content.
                    if (compact) {
                        impl.startReplaceGroup(1509384391);
                        description = StringResources.stringResource(impl, R.string.m3c_date_picker_switch_to_day_selection);
                        impl.end(false);
                    } else {
                        impl.startReplaceGroup(1509478662);
                        description = StringResources.stringResource(impl, R.string.m3c_date_picker_switch_to_year_selection);
                        impl.end(false);
                    }
                    // The modifier is passed through com.google.protobuf.w.C with 180 when compact
                    // is true and 0 otherwise.
                    IconComposables.icon(icon, description, com.google.protobuf.w.C(modifier, compact ? 180.0F : 0.0F), 0L, impl, 0, 8);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer comp = (Composer) composer;
                if ((((Number) changed).intValue() & 0x11) == 16) {
                    ComposerImpl impl = (ComposerImpl) comp;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Builds a full-width padded row that holds a weight-1 column with the label, then
                // a padding-wide spacer, then a switch.
                Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                float padding = Dimens.padding;
                Modifier padded = ModifierUtils.padding(fullWidth, padding);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.forRow, Alignments.forRow, comp, 54);
                ComposerImpl impl = (ComposerImpl) comp;
                int rowKeyHash = Long.hashCode(impl.compositeKeyHash);
                CompositionLocalValues rowLocals = impl.getCurrentCompositionLocalMap();
                Modifier rowModifier = androidx.compose.ui.b.c(comp, padded);
                Function0 constructor = androidx.compose.ui.node.d.b;
                // Each layout node is started, created when the composer is inserting and reused
                // otherwise, and then given its measure policy, composition locals, key hash and
                // modifier. The row's node stays open until the final end(true), so the column,
                // spacer and switch become its children.
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                Updaters.set(comp, setMeasurePolicy, rowPolicy);
                Function2 setLocals = androidx.compose.ui.node.d.e;
                Updaters.set(comp, setLocals, rowLocals);
                Integer keyHash = rowKeyHash;
                Function2 setKeyHash = androidx.compose.ui.node.d.g;
                Updaters.setKeyHash(comp, keyHash, setKeyHash);
                Function1 nodeCheck = androidx.compose.ui.node.d.h_2;
                Updaters.applyNodeCheck(comp, nodeCheck);
                Function2 setModifier = androidx.compose.ui.node.d.d;
                Updaters.set(comp, setModifier, rowModifier);
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill set lets the label column take the width left over after
                // the spacer and switch.
                WeightModifier weight = new WeightModifier(1.0F, true);
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.forColumn, Alignments.forColumn, comp, 0);
                int columnKeyHash = Long.hashCode(impl.compositeKeyHash);
                CompositionLocalValues columnLocals = impl.getCurrentCompositionLocalMap();
                Modifier columnModifier = androidx.compose.ui.b.c(comp, weight);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                Updaters.set(comp, setMeasurePolicy, columnPolicy);
                Updaters.set(comp, setLocals, columnLocals);
                UpdaterHelpers.setKeyHashAndCheck(columnKeyHash, comp, setKeyHash, comp, nodeCheck);
                Updaters.set(comp, setModifier, columnModifier);
                String label = TextResources.string(comp, R.string.autoPrintAfterSale);
                CompositionLocalKey typographyLocal = TypographyLocals.typography;
                TextStyleSpec bodyStyle = ((TypographySet) ((ComposerImpl) comp).consume(typographyLocal)).primaryText;
                FontWeights medium = FontWeights.medium;
                TextComposable.text(label, null, ThemeColors.textColor, 0L, medium, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, comp, 1573248, 0, 131002);
                // Closes the column's node; the spacer and switch that follow are siblings of the
                // column inside the row.
                impl.end(true);
                Spacers.spacer(comp, SizeModifiers.widthModifier(padding));
                long checkedThumb = ThemeColors.checkedThumb;
                long checkedTrack = ThemeColors.checkedTrack;
                long uncheckedThumb = ThemeColors.uncheckedThumb;
                long uncheckedTrack = ThemeColors.uncheckedTrack;
                long transparent = ColorValues.transparent;
                float switchSize = SwitchMetrics.size;
                long checkedIcon = ColorSchemes.colorFor(ColorSchemeKeyTokens.OnPrimaryContainer, comp);
                ColorSchemeKeyTokens outline = ColorSchemeKeyTokens.Outline;
                ColorSchemeKeyTokens surfaceHighest = ColorSchemeKeyTokens.SurfaceContainerHighest;
                long uncheckedBorder = ColorSchemes.colorFor(outline, comp);
                long uncheckedIcon = ColorSchemes.colorFor(surfaceHighest, comp);
                // Surface at full alpha, composited over the scheme surface, gives the disabled
                // checked thumb colour.
                long surfaceColor = ColorValues.withAlpha(1.0F, ColorSchemes.colorFor(ColorSchemeKeyTokens.Surface, comp));
                CompositionLocalKey schemeLocal = ColorSchemes.local;
                long disabledCheckedThumb = ColorMath.compositeOver(surfaceColor, ((ColorSchemeValues) impl.consume(schemeLocal)).surface);
                ColorSchemeKeyTokens onSurface = ColorSchemeKeyTokens.OnSurface;
                // Each disabled colour is a token colour at 0.12 or 0.38 alpha composited over the
                // current scheme surface through ColorMath.compositeOver; for example, OnSurface
                // at 0.12 gives the disabled checked track.
                long disabledCheckedTrack = ColorMath.compositeOver(ColorValues.withAlpha(0.12F, ColorSchemes.colorFor(onSurface, comp)), ((ColorSchemeValues) impl.consume(schemeLocal)).surface);
                long disabledCheckedIcon = ColorMath.compositeOver(ColorValues.withAlpha(0.38F, ColorSchemes.colorFor(onSurface, comp)), ((ColorSchemeValues) impl.consume(schemeLocal)).surface);
                long disabledUncheckedThumb = ColorMath.compositeOver(ColorValues.withAlpha(0.38F, ColorSchemes.colorFor(onSurface, comp)), ((ColorSchemeValues) impl.consume(schemeLocal)).surface);
                long disabledUncheckedTrack = ColorMath.compositeOver(ColorValues.withAlpha(0.12F, ColorSchemes.colorFor(surfaceHighest, comp)), ((ColorSchemeValues) impl.consume(schemeLocal)).surface);
                long disabledUncheckedBorder = ColorMath.compositeOver(ColorValues.withAlpha(0.12F, ColorSchemes.colorFor(onSurface, comp)), ((ColorSchemeValues) impl.consume(schemeLocal)).surface);
                long disabledUncheckedIcon = ColorMath.compositeOver(ColorValues.withAlpha(0.38F, ColorSchemes.colorFor(surfaceHighest, comp)), ((ColorSchemeValues) impl.consume(schemeLocal)).surface);
                // Arguments follow the local names: checked thumb, track, border and icon, then
                // the same four for unchecked, disabled checked and disabled unchecked. Both
                // checked borders are transparent.
                SwitchColorSet colors = new SwitchColorSet(checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon);
                // compact is the switch's checked state and payload its change handler.
                SwitchComposables.switchControl(this.compact, (Function1) payload, null, false, colors, comp, 0, 92);
                // Closes the row node opened at the start of this branch.
                impl.end(true);
                return unit;
            }
            case 3: {
                Composer comp = (Composer) composer;
                if ((((Number) changed).intValue() & 0x11) == 16) {
                    ComposerImpl impl = (ComposerImpl) comp;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                int ordinal = ((PrinterPaperWidth) payload).ordinal();
                String widthLabel;
                // Ordinal 0 shows "58mm" and ordinal 1 shows "80mm"; any other ordinal throws
                // NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    widthLabel = "80mm";
                } else {
                    widthLabel = "58mm";
                }
                CompositionLocalKey typographyLocal = TypographyLocals.typography;
                TextStyleSpec bodyStyle = ((TypographySet) ((ComposerImpl) comp).consume(typographyLocal)).primaryText;
                // The label is drawn in bold when compact is true and in normal weight otherwise.
                TextComposable.text(widthLabel, null, 0L, 0L, compact ? FontWeights.bold : FontWeights.normal, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, comp, 0, 0, 131006);
                return unit;
            }
            default: {
                Composer comp = (Composer) composer;
                if ((((Number) changed).intValue() & 0x11) == 16) {
                    ComposerImpl impl = (ComposerImpl) comp;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // compact shows a progress indicator with a full-size, wrap-content modifier.
                // Otherwise the payload string is shown in the secondary text style with its
                // weight changed to medium. Each case sits in its own replace group.
                if (compact) {
                    ComposerImpl impl = (ComposerImpl) comp;
                    impl.startReplaceGroup(1345005628);
                    ProgressIndicators.indicator(LayoutModifiers.wrapContent(SizeModifiers.fillMaxSize(modifier, 1.0F)), 0L, 2, 0L, 0, 0.0F, impl, 390, 58);
                    impl.end(false);
                } else {
                    ComposerImpl impl = (ComposerImpl) comp;
                    impl.startReplaceGroup(1345196278);
                    TextStyleSpec style = TextStyleSpec.copy(((TypographySet) impl.consume(TypographyLocals.typography)).secondaryText, 0L, 0L, FontWeights.medium, null, 0L, 0L, null, 16777211);
                    TextComposable.text((String) payload, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0, 131070);
                    impl.end(false);
                }
                return unit;
            }
        }
    }

    public ComposeBlockLambda(boolean compact, Object payload, int index) {
        this.index = index;
        this.compact = compact;
        this.payload = payload;
    }
}
