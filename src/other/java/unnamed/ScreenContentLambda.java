/*
 * Renders one of nine pieces of Compose UI, chosen by caseIndex inside invoke: a booking card with
 * its products, a status card, a printer status row, a share-all-invoices switch row, a language
 * list, a paper-width chooser, a new-farmer item, a wrapper around two composable lambdas, and a
 * table header row. The primary and secondary fields carry each case's inputs, and each case casts
 * them to the types it needs. The three invoke arguments are the receiver scope, the Composer and
 * an int of changed flags. Most cases emit layout nodes straight into the ComposerImpl with the
 * same prepare, create-or-reuse and update sequence, and they close every group they open in
 * reverse order. The three status icons are built on first use and kept in static fields that
 * every instance shares.
 */
package unnamed;

import com.melnotro.R;
import com.calnelin.app.common.snackbar.SnackbarType;
import com.calnelin.app.models.Booking;
import com.calnelin.app.models.BookingProduct;
import com.calnelin.app.screens.captureCustomer.components.NewFarmerItemKt;
import com.calnelin.app.screens.languageSelection.LanguageSelectionKt;
import com.calnelin.app.util.PrinterPaperWidth;
import com.calnelin.app.util.PrinterStatus;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

// Composable lambda bodies of several screens, selected by caseIndex.
public final class ScreenContentLambda implements ComposeFunction3 {
    /**
     * Selects the branch of invoke. Values 0 to 7 pick a specific case, and any other value,
     * negatives included, falls through to the table-header branch.
     */
    public final int caseIndex;
    /**
     * Main input for the chosen case. invoke casts it to a Booking, SnackbarType, PrinterStatus,
     * ShareState, MutableState, PrinterPaperWidth, numeric String, composable lambda or List,
     * depending on caseIndex. A mismatched type fails with ClassCastException only when that case
     * runs.
     */
    public final Object primary;
    /**
     * Second input, also read per case: a click Function0, the message String, a nullable
     * PrinterInfo, the selected-code state, a width callback, a Function2, a second composable
     * lambda or the list of column specs.
     */
    public final Object secondary;

    /**
     * Stores the inputs as given and checks nothing, so a caseIndex that does not match the input
     * types shows up only later, at the casts inside invoke.
     */
    public ScreenContentLambda(int caseIndex, Object primary, Object secondary) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Every branch returns Unit.instance, including the early exits taken when the composer skips.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Sentinel that rememberedValue returns when the slot holds nothing yet. Cases 4 and 5
        // compare against it to decide whether a new click handler must be built.
        MultiValueHolder multiValueHolder = ComposerEmpty.empty;
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        Unit unit = Unit.instance;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (this.caseIndex) {
            case 0: {
                ComposeScopeRef scopeRef = (ComposeScopeRef) arg1;
                Composer composer = (Composer) arg2;
                // Skip test on the changed flags. With flags 16 the masked value is 16, so the
                // body is bypassed if the composer reports it is skipping. With 17 or 0 the masked
                // value is 17 or 0, so the body always runs.
                if ((((Number) arg3).intValue() & 17) == 16) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        // skipToGroupEnd leaves the group's previous output in place instead of
                        // emitting nothing.
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The outer row spans the full width, and heightMin gives it the minimum intrinsic
                // height of its children. This gives the accent bar's fillMaxHeight a bounded
                // height to fill.
                Modifier rowModifier = IntrinsicSizeModifiers.heightMin(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f));
                ColumnPositions rowPolicy = BoxAlign.create(DpUtils.start, ArrangementValues.top, composer, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The composite key hash and the composition context are read before the node is
                // emitted and are written into it by the setters below.
                int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context = composerImpl.compositionContext();
                // The modifier is materialized against the composer before the node exists, and
                // setModifier applies it further down.
                Modifier materialized = androidx.compose.ui.b.c(composer, rowModifier);
                ComposeNodeFactory.nodeFactory.getClass();
                Function0 constructor = androidx.compose.ui.node.d.b;
                // Node emission has three steps. prepareNode comes first. createNode with the
                // shared constructor runs while the composer is inserting; otherwise useNode takes
                // the node already in the tree. The setters that follow then act on that node
                // before any child is emitted.
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                // Every node in this method gets the same set of updates: measure policy, context,
                // key hash, init and modifier.
                ComposerUpdater.set(composer, setMeasurePolicy, rowPolicy);
                Function2 setContext = androidx.compose.ui.node.d.e;
                ComposerUpdater.set(composer, setContext, context);
                Integer keyHashBoxed = keyHash;
                Function2 setKeyHash = androidx.compose.ui.node.d.g;
                ComposerUpdater.setInt(composer, keyHashBoxed, setKeyHash);
                Function1 applyNode = androidx.compose.ui.node.d.h_2;
                ComposerUpdater.init(composer, applyNode);
                Function2 setModifier = androidx.compose.ui.node.d.d;
                ComposerUpdater.set(composer, setModifier, materialized);
                // barWidth (4) is also the height of the spacer above the product rows further
                // down, so changing it moves both.
                float barWidth = 4;
                Modifier barModifier = SizeModifiers.fillMaxHeight(SizeModifiers.width(barWidth), 1.0f);
                CompositionLocalKey colorsKey = ColorsLocal.key;
                // Left accent bar, painted in the theme's primary color read from the colors
                // composition local and drawn as a plain rectangle.
                BoxLayout.box(ColorUtils.background(barModifier, ((ColorScheme) composerImpl.consume(colorsKey)).primary, DrawingDefaults.rectangleShape), composer, 0);
                Modifier weighted = ModifierHelper.fillWidth(modifierCompanion, 1.0f);
                // innerPadding (12) is reused as the padding value passed to paddingEach for the
                // details column.
                float innerPadding = 12;
                // Symmetric padding of 14 and innerPadding around the column that holds the header
                // row and the products.
                Modifier columnModifier = ModifierUtils.paddingSymmetric(weighted, 14, innerPadding);
                Arrangement top = DpUtils.top;
                Alignment start = ArrangementValues.start;
                MeasurePolicy columnPolicy = ColumnMeasurePolicy.create(top, start, composer, 0);
                int keyHash1 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context1 = composerImpl.compositionContext();
                Modifier materialized1 = androidx.compose.ui.b.c(composer, columnModifier);
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composer, setMeasurePolicy, columnPolicy);
                ComposerUpdater.set(composer, setContext, context1);
                // Child nodes pass the same key-hash setter and apply callback that the outer node
                // used through setInt and init.
                ComposeHelpers.updateKey(keyHash1, composer, setKeyHash, composer, applyNode);
                ComposerUpdater.set(composer, setModifier, materialized1);
                Modifier headerModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                // The header row spaces the details and the button evenly and centers them
                // vertically.
                ColumnPositions headerPolicy = BoxAlign.create(DpUtils.spaceEvenly, ArrangementValues.centerVertically, composer, 54);
                int keyHash2 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context2 = composerImpl.compositionContext();
                Modifier materialized2 = androidx.compose.ui.b.c(composer, headerModifier);
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composer, setMeasurePolicy, headerPolicy);
                ComposerUpdater.set(composer, setContext, context2);
                ComposeHelpers.updateKey(keyHash2, composer, setKeyHash, composer, applyNode);
                ComposerUpdater.set(composer, setModifier, materialized2);
                // Only the third padding value is set, to innerPadding; the other edges stay 0.
                Modifier detailsModifier = ModifierUtils.paddingEach(ModifierHelper.fillWidth(modifierCompanion, 1.0f), 0.0f, 0.0f, innerPadding, 0.0f, 11);
                MeasurePolicy detailsPolicy = ColumnMeasurePolicy.create(top, start, composer, 0);
                int keyHash3 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context3 = composerImpl.compositionContext();
                Modifier materialized3 = androidx.compose.ui.b.c(composer, detailsModifier);
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composer, setMeasurePolicy, detailsPolicy);
                ComposerUpdater.set(composer, setContext, context3);
                ComposeHelpers.updateKey(keyHash3, composer, setKeyHash, composer, applyNode);
                ComposerUpdater.set(composer, setModifier, materialized3);
                // A replaceable group wraps the optional farmer name, so the slot table keeps the
                // same shape whether or not the name is shown. The endReplaceableGroup(false)
                // right after the if closes it.
                composerImpl.startReplaceableGroup(715175391);
                Booking booking = (Booking) primary;
                // When isBlank reports the name as blank, the name line and its 2-high spacer are
                // left out. The booking id below is shown either way.
                if (!StringSplitter.isBlank(booking.getFarmerName())) {
                    String farmerName = booking.getFarmerName();
                    TextStyleHolder textStyleHolder = ((TypographyHolder) composerImpl.consume(LocalTypography.key)).titleMedium;
                    TextComposable.text(farmerName, null, 0L, 0L, FontWeight.semiBold, 0L, null, 0L, 2, false, 1, 0, null, textStyleHolder, composer, 1572864, 24960, 110526);
                    LoadingIndicator.Spacer(composer, SizeModifiers.height(modifierCompanion, 2));
                }
                composerImpl.endReplaceableGroup(false);
                String id = booking.getId();
                CompositionLocalKey typographyKey = LocalTypography.key;
                // The id is drawn in labelSmall with the onSurfaceVariant color, both read from
                // composition locals.
                TextStyleHolder idStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).labelSmall;
                TextComposable.text(id, null, ((ColorScheme) composerImpl.consume(colorsKey)).onSurfaceVariant, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, idStyle, composer, 0, 24960, 110586);
                // This group wraps the optional representative line for the same reason as the
                // name group above.
                composerImpl.startReplaceableGroup(715204014);
                // The representative line appears only when purchaseBySelf equals Boolean.FALSE. A
                // null or TRUE value hides it, and so does a null or blank representative name.
                if (StringComparer.areEqual(booking.getPurchaseBySelf(), Boolean.FALSE)) {
                    String representativeName = booking.getRepresentativeName();
                    if (representativeName != null && !StringSplitter.isBlank(representativeName)) {
                        LoadingIndicator.Spacer(composer, SizeModifiers.height(modifierCompanion, 2));
                        // The rep_name format string gets the representative name as its single
                        // argument, followed by a 2-high spacer drawn before it.
                        String repText = StringResources.formatString(R.string.rep_name, new Object[]{booking.getRepresentativeName()}, composer);
                        TextStyleHolder repStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).labelSmall;
                        TextComposable.text(repText, null, ((ColorScheme) composerImpl.consume(colorsKey)).onSurfaceVariant, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, repStyle, composer, 0, 24960, 110586);
                    }
                }
                composerImpl.endReplaceableGroup(false);
                // Closes the details column node. Later ends close the header row, then the
                // column, then the outer row.
                composerImpl.endReplaceableGroup(true);
                float horizontalPadding = 16;
                float verticalPadding = 8;
                // Button content padding is 16 at the start and end and 8 at the top and bottom.
                PaddingValues buttonPadding = new PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                androidx.compose.runtime.internal.a buttonContent = ComposableLambdas.buttonContent;
                // The button's click runs the Function0 held in secondary, and its content comes
                // from a shared composable lambda.
                androidx.compose.material3.a.a((Function0) secondary, null, false, null, null, null, null, buttonPadding, buttonContent, composer, 817889280, 382);
                // Closes the header row node.
                composerImpl.endReplaceableGroup(true);
                // A group wraps the products section, so it can appear or disappear as the list
                // becomes non-empty or empty.
                composerImpl.startReplaceableGroup(-1636934489);
                // An empty product list adds no spacer, divider or rows. Otherwise the section
                // draws a 10-high spacer, a divider in the outline color at 20% alpha, a barWidth
                // (4) spacer, and then one productRow per product in list order.
                if (!booking.getProducts().isEmpty()) {
                    LoadingIndicator.Spacer(composer, SizeModifiers.height(modifierCompanion, 10));
                    ModifierUtils.divider(null, 0.0f, LongValue.withAlpha(0.2f, ((ColorScheme) composerImpl.consume(colorsKey)).outline), composer, 0, 3);
                    LoadingIndicator.Spacer(composer, SizeModifiers.height(modifierCompanion, barWidth));
                    Iterator<BookingProduct> it = booking.getProducts().iterator();
                    while (it.hasNext()) {
                        BookingProduct bookingProduct = it.next();
                        ModifierPolicies.productRow(bookingProduct, composer, 0);
                    }
                }
                composerImpl.endReplaceableGroup(false);
                // Closes the column and then the outer row; this order mirrors the order in which
                // they were opened.
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(true);
                return unit;
            }
            // Status card. The style comes from the SnackbarType ordinal and the message text from
            // secondary. This case never checks the changed flags, so it always runs its body.
            case 1: {
                IconContext iconContext = (IconContext) arg1;
                Composer composer = (Composer) arg2;
                ((Number) arg3).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // This group covers only the style selection and the first-time building of its
                // icon.
                composerImpl.startReplaceableGroup(-1905180918);
                // Ordinal 0 gives the bordered info style, 1 the check-circle style and 2 the
                // error style. Any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = ((SnackbarType) primary).ordinal();
                StatusStyle statusStyle;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        long background = ThemeColors.errorBackground;
                        // The icon tint here is a fixed color constant, not a theme color.
                        long iconTint = ColorUtils.color(4294954450L);
                        long textColor = LongValue.white;
                        ImageSource errorIcon = ColorOf.errorIcon;
                        // The error icon is built only while its static cache is null. After the
                        // first build it is stored, and later calls reuse the same ImageSource.
                        if (errorIcon == null) {
                            // The builder is given a 24 by 24 size and viewport, and the name
                            // string is passed along with them.
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            EmptyList emptyPath = EmptyListRef.emptyPath;
                            long black = LongValue.black;
                            ColorFilter2 colorFilter2 = new ColorFilter2(black);
                            PathBuilder pathBuilder = ComposeHelpers.pathBuilder(12.0f, 2.0f);
                            pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                            pathBuilder.reflectiveCurveTo(4.48f, 10.0f, 10.0f, 10.0f);
                            pathBuilder.reflectiveCurveTo(10.0f, -4.48f, 10.0f, -10.0f);
                            pathBuilder.arcTo(17.52f, 2.0f, 12.0f, 2.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(12.0f, 13.0f);
                            pathBuilder.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                            pathBuilder.lineTo(11.0f, 8.0f);
                            pathBuilder.relativeCurveTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                            pathBuilder.reflectiveCurveTo(1.0f, 0.45f, 1.0f, 1.0f);
                            pathBuilder.relativeVerticalLineTo(4.0f);
                            pathBuilder.relativeCurveTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(13.0f, 17.0f);
                            pathBuilder.relativeHorizontalLineTo(-2.0f);
                            pathBuilder.relativeVerticalLineTo(-2.0f);
                            pathBuilder.relativeHorizontalLineTo(2.0f);
                            pathBuilder.relativeVerticalLineTo(2.0f);
                            pathBuilder.close();
                            // All path nodes go into one path filled with black; the tint given to
                            // the icon later recolors it.
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, colorFilter2);
                            errorIcon = imageVectorBuilder.build();
                            // This write to the static field is what lets the null check above
                            // trigger only on first use.
                            ColorOf.errorIcon = errorIcon;
                        }
                        // The error style passes null as its border color, so the card gets no
                        // border.
                        statusStyle = new StatusStyle(background, iconTint, textColor, null, errorIcon);
                    } else {
                        long background = ThemeColors.brandPrimary;
                        long iconTint = ThemeColors.brandAccent;
                        long textColor = LongValue.white;
                        ImageSource checkCircleIcon = DrawingDefaults.checkCircleIcon;
                        // The check-circle icon uses the same build-once cache pattern, stored in
                        // DrawingDefaults.checkCircleIcon.
                        if (checkCircleIcon == null) {
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            EmptyList emptyPath = EmptyListRef.emptyPath;
                            long black = LongValue.black;
                            ColorFilter2 colorFilter2 = new ColorFilter2(black);
                            PathBuilder pathBuilder = ComposeHelpers.pathBuilder(12.0f, 2.0f);
                            pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                            pathBuilder.reflectiveCurveTo(4.48f, 10.0f, 10.0f, 10.0f);
                            pathBuilder.reflectiveCurveTo(10.0f, -4.48f, 10.0f, -10.0f);
                            pathBuilder.arcTo(17.52f, 2.0f, 12.0f, 2.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(9.29f, 16.29f);
                            pathBuilder.lineTo(5.7f, 12.7f);
                            pathBuilder.relativeCurveTo(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                            pathBuilder.relativeCurveTo(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                            pathBuilder.lineTo(10.0f, 14.17f);
                            pathBuilder.relativeLineTo(6.88f, -6.88f);
                            pathBuilder.relativeCurveTo(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                            pathBuilder.relativeCurveTo(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                            pathBuilder.relativeLineTo(-7.59f, 7.59f);
                            pathBuilder.relativeCurveTo(-0.38f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f);
                            pathBuilder.close();
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, colorFilter2);
                            checkCircleIcon = imageVectorBuilder.build();
                            DrawingDefaults.checkCircleIcon = checkCircleIcon;
                        }
                        // The success style also passes a null border and white text.
                        statusStyle = new StatusStyle(background, iconTint, textColor, null, checkCircleIcon);
                    }
                } else {
                    // The info style uses brandPrimary for both the icon tint and the text. Its
                    // border color is brandAccent wrapped in a LongValue, which makes it the only
                    // style with a non-null border.
                    long background = ThemeColors.infoBackground;
                    long foreground = ThemeColors.brandPrimary;
                    long border = ThemeColors.brandAccent;
                    LongValue borderValue = new LongValue(border);
                    // The info icon is cached the same way, in InfoIconCache.infoIcon.
                    ImageSource infoIcon = InfoIconCache.infoIcon;
                    if (infoIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyPath = EmptyListRef.emptyPath;
                        long black = LongValue.black;
                        ColorFilter2 colorFilter2 = new ColorFilter2(black);
                        PathBuilder pathBuilder = ComposeHelpers.pathBuilder(12.0f, 2.0f);
                        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder.reflectiveCurveTo(4.48f, 10.0f, 10.0f, 10.0f);
                        pathBuilder.reflectiveCurveTo(10.0f, -4.48f, 10.0f, -10.0f);
                        pathBuilder.arcTo(17.52f, 2.0f, 12.0f, 2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 17.0f);
                        pathBuilder.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.relativeVerticalLineTo(-4.0f);
                        pathBuilder.relativeCurveTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder.reflectiveCurveTo(1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder.relativeVerticalLineTo(4.0f);
                        pathBuilder.relativeCurveTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0f, 9.0f);
                        pathBuilder.relativeHorizontalLineTo(-2.0f);
                        pathBuilder.lineTo(11.0f, 7.0f);
                        pathBuilder.relativeHorizontalLineTo(2.0f);
                        pathBuilder.relativeVerticalLineTo(2.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, colorFilter2);
                        infoIcon = imageVectorBuilder.build();
                        InfoIconCache.infoIcon = infoIcon;
                    }
                    statusStyle = new StatusStyle(background, foreground, foreground, borderValue, infoIcon);
                }
                // The style is now chosen, and all three types share the layout below.
                composerImpl.endReplaceableGroup(false);
                Modifier fullWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                WeakHashMap viewMap = WindowInsetsCache.viewMap;
                // The full-width card is adjusted by the systemInsets value read from
                // LocalDensityHelper.current(composer).
                Modifier insetsModifier = ModifierPolicies.applyDensity(fullWidth, LocalDensityHelper.current(composer).systemInsets);
                // padding (12) is also the start padding of the message text beside the icon.
                float padding = 12;
                Modifier outerModifier = ModifierUtils.paddingSymmetric(insetsModifier, 16, padding);
                LayoutPolicy boxPolicy = BoxLayout.measurePolicy(ArrangementValues.topStart, false);
                int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context = composerImpl.compositionContext();
                Modifier materialized = androidx.compose.ui.b.c(composer, outerModifier);
                ComposeNodeFactory.nodeFactory.getClass();
                Function0 constructor = androidx.compose.ui.node.d.b;
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                ComposerUpdater.set(composer, setMeasurePolicy, boxPolicy);
                Function2 setContext = androidx.compose.ui.node.d.e;
                ComposerUpdater.set(composer, setContext, context);
                Integer keyHashBoxed = keyHash;
                Function2 setKeyHash = androidx.compose.ui.node.d.g;
                ComposerUpdater.setInt(composer, keyHashBoxed, setKeyHash);
                Function1 applyNode = androidx.compose.ui.node.d.h_2;
                ComposerUpdater.init(composer, applyNode);
                Function2 setModifier = androidx.compose.ui.node.d.d;
                ComposerUpdater.set(composer, setModifier, materialized);
                Modifier cardWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                float cornerRadius = DefaultSpacing.cornerRadius;
                // The shadow has elevation 8, corners of cornerRadius and black at 15% alpha. The
                // background and border use the same radius, so their outlines match.
                Modifier shadowed = ShadowModifier.shadow(cardWidth, 8, DpUnit.dp(cornerRadius), LongValue.withAlpha(0.15f, LongValue.black), 12);
                RoundedCornerShape shape = DpUnit.dp(cornerRadius);
                Modifier filled = ColorUtils.background(shadowed, statusStyle.background, shape);
                LongValue borderColor = statusStyle.borderColor;
                Modifier borderModifier;
                // A 1-wide border is added only when the style carries a border color, which means
                // only for the info style. Otherwise the modifier companion is chained, which adds
                // nothing.
                if (borderColor != null) {
                    RoundedCornerShape borderShape = DpUnit.dp(cornerRadius);
                    borderModifier = BorderModifier.border(modifierCompanion, 1, borderColor.value, borderShape);
                } else {
                    borderModifier = modifierCompanion;
                }
                // The border is chained after the background, and inner padding of 20 and 14 is
                // applied inside both.
                Modifier cardModifier = ModifierUtils.paddingSymmetric(filled.then(borderModifier), 20, 14);
                VerticalAlignment centerVertically = ArrangementValues.centerVertically;
                ColumnPositions rowPolicy = BoxAlign.create(DpUtils.start, centerVertically, composer, 48);
                int keyHash1 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context1 = composerImpl.compositionContext();
                Modifier materialized1 = androidx.compose.ui.b.c(composer, cardModifier);
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composer, setMeasurePolicy, rowPolicy);
                ComposerUpdater.set(composer, setContext, context1);
                ComposeHelpers.updateKey(keyHash1, composer, setKeyHash, composer, applyNode);
                ComposerUpdater.set(composer, setModifier, materialized1);
                // The icon box is 24 square.
                Modifier iconModifier = ModifierUtils.paddingEach(SizeModifiers.size(modifierCompanion, 24), 0.0f, 0.0f, 0, 0.0f, 11);
                IconComposable.icon(statusStyle.icon, null, iconModifier, statusStyle.iconTint, composer, 432, 0);
                // The text is 14 sp in medium weight with a 20 sp line height.
                long fontSize = FontSizeCalc.sp(14);
                FontWeight fontWeight = FontWeight.medium;
                long lineHeight = FontSizeCalc.sp(20);
                if (!(1.0f > 0.0)) {
                    Preconditions.check("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill set to true lets the text take all the row width left after
                // the icon.
                Modifier textModifier = ModifierUtils.paddingEach(new WeightModifier(1.0f, true), padding, 0.0f, 0.0f, 0.0f, 14);
                // The text is the String from secondary, drawn in the style's text color.
                TextComposable.text((String) secondary, textModifier, statusStyle.textColor, fontSize, fontWeight, 0L, null, lineHeight, 0, false, 0, 0, null, null, composer, 1597440, 48, 260008);
                // Closes the row and then the outer box.
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(true);
                return unit;
            }
            // Printer status row: an indicator, then a weighted column with a status label and,
            // when a PrinterInfo is present, the printer name.
            case 2: {
                ComposeScopeRef scopeRef = (ComposeScopeRef) arg1;
                Composer composer = (Composer) arg2;
                if ((((Number) arg3).intValue() & 17) == 16) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The row has padding 12 and spacing 10 between children, centered vertically.
                Modifier rowModifier = ModifierUtils.paddingAll(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 12);
                VerticalAlignment centerVertically = ArrangementValues.centerVertically;
                ColumnPositions rowPolicy = BoxAlign.create(DpUtils.spacedBy(10), centerVertically, composer, 54);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context = composerImpl.compositionContext();
                Modifier materialized = androidx.compose.ui.b.c(composer, rowModifier);
                ComposeNodeFactory.nodeFactory.getClass();
                Function0 constructor = androidx.compose.ui.node.d.b;
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                ComposerUpdater.set(composer, setMeasurePolicy, rowPolicy);
                Function2 setContext = androidx.compose.ui.node.d.e;
                ComposerUpdater.set(composer, setContext, context);
                Integer keyHashBoxed = keyHash;
                Function2 setKeyHash = androidx.compose.ui.node.d.g;
                ComposerUpdater.setInt(composer, keyHashBoxed, setKeyHash);
                Function1 applyNode = androidx.compose.ui.node.d.h_2;
                ComposerUpdater.init(composer, applyNode);
                Function2 setModifier = androidx.compose.ui.node.d.d;
                ComposerUpdater.set(composer, setModifier, materialized);
                PrinterStatus printerStatus = (PrinterStatus) primary;
                int ordinal = printerStatus.ordinal();
                // Ordinals 1 and 3 show a progress indicator, and every other ordinal shows the
                // printer icon. Each path sits in its own group with a distinct key, so switching
                // status swaps the content.
                if (ordinal != 1 && ordinal != 3) {
                    composerImpl.startReplaceableGroup(1453146443);
                    ImageSource printerIcon = PrinterIcons.printer();
                    int iconOrdinal = printerStatus.ordinal();
                    // Tint by ordinal: 2 and 4 take fixed colors and all others gray. For example,
                    // ordinal 0 fails both tests and gets LongValue.gray.
                    long iconTint = iconOrdinal != 2 ? iconOrdinal != 4 ? LongValue.gray : ColorUtils.color(4294198070L) : ColorUtils.color(4283215696L);
                    // The icon is 18 square, with the content description "Printer Status".
                    IconComposable.icon(printerIcon, "Printer Status", SizeModifiers.size(modifierCompanion, 18), iconTint, composer, 432, 0);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(1452683303);
                    Modifier progressModifier = SizeModifiers.size(modifierCompanion, 18);
                    float strokeWidth = 2;
                    long progressColor;
                    // The color comes from a remapping table indexed by ordinal, not from the
                    // ordinal itself. A table value of 1 gives one color and any other value the
                    // other color.
                    switch (PrinterStatusMappings.$EnumSwitchMapping$0[printerStatus.ordinal()]) {
                        case 1:
                            progressColor = ColorUtils.color(4294951175L);
                            break;
                        default:
                            progressColor = ColorUtils.color(4280391411L);
                            break;
                    }
                    // The indicator is 18 square like the icon in the other branch and has a
                    // stroke width of 2.
                    CircularProgress.indicator(progressModifier, progressColor, strokeWidth, 0L, 0, 0.0f, composer, 390, 56);
                    composerImpl.endReplaceableGroup(false);
                }
                if (!(1.0f > 0.0)) {
                    Preconditions.check("invalid weight; must be greater than zero");
                }
                // Weight 1 makes the text column fill the rest of the row after the indicator and
                // the 10 spacing.
                WeightModifier weightModifier = new WeightModifier(1.0f, true);
                MeasurePolicy columnPolicy = ColumnMeasurePolicy.create(DpUtils.top, ArrangementValues.start, composer, 0);
                int keyHash1 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context1 = composerImpl.compositionContext();
                Modifier materialized1 = androidx.compose.ui.b.c(composer, weightModifier);
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composer, setMeasurePolicy, columnPolicy);
                ComposerUpdater.set(composer, setContext, context1);
                ComposeHelpers.updateKey(keyHash1, composer, setKeyHash, composer, applyNode);
                ComposerUpdater.set(composer, setModifier, materialized1);
                int labelOrdinal = printerStatus.ordinal();
                PrinterInfo printerInfo = (PrinterInfo) secondary;
                String label;
                // Label by ordinal: 1 is connecting, 2 is connected or ready, 3 is printing, 4 is
                // error, and anything else is printer_none. Each lookup passes its own group key,
                // so the alternatives stay in separate groups.
                if (labelOrdinal != 1) {
                    if (labelOrdinal != 2) {
                        label = labelOrdinal != 3
                                ? labelOrdinal != 4 ? ComposeHelpers.stringRes(composerImpl, -1862679560, R.string.printer_none, composer, false)
                                : ComposeHelpers.stringRes(composerImpl, -1862681959, R.string.printer_error, composer, false)
                                : ComposeHelpers.stringRes(composerImpl, -1862684932, R.string.printer_printing, composer, false);
                    } else {
                        composerImpl.startReplaceableGroup(-1862693273);
                        int groupKey;
                        int resId;
                        // Ordinal 2 uses printer_connected when printerInfo is non-null and
                        // printer_ready when it is null.
                        if (printerInfo != null) {
                            groupKey = -1862692387;
                            resId = R.string.printer_connected;
                        } else {
                            groupKey = -1862690855;
                            resId = R.string.printer_ready;
                        }
                        label = ComposeHelpers.stringRes(composerImpl, groupKey, resId, composer, false);
                        composerImpl.endReplaceableGroup(false);
                    }
                } else {
                    label = ComposeHelpers.stringRes(composerImpl, -1862687818, R.string.connecting, composer, false);
                }
                CompositionLocalKey typographyKey = LocalTypography.key;
                TextStyleHolder labelStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).bodyMedium;
                FontWeight fontWeight = FontWeight.medium;
                // This group wraps the color choice, because only its last branch reads a
                // composition local.
                composerImpl.startReplaceableGroup(-1862672078);
                // The label color tests the enum constants by identity rather than by ordinal.
                // CONNECTED, CONNECTING, PRINTING and ERROR each take a fixed color also used
                // above, and any other status uses onSurfaceVariant.
                long labelColor = printerStatus == PrinterStatus.CONNECTED ? ColorUtils.color(4283215696L)
                        : printerStatus == PrinterStatus.CONNECTING ? ColorUtils.color(4294951175L)
                        : printerStatus == PrinterStatus.PRINTING ? ColorUtils.color(4280391411L)
                        : printerStatus == PrinterStatus.ERROR ? ColorUtils.color(4294198070L) : ((ColorScheme) composerImpl.consume(ColorsLocal.key)).onSurfaceVariant;
                composerImpl.endReplaceableGroup(false);
                TextComposable.text(label, null, labelColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 1572864, 0, 131002);
                composerImpl.startReplaceableGroup(-1862657487);
                // The printer name line appears only when printerInfo is non-null. Its group keeps
                // the slot layout stable when a printer appears or goes away.
                if (printerInfo != null) {
                    TextStyleHolder nameStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).bodySmall;
                    long nameColor = ((ColorScheme) composerImpl.consume(ColorsLocal.key)).onSurfaceVariant;
                    TextComposable.text(printerInfo.name, null, nameColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 0, 131066);
                }
                composerImpl.endReplaceableGroup(false);
                // Closes the text column and then the row.
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(true);
                return unit;
            }
            // Row offering to share all invoices as a PDF: a label, a spacer, then a switch row.
            case 3: {
                SectionContext sectionContext = (SectionContext) arg1;
                Composer composer = (Composer) arg2;
                if ((((Number) arg3).intValue() & 17) == 16) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                Modifier fullWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                CompositionLocalKey colorsKey = ColorsLocal.key;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                long surfaceVariant = ((ColorScheme) composerImpl.consume(colorsKey)).surfaceVariant;
                float smallSize = 8;
                // The background uses surfaceVariant with corner size smallSize (8), with padding
                // of 16 and 12 inside it. smallSize also sets the width of the spacer after the
                // label.
                Modifier rowModifier = ModifierUtils.paddingSymmetric(ColorUtils.background(fullWidth, surfaceVariant, DpUnit.dp(smallSize)), 16, 12);
                // Children are pushed to the end of the row and centered vertically.
                ColumnPositions rowPolicy = BoxAlign.create(DpUtils.end, ArrangementValues.centerVertically, composer, 54);
                int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context = composerImpl.compositionContext();
                Modifier materialized = androidx.compose.ui.b.c(composer, rowModifier);
                ComposeNodeFactory.nodeFactory.getClass();
                Function0 constructor = androidx.compose.ui.node.d.b;
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                // These are the same node setters as in the other cases, referenced inline rather
                // than through locals.
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.f, rowPolicy);
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.e, context);
                ComposerUpdater.setInt(composer, keyHash, androidx.compose.ui.node.d.g);
                ComposerUpdater.init(composer, androidx.compose.ui.node.d.h_2);
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.d, materialized);
                TextStyleHolder titleStyle = ((TypographyHolder) composerImpl.consume(LocalTypography.key)).labelMedium;
                TextComposable.text("Share All Invoices as PDF", null, ((ColorScheme) composerImpl.consume(colorsKey)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 131066);
                LoadingIndicator.Spacer(composer, SizeModifiers.width(smallSize));
                ShareState shareState = (ShareState) primary;
                // The switch row is enabled only while shareState.sharing is false, so it is
                // disabled while a share is in progress.
                boolean enabled = !shareState.sharing;
                // The switch content is a composable lambda built around the same ShareState,
                // created under a fixed key.
                androidx.compose.runtime.internal.a switchContent = ComposableLambdaFactory.create(399313513, new ContentLambda(shareState, 8), composer);
                // A click goes to the Function0 in secondary.
                ReportTable.switchRow((Function0) secondary, null, enabled, null, null, switchContent, composer, 1572864, 58);
                composerImpl.endReplaceableGroup(true);
                return unit;
            }
            case 4: {
                // Lists every entry of languageOptions, each with a selection flag and a
                // remembered click handler.
                LanguageEntry languageEntry = (LanguageEntry) arg1;
                Composer composer = (Composer) arg2;
                if ((((Number) arg3).intValue() & 17) == 16) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                for (LanguageOption languageOption : (List<LanguageOption>) LanguageSelectionKt.languageOptions) {
                    MutableState selectedCode = (MutableState) secondary;
                    // An option counts as selected when its code equals the current value of the
                    // selected-code state.
                    boolean selected = StringComparer.areEqual((String) selectedCode.getValue(), languageOption.code);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Every option uses the same group key, and the group holds only the
                    // remembered handler.
                    composerImpl.startReplaceableGroup(-1746271574);
                    MutableState mutableState = (MutableState) primary;
                    // Bitwise | is used rather than ||, so all three changed() calls run on each
                    // pass. Each call records its argument in the slot table, and skipping one
                    // would shift the slots read after it.
                    boolean changed = composerImpl.changed(mutableState) | composerImpl.changed(selectedCode) | composerImpl.changed(languageOption);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The handler is rebuilt when any input changed or when nothing is remembered
                    // yet, as on first composition. Otherwise the stored instance is reused, which
                    // keeps onClick the same object.
                    if (changed || rememberedValue == multiValueHolder) {
                        rememberedValue = new LanguageClickHandler(languageOption, mutableState, selectedCode);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceableGroup(false);
                    LanguageSelectionKt.LanguageItem(languageOption.label, selected, onClick, composerImpl, 0);
                }
                return unit;
            }
            // Paper-width chooser: a title, a row with one button per PrinterPaperWidth value, and
            // a description of the selected width.
            case 5: {
                ComposeScopeRef scopeRef = (ComposeScopeRef) arg1;
                Composer composer = (Composer) arg2;
                if ((((Number) arg3).intValue() & 17) == 16) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The column is padded by Spacing.large on every side.
                Modifier columnModifier = ModifierUtils.paddingAll(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), Spacing.large);
                MeasurePolicy columnPolicy = ColumnMeasurePolicy.create(DpUtils.top, ArrangementValues.start, composer, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context = composerImpl.compositionContext();
                Modifier materialized = androidx.compose.ui.b.c(composer, columnModifier);
                ComposeNodeFactory.nodeFactory.getClass();
                Function0 constructor = androidx.compose.ui.node.d.b;
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                ComposerUpdater.set(composer, setMeasurePolicy, columnPolicy);
                Function2 setContext = androidx.compose.ui.node.d.e;
                ComposerUpdater.set(composer, setContext, context);
                Integer keyHashBoxed = keyHash;
                Function2 setKeyHash = androidx.compose.ui.node.d.g;
                ComposerUpdater.setInt(composer, keyHashBoxed, setKeyHash);
                Function1 applyNode = androidx.compose.ui.node.d.h_2;
                ComposerUpdater.init(composer, applyNode);
                Function2 setModifier = androidx.compose.ui.node.d.d;
                ComposerUpdater.set(composer, setModifier, materialized);
                String title = StringResources.string(composer, R.string.paperWidth);
                CompositionLocalKey typographyKey = LocalTypography.key;
                TextStyleHolder titleStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).bodyMedium;
                FontWeight fontWeight = FontWeight.medium;
                TextComposable.text(title, null, ThemeColors.textPrimary, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1573248, 0, 131002);
                // gap (Spacing.medium) sets both the spacer under the title and the spacing
                // between the buttons.
                float gap = Spacing.medium;
                LoadingIndicator.Spacer(composer, SizeModifiers.height(modifierCompanion, gap));
                Modifier rowModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                ColumnPositions rowPolicy = BoxAlign.create(DpUtils.spacedBy(gap), ArrangementValues.top, composer, 6);
                int keyHash1 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context1 = composerImpl.compositionContext();
                Modifier materialized1 = androidx.compose.ui.b.c(composer, rowModifier);
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composer, setMeasurePolicy, rowPolicy);
                ComposerUpdater.set(composer, setContext, context1);
                ComposeHelpers.updateKey(keyHash1, composer, setKeyHash, composer, applyNode);
                ComposerUpdater.set(composer, setModifier, materialized1);
                composerImpl.startReplaceableGroup(756877864);
                // Buttons follow the order that values() returns, one button per value.
                PrinterPaperWidth[] printerPaperWidths = PrinterPaperWidth.values();
                int length = printerPaperWidths.length;
                PrinterPaperWidth selectedWidth = (PrinterPaperWidth) primary;
                for (int index = 0; index < length; index++) {
                    PrinterPaperWidth printerPaperWidth = printerPaperWidths[index];
                    // Selection is an identity comparison with the PrinterPaperWidth in primary.
                    boolean selected = printerPaperWidth == selectedWidth;
                    composerImpl.startReplaceableGroup(-1633490746);
                    Function1 onWidthSelected = (Function1) secondary;
                    // changed combines the callback and this value's ordinal, again with a
                    // non-short-circuit | so both checks run every time.
                    boolean changed = composerImpl.changed(onWidthSelected) | composerImpl.changed(printerPaperWidth.ordinal());
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == multiValueHolder) {
                        // The handler is a SwitchLambda that holds the callback and this width. It
                        // is rebuilt only when changed is true or nothing is remembered yet.
                        rememberedValue = new SwitchLambda(28, onWidthSelected, printerPaperWidth);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceableGroup(false);
                    if (!(1.0f > 0.0)) {
                        Preconditions.check("invalid weight; must be greater than zero");
                    }
                    WeightModifier weightModifier = new WeightModifier(1.0f, true);
                    RadioButtonColors colors;
                    // Selected buttons use brandContainer and brandPrimary colors, and the others
                    // use transparent and textSecondary. Each branch has its own group key.
                    if (selected) {
                        composerImpl.startReplaceableGroup(-1629110078);
                        PaddingValues contentPadding = ButtonColorDefaults.contentPadding;
                        colors = ButtonColorDefaults.colors(ThemeColors.brandContainer, ThemeColors.brandPrimary, composer, 12);
                        composerImpl.endReplaceableGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(-1628793134);
                        PaddingValues contentPadding = ButtonColorDefaults.contentPadding;
                        colors = ButtonColorDefaults.colors(LongValue.transparent, ThemeColors.textSecondary, composer, 12);
                        composerImpl.endReplaceableGroup(false);
                    }
                    // The border is 2 wide in brandBorder when selected and 1 wide in
                    // neutralBorder otherwise.
                    float borderWidth = selected ? (float) 2 : 1;
                    // Each button has weight 1, so all buttons share the row width equally after
                    // the gaps.
                    androidx.compose.material3.a.e(onClick, weightModifier, false, null, colors, InfoIconCache.borderStroke(borderWidth, selected ? ThemeColors.brandBorder : ThemeColors.neutralBorder), null,
                            ComposableLambdaFactory.create(1256742292, new ComposeBlockLambda(printerPaperWidth, selected, 3), composer), composer, 805306368, 428);
                }
                // Closes the loop's group and then the button row.
                composerImpl.endReplaceableGroup(false);
                composerImpl.endReplaceableGroup(true);
                LoadingIndicator.Spacer(composer, SizeModifiers.height(modifierCompanion, Spacing.small));
                // The description follows the selected ordinal: 0 gives the standard text and 1
                // the wide text. Any other ordinal throws NoWhenBranchMatchedException after the
                // buttons have been emitted.
                int widthOrdinal = selectedWidth.ordinal();
                String description;
                if (widthOrdinal != 0) {
                    if (widthOrdinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    description = "Wide receipt width (3.15 inches)";
                } else {
                    description = "Standard receipt width (2.25 inches)";
                }
                TextStyleHolder descriptionStyle = ((TypographyHolder) composerImpl.consume(LocalTypography.key)).bodySmall;
                TextComposable.text(description, null, ThemeColors.textMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 384, 0, 131066);
                // Closes the outer column.
                composerImpl.endReplaceableGroup(true);
                return unit;
            }
            // New farmer item. primary must be a String that Long.parseLong accepts, or
            // NumberFormatException is thrown. The parse runs on every composition that is not
            // skipped, and secondary is passed on as the Function2 argument.
            case 6: {
                SectionContext sectionContext = (SectionContext) arg1;
                Composer composer = (Composer) arg2;
                if ((((Number) arg3).intValue() & 17) == 16) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                NewFarmerItemKt.NewFarmerItem(Long.parseLong((String) primary), (Function2) secondary, null, null, composer, 0);
                return unit;
            }
            // Wrapper that renders the two composable lambdas in primary and secondary through
            // ConditionalRenderer.
            case 7: {
                ComposeScopeRef scopeRef = (ComposeScopeRef) arg1;
                Composer composer = (Composer) arg2;
                int flags = ((Number) arg3).intValue();
                // shouldRender is false only when bit 4 is set and bit 0 is clear, and forceBit
                // carries bit 0. shouldExecute decides from both, and when it declines,
                // skipToGroupEnd keeps the previous content. For example, flags 17 give
                // shouldRender true and forceBit 1.
                boolean shouldRender = (flags & 17) != 16;
                int forceBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceBit, shouldRender)) {
                    ConditionalRenderer.render((androidx.compose.runtime.internal.a) primary, (androidx.compose.runtime.internal.a) secondary, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Table header row: one cell per header String in primary, with weight and alignment
            // taken from the ColumnSpec at the same index in secondary.
            default: {
                SectionContext sectionContext = (SectionContext) arg1;
                Composer composer = (Composer) arg2;
                if ((((Number) arg3).intValue() & 17) == 16) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                CompositionLocalKey colorsKey = ColorsLocal.key;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The row background is the theme's primary color in a rectangle, and its height
                // is set by the minimum intrinsic height.
                Modifier rowModifier = IntrinsicSizeModifiers.heightMin(ColorUtils.background(modifierCompanion, ((ColorScheme) composerImpl.consume(colorsKey)).primary, DrawingDefaults.rectangleShape));
                ColumnPositions rowPolicy = BoxAlign.create(DpUtils.start, ArrangementValues.top, composer, 0);
                int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext context = composerImpl.compositionContext();
                Modifier materialized = androidx.compose.ui.b.c(composer, rowModifier);
                ComposeNodeFactory.nodeFactory.getClass();
                Function0 constructor = androidx.compose.ui.node.d.b;
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.f, rowPolicy);
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.e, context);
                ComposerUpdater.setInt(composer, keyHash, androidx.compose.ui.node.d.g);
                ComposerUpdater.init(composer, androidx.compose.ui.node.d.h_2);
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.d, materialized);
                // The group around the loop holds all the header cells emitted for this
                // composition.
                composerImpl.startReplaceableGroup(2060851518);
                Iterator iterator = ((List) primary).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // index goes negative only if it wraps past Integer.MAX_VALUE. That case goes
                    // to throwIndexOverflow, and the throw null after it stops the loop either
                    // way.
                    if (index < 0) {
                        CollectionHelpers.throwIndexOverflow();
                        throw null;
                    }
                    String header = (String) next;
                    List columns = (List) secondary;
                    // secondary must hold at least as many ColumnSpec entries as there are
                    // headers, or get throws IndexOutOfBoundsException. For example, three headers
                    // need specs at indexes 0, 1 and 2.
                    float weight = ((ColumnSpec) columns.get(index)).weight;
                    CompositionLocalKey cellColorsKey = ColorsLocal.key;
                    // The header text uses onPrimary, which pairs with the primary background of
                    // the row.
                    ReportTable.tableCell(null, header, weight, ((ColorScheme) ((ComposerImpl) composer).consume(cellColorsKey)).onPrimary, ((ColumnSpec) columns.get(index)).alignment, false, true, composer, 12582918, 33);
                    index = nextIndex;
                }
                composerImpl.endReplaceableGroup(false);
                // Closes the row node.
                composerImpl.endReplaceableGroup(true);
                return unit;
            }
        }
    }

    /**
     * Shortcut constructor for the share-invoices row. It fixes caseIndex at 3, so primary is the
     * ShareState and secondary the click callback.
     */
    public ScreenContentLambda(Function0 secondary, ShareState primary) {
        this.caseIndex = 3;
        this.secondary = secondary;
        this.primary = primary;
    }
}
