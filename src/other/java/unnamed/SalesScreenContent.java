/*
 * Supplies six composable bodies behind one invoke entry point: caseIndex picks the body, and the
 * three untyped fields are cast to whatever that body needs. Case 0 draws a bookings screen that
 * switches among loading, error and loaded states and groups loaded bookings by booking date into
 * a lazy list. Case 1 lays an animated placeholder over an empty text field, case 2 shows a shop
 * location card with a button, case 3 a migration notice, case 4 a printer status row, and case 5
 * a dismiss button plus an optional chat-help button. Each body first checks its changed flags to
 * see whether it may skip, then emits layout nodes through the same prepare, create-or-reuse and
 * set-properties steps, closing nodes and groups in reverse order of opening.
 */
package unnamed;

import android.content.Context;

import com.melnotro.R;
import com.calnelin.app.models.Booking;
import com.calnelin.app.util.PrinterStatus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds one body selector and three arguments whose real types depend on caseIndex. Nothing checks
 * at construction that the arguments fit the chosen body, so a mismatch only surfaces as a
 * ClassCastException when invoke runs that body. Instances keep no mutable state of their own;
 * anything remembered between compositions lives in the composer's slot table through
 * rememberedValue and updateRememberedValue.
 */
public final class SalesScreenContent implements ComposableContent {

    /**
     * Read by every body: a MutableState of bookings UI state (0), a MutableState of text (1), the
     * latitude Double (2), a ScrollState (3), nullable printer info (4) or a nullable phone string
     * (5).
     */
    public final Object dataState;
    /**
     * A Function0 run by a button in cases 0, 2, 4 and 5; in case 1 it is the placeholder List and
     * in case 3 the Context handed to the click handler.
     */
    public final Object callback;
    /**
     * A MutableState handed to the list content (0), a placeholder state (1), the longitude Double
     * (2), the migration value (3), the PrinterStatus (4) or the Context for the chat handler (5).
     */
    public final Object extraState;
    /**
     * Selects the body in invoke; 0 to 4 map to the matching method and any other value falls
     * through to case_5.
     */
    public final int caseIndex;

    /**
     * Argument order here is callback, dataState, extraState, whereas the last constructor takes
     * dataState, extraState, callback, so a caller must match the order of the overload it picks
     * or the fields get swapped without any error until invoke casts them.
     */
    public SalesScreenContent(Function0 callback, Object dataState, Object extraState, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.dataState = dataState;
        this.extraState = extraState;
    }

    /**
     * Fixes caseIndex at 0, the bookings screen, whose body casts dataState and extraState to
     * MutableState and callback to Function0; this overload's parameter types already match those
     * casts.
     */
    public SalesScreenContent(MutableState dataState, Function0 callback, MutableState extraState) {
        this.caseIndex = 0;
        this.dataState = dataState;
        this.callback = callback;
        this.extraState = extraState;
    }

    /**
     * Used where the callback slot holds something other than a Function0, as in cases 1 and 3
     * where it carries a List or a Context.
     */
    public SalesScreenContent(Object dataState, Object extraState, Object callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dataState = dataState;
        this.extraState = extraState;
        this.callback = callback;
    }

    /**
     * Dispatches on caseIndex and casts composer to Composer and changedFlags to Number before the
     * body runs. A wrong argument type fails with ClassCastException inside the try and is passed
     * on unchanged. For example caseIndex 7 or -1 both run case_5, since only 0 through 4 have
     * their own branch.
     */
    @Override
    public Object invoke(Object arg, Object composer, Object changedFlags) {
        try {
        switch (this.caseIndex) {
            case 0:
                return this.case_0(arg, (Composer) composer, (Number) changedFlags);
            case 1:
                return this.case_1(arg, (Composer) composer, (Number) changedFlags);
            case 2:
                return this.case_2(arg, (Composer) composer, (Number) changedFlags);
            case 3:
                return this.case_3(arg, (Composer) composer, (Number) changedFlags);
            case 4:
                return this.case_4(arg, (Composer) composer, (Number) changedFlags);
            default:
                return this.case_5(arg, (Composer) composer, (Number) changedFlags);
        }
        } catch (Throwable ex) {
            // rethrow throws the original object, so checked exceptions such as the
            // UnsupportedEncodingException declared by case_5 leave invoke without wrapping; the
            // throw keyword here only satisfies the compiler, because rethrow never returns.
            throw SalesScreenContent.rethrow(ex);
        }
    }

    /**
     * Draws the bookings screen inside the padding arg supplies: a full-size box whose content
     * depends on the current BookingsUiState. Loading shows a centred spinner and text, error
     * shows the message in the error colour, and loaded shows a header with the
     * sell-without-booking button followed by either an empty state or a lazy list of bookings
     * grouped by date. Any other state type throws after balancing its group.
     */
    private Object case_0(Object arg, Composer composer, Number changedFlags) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        EmptyMarker empty = ComposerCompanion.EMPTY;
        Unit unit = Unit.INSTANCE;
        PaddingValues paddingValues = (PaddingValues) arg;
        int flags = changedFlags.intValue();
        // If bits 2 and 4 of flags are both clear, the change of paddingValues is folded in as 4
        // when changed or 2 when not. Skipping is then tried only when flags & 0x13 equals 18,
        // meaning bit 16 set, bit 2 set and bit 1 clear. Example: flags 16 with unchanged padding
        // becomes 18, 18 & 0x13 is 18, so the body is skipped if the composer is skipping; flags
        // 16 with changed padding becomes 20, which gives 16 and forces a full run.
        if ((((flags & 6) == 0 ? flags | (((ComposerImpl) composer).changed(paddingValues) ? 4 : 2) : flags) & 0x13) == 18) {
            ComposerImpl skipComposer = (ComposerImpl) composer;
            if (skipComposer.skipping()) {
                skipComposer.skipToGroupEnd();
                return unit;
            }
        }
        // Padding from arg is applied first and fill-max-size after it, so the box fills the space
        // left inside the padding.
        Modifier paddedModifier = ModifierUtils.padding(modifier, paddingValues);
        FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
        Modifier boxModifier = paddedModifier.then(fillMaxSize);
        MeasurePolicy boxPolicy = BoxMeasurePolicy.boxPolicy(ArrangementValues.BOX_ALIGNMENT, false);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The key hash and current context are captured before the node is created or reused,
        // since the setters below store them onto that node.
        int boxKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext boxLocals = composerImpl.currentContext();
        Modifier boxMaterialized = androidx.compose.ui.b.c(composer, boxModifier);
        Function0 constructor = androidx.compose.ui.node.d.b;
        // Node emission follows a fixed order that every node in this file repeats: prepare, then
        // create a fresh node when inserting or reuse the existing one, then set measure policy,
        // locals, key hash, run the apply step, and finally the materialized modifier. Reordering
        // these steps or skipping the reuse branch would let the node and the slot table drift
        // apart.
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
        Updater.set(composer, setMeasurePolicy, boxPolicy);
        Function2 setLocals = androidx.compose.ui.node.d.e;
        Updater.set(composer, setLocals, boxLocals);
        Integer boxKeyHashValue = boxKeyHash;
        Function2 setKeyHash = androidx.compose.ui.node.d.g;
        Updater.setCompositeKeyHash(composer, boxKeyHashValue, setKeyHash);
        Function1 applyNode = androidx.compose.ui.node.d.h_2;
        Updater.runApply(composer, applyNode);
        Function2 setModifier = androidx.compose.ui.node.d.d;
        Updater.set(composer, setModifier, boxMaterialized);
        // The state is read once and the three branches below all test this same value, so one
        // composition never mixes two states.
        BookingsUiState value = (BookingsUiState) ((MutableState) this.dataState).getValue();
        boolean loading = value instanceof BookingsLoading;
        HorizontalAlignment centerHorizontally = ArrangementValues.CENTER_HORIZONTALLY;
        if (loading) {
            // Each branch opens its own replaceable group with a distinct key, so switching
            // between loading, error and loaded replaces that branch's content instead of reusing
            // the nodes of another branch.
            composerImpl.startReplaceableGroup(291707649);
            ColumnPolicy loadingPolicy = ColumnMeasurePolicy.columnPolicy(Arrangements.CENTER, centerHorizontally, composer, 54);
            int loadingKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext loadingLocals = composerImpl.currentContext();
            Modifier loadingMaterialized = androidx.compose.ui.b.c(composer, fillMaxSize);
            composerImpl.prepareNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composer, setMeasurePolicy, loadingPolicy);
            Updater.set(composer, setLocals, loadingLocals);
            ComposeHelpers.applyKeyHash(loadingKeyHash, composer, setKeyHash, composer, applyNode);
            Updater.set(composer, setModifier, loadingMaterialized);
            // Circular progress indicator with every optional argument left at its default.
            ProgressIndicator.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            // 12 units of vertical space separate the spinner from the loading text.
            LoadingIndicator.spacer(composer, SizeModifiers.height(modifier, 12));
            String loadingText = StringResources.stringResource(composer, R.string.loading_bookings);
            CompositionLocalKey typographyKey = LocalTypography.CURRENT;
            TextStyleHolder bodyMedium = ((TypographyHolder) composerImpl.consume(typographyKey)).bodyMedium;
            TextComposable.text(loadingText, null, ((ThemeColorScheme) composerImpl.consume(LocalColorScheme.CURRENT)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0,
                    0, 131066);
            // endGroup(true) closes the column node and endGroup(false) the replaceable group, in
            // the reverse of their opening order.
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
        } else if (value instanceof BookingsError) {
            composerImpl.startReplaceableGroup(292501590);
            // Padding of 24 is applied after fill-max-size, so the error column fills the box and
            // keeps its text 24 units from each edge.
            Modifier errorModifier = ModifierUtils.paddingAll(fillMaxSize, 24);
            ColumnPolicy errorPolicy = ColumnMeasurePolicy.columnPolicy(Arrangements.CENTER, centerHorizontally, composer, 54);
            int errorKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext errorLocals = composerImpl.currentContext();
            Modifier errorMaterialized = androidx.compose.ui.b.c(composer, errorModifier);
            composerImpl.prepareNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composer, setMeasurePolicy, errorPolicy);
            Updater.set(composer, setLocals, errorLocals);
            ComposeHelpers.applyKeyHash(errorKeyHash, composer, setKeyHash, composer, applyNode);
            Updater.set(composer, setModifier, errorMaterialized);
            // The error text is taken straight from the state's message field with no fallback, so
            // an empty message renders as empty text.
            String message = ((BookingsError) value).message;
            CompositionLocalKey typographyKey = LocalTypography.CURRENT;
            TextStyleHolder bodyLarge = ((TypographyHolder) composerImpl.consume(typographyKey)).bodyLarge;
            TextComposable.text(message, null, ((ThemeColorScheme) composerImpl.consume(LocalColorScheme.CURRENT)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyLarge, composer,
                    0, 0, 131066);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
        } else {
            if (!(value instanceof BookingsLoaded)) {
                // An unknown state still opens and closes an empty group so the composer's groups
                // stay balanced before the exception leaves the method.
                composerImpl.startReplaceableGroup(979244250);
                composerImpl.endGroup(false);
                throw new NoWhenBranchMatchedException();
            }
            composerImpl.startReplaceableGroup(293338683);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = ArrangementValues.START;
            // The loaded content stacks from the top and aligns to the start, unlike the centred
            // loading and error columns.
            ColumnPolicy contentPolicy = ColumnMeasurePolicy.columnPolicy(top, start, composer, 0);
            int contentKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext contentLocals = composerImpl.currentContext();
            Modifier contentMaterialized = androidx.compose.ui.b.c(composer, fillMaxSize);
            composerImpl.prepareNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composer, setMeasurePolicy, contentPolicy);
            Updater.set(composer, setLocals, contentLocals);
            ComposeHelpers.applyKeyHash(contentKeyHash, composer, setKeyHash, composer, applyNode);
            Updater.set(composer, setModifier, contentMaterialized);
            float horizontalPadding = 12;
            float verticalPadding = 10;
            // The header sits 12 units in from the sides and 10 from top and bottom; both values
            // are reused further down, so changing them also changes the empty-state spacer and
            // the list spacing.
            Modifier headerModifier = ModifierUtils.paddingSymmetric(modifier, horizontalPadding, verticalPadding);
            ColumnPolicy headerPolicy = ColumnMeasurePolicy.columnPolicy(top, start, composer, 0);
            int headerKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext headerLocals = composerImpl.currentContext();
            Modifier headerMaterialized = androidx.compose.ui.b.c(composer, headerModifier);
            composerImpl.prepareNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composer, setMeasurePolicy, headerPolicy);
            Updater.set(composer, setLocals, headerLocals);
            ComposeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, applyNode);
            Updater.set(composer, setModifier, headerMaterialized);
            // The sell-without-booking button runs callback on click and is shown whenever
            // bookings are loaded, whether or not the list is empty.
            LoadingIndicator.primaryButton(null, StringResources.stringResource(composer, R.string.sell_without_booking), false, false, (Function0) this.callback, composer, 0, 13);
            String note = StringResources.stringResource(composer, R.string.sell_without_booking_note);
            TextStyleHolder bodySmall = ViewModelResolver.typography(composer).bodySmall;
            long noteColor = ViewModelResolver.colorScheme(composer).onSurfaceVariant;
            float smallPadding = 4;
            // The note gets 4 for the first three padding values and 0 for the fourth, drawn in
            // the muted onSurfaceVariant colour.
            TextComposable.text(note, ModifierUtils.paddingDefault(modifier, smallPadding, smallPadding, smallPadding, 0.0F, 8), noteColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    bodySmall, composer, 0, 0, 131064);
            // Closes the header column, so the divider below belongs to the content column and
            // spans its full width rather than the padded header.
            composerImpl.endGroup(true);
            // The divider uses the outline colour at 20 percent alpha.
            ModifierUtils.divider(null, 0.0F, LongValue.withAlpha(0.2F, ViewModelResolver.colorScheme(composer).outline), composer, 0, 3);
            BookingsLoaded loaded = (BookingsLoaded) value;
            // An empty bookings list shows a centred icon, title and hint in place of the list;
            // the header above stays visible either way.
            if (loaded.bookings.isEmpty()) {
                composerImpl.startReplaceableGroup(-504684080);
                Modifier emptyModifier = ModifierUtils.paddingAll(ComposeScopeRef.scopeModifier(), 24);
                ColumnPolicy emptyPolicy = ColumnMeasurePolicy.columnPolicy(Arrangements.CENTER, centerHorizontally, composer, 54);
                int emptyKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext emptyLocals = composerImpl.currentContext();
                Modifier emptyMaterialized = androidx.compose.ui.b.c(composer, emptyModifier);
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composer, setMeasurePolicy, emptyPolicy);
                Updater.set(composer, setLocals, emptyLocals);
                ComposeHelpers.applyKeyHash(emptyKeyHash, composer, setKeyHash, composer, applyNode);
                Updater.set(composer, setModifier, emptyMaterialized);
                VectorIcon emptyIcon = ImageSourceFactory.emptyStateIcon();
                long iconColor = ViewModelResolver.colorScheme(composer).onSurfaceVariant;
                // The empty-state icon is 48 units square and tinted with onSurfaceVariant.
                IconComposable.icon(emptyIcon, null, SizeModifiers.size(modifier, 48), iconColor, composer, 432, 0);
                // Reuses horizontalPadding, so this gap between icon and title is 12 units.
                LoadingIndicator.spacer(composer, SizeModifiers.height(modifier, horizontalPadding));
                String emptyTitle = StringResources.stringResource(composer, R.string.no_open_bookings);
                TextStyleHolder titleMedium = ViewModelResolver.typography(composer).titleMedium;
                TextComposable.text(emptyTitle, null, ViewModelResolver.colorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 0, 0,
                        131066);
                String emptyHint = StringResources.stringResource(composer, R.string.no_open_bookings_hint);
                TextStyleHolder bodyMedium = ViewModelResolver.typography(composer).bodyMedium;
                long hintColor = ViewModelResolver.colorScheme(composer).onSurfaceVariant;
                TextComposable.text(emptyHint, ModifierUtils.paddingDefault(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13), hintColor, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, null, bodyMedium, composer, 48, 0, 131064);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                // The outer group wraps the list branch; the two inner groups each guard one
                // remembered value and are closed before the list is emitted.
                composerImpl.startReplaceableGroup(-502977716);
                composerImpl.startReplaceableGroup(5004770);
                Iterable bookings = loaded.bookings;
                // The grouping below is recomputed only when the bookings iterable is reported
                // changed or no value was remembered yet; otherwise the earlier grouped list is
                // reused as-is.
                boolean bookingsChanged = composerImpl.changed(bookings);
                Object grouped = composerImpl.rememberedValue();
                if (bookingsChanged || grouped == empty) {
                    // Group bookings by their booking date, keeping first-seen order, then sort the groups
                    LinkedHashMap map = new LinkedHashMap<>();
                    // For bookings A dated d1, B dated d2 and C dated d1, the map ends as d1 to
                    // [A, C] and d2 to [B]; within a date, bookings keep their input order.
                    for (Object booking : bookings) {
                        String bookedOn = ((Booking) booking).getBookedOn();
                        Object group = map.get(bookedOn);
                        // A booking whose date is null is grouped under the null key, which
                        // LinkedHashMap accepts, rather than being skipped.
                        if (group == null) {
                            group = new ArrayList<>();
                            map.put(bookedOn, group);
                        }
                        ((List) group).add(booking);
                    }
                    Iterable entries = (Iterable) map.entrySet();
                    // The sorted entry list replaces grouped and is stored, so later compositions
                    // with the same bookings get back this same list instance.
                    grouped = kotlin.collections.a.n0(new IndexedComparator(8), entries);
                    composerImpl.updateRememberedValue(grouped);
                }
                List groupedBookings = (List) grouped;
                composerImpl.endGroup(false);
                // The list is inset 12 units horizontally with no vertical inset.
                Modifier listModifier = ModifierUtils.paddingSymmetricDefault(ComposeScopeRef.scopeModifier(), horizontalPadding, 0.0F, 2);
                // Only the fourth padding value is non-zero, 16, so the list content gets extra
                // space at one edge while the others stay at 0.
                ContentPadding listPadding = ModifierUtils.paddingValuesDefault(0.0F, 0.0F, 0.0F, 16, 7);
                // Rows are spaced by verticalPadding, 10 units.
                SpacedArrangement itemSpacing = Arrangements.spacedBy(verticalPadding);
                composerImpl.startReplaceableGroup(-1633490746);
                // The item content is rebuilt only when the grouped list is a different instance;
                // since that list is itself remembered, this happens only after the bookings
                // change.
                boolean listChanged = composerImpl.changedInstance(groupedBookings);
                Object content = composerImpl.rememberedValue();
                if (listChanged || content == empty) {
                    // The item content gets the grouped entries and the extraState MutableState,
                    // so whatever that state holds is shared with every row the list draws.
                    content = new LazyItemsContent(3, groupedBookings, (MutableState) this.extraState);
                    composerImpl.updateRememberedValue(content);
                }
                Function1 listContent = (Function1) content;
                composerImpl.endGroup(false);
                ModifierUtils.lazyColumn(listModifier, null, listPadding, itemSpacing, null, null, false, null, listContent, composer, 24960, 490);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
        }
        composerImpl.endGroup(true);
        return unit;
    }

    /**
     * Decorates a text field: while the text state is empty it animates the current placeholder
     * from the list held in callback, then always invokes the inner text field passed as arg. The
     * placeholder is composed before the field, inside its own group.
     */
    private Object case_1(Object arg, Composer composer, Number changedFlags) {
        EmptyMarker empty = ComposerCompanion.EMPTY;
        Unit unit = Unit.INSTANCE;
        Function2 innerTextField = (Function2) arg;
        int flags = changedFlags.intValue();
        // Same rule as case 0, but it tests the inner text field lambda by instance: bits 2 and 4
        // clear means 4 is added if it changed and 2 if not.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).changedInstance(innerTextField) ? 4 : 2;
        }
        // Skipping needs bit 16 set, bit 2 set and bit 1 clear after the merge above, for example
        // 16 merged with an unchanged field giving 18.
        if ((flags & 0x13) == 18) {
            ComposerImpl skipComposer = (ComposerImpl) composer;
            if (skipComposer.skipping()) {
                skipComposer.skipToGroupEnd();
                return unit;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1638458883);
        // The animated placeholder is only shown while the field is empty
        if (((TextCursor) ((MutableState) this.dataState).getValue()).annotatedString.text.length() == 0) {
            // The placeholder state's current index is the target the animation switches to; a new
            // index animates from the old placeholder to the new one.
            Integer placeholderIndex = ((PlaceholderState) this.extraState).currentIndex();
            composerImpl.startReplaceableGroup(1849434622);
            Object spec = composerImpl.rememberedValue();
            // The transition spec is remembered with no key, so it is built once per slot and kept
            // for the life of this composition.
            if (spec == empty) {
                spec = new TransitionSpecLambda(25);
                composerImpl.updateRememberedValue(spec);
            }
            Function1 transitionSpec = (Function1) spec;
            composerImpl.endGroup(false);
            // The animation is labelled placeholder_animation, and its content lambda is keyed and
            // built from the callback list so it can pick the placeholder for each animated index.
            androidx.compose.animation.a.b(placeholderIndex, null, transitionSpec, null, "placeholder_animation", null,
                    ComposableLambdas.composableLambda(-388570716, new PlaceholderItems((List) this.callback, 1), composerImpl), composerImpl, 1597824, 42);
        }
        // The group is closed on both paths, so typing text removes the placeholder without
        // disturbing the slots that follow.
        composerImpl.endGroup(false);
        // Only the bits in 0xe are passed on to the inner field; for example merged flags 18 pass
        // 2 and 20 pass 4, while bits 1 and 16 are dropped.
        innerTextField.invoke(composerImpl, flags & 0xe);
        return unit;
    }

    /**
     * Shows the shop sale location: a centred icon, a title, a tinted card with latitude and
     * longitude rows, and a full-width button that runs callback. Coordinates come from dataState
     * and extraState as nullable Doubles.
     */
    private Object case_2(Object arg, Composer composer, Number changedFlags) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // With no parameter to compare, only bits 1 and 16 matter: 16 lets a skipping composer
        // skip, while 17 or 0 forces a full run.
        if ((changedFlags.intValue() & 0x11) == 16) {
            ComposerImpl skipComposer = (ComposerImpl) composer;
            if (skipComposer.skipping()) {
                skipComposer.skipToGroupEnd();
                return unit;
            }
        }
        // Full width with 20 units of padding; children are spaced 16 apart.
        Modifier columnModifier = ModifierUtils.paddingAll(SizeModifiers.fillMaxWidth(modifier, 1.0F), 20);
        float largeSpacing = 16;
        SpacedArrangement columnSpacing = Arrangements.spacedBy(largeSpacing);
        HorizontalAlignment start = ArrangementValues.START;
        ColumnPolicy columnPolicy = ColumnMeasurePolicy.columnPolicy(columnSpacing, start, composer, 6);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int columnKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext columnLocals = composerImpl.currentContext();
        Modifier columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier);
        Function0 constructor = androidx.compose.ui.node.d.b;
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
        Updater.set(composer, setMeasurePolicy, columnPolicy);
        Function2 setLocals = androidx.compose.ui.node.d.e;
        Updater.set(composer, setLocals, columnLocals);
        Integer columnKeyHashValue = columnKeyHash;
        Function2 setKeyHash = androidx.compose.ui.node.d.g;
        Updater.setCompositeKeyHash(composer, columnKeyHashValue, setKeyHash);
        Function1 applyNode = androidx.compose.ui.node.d.h_2;
        Updater.runApply(composer, applyNode);
        Function2 setModifier = androidx.compose.ui.node.d.d;
        Updater.set(composer, setModifier, columnMaterialized);
        Modifier iconRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
        RowMeasurePolicy iconRowPolicy = BoxAlign.rowPolicy(Arrangements.CENTER, ArrangementValues.CENTER_VERTICALLY, composer, 54);
        int iconRowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext iconRowLocals = composerImpl.currentContext();
        Modifier iconRowMaterialized = androidx.compose.ui.b.c(composer, iconRowModifier);
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, iconRowPolicy);
        Updater.set(composer, setLocals, iconRowLocals);
        ComposeHelpers.applyKeyHash(iconRowKeyHash, composer, setKeyHash, composer, applyNode);
        Updater.set(composer, setModifier, iconRowMaterialized);
        // iconSize is also used as the button height below, so changing it changes both.
        float iconSize = 48;
        // The icon surface is 48 square with a rounded shape, tinted with primary at 10 percent
        // alpha.
        SurfaceComposable.surface(SizeModifiers.size(modifier, iconSize), DpUnit.roundedPercent(24), LongValue.withAlpha(0.1F, ViewModelResolver.colorScheme(composer).primary), 0L, 0.0F, 0.0F, LocationComposables.ICON, composer, 12582918, 120);
        composerImpl.endGroup(true);
        TextStyleHolder titleMedium = ViewModelResolver.typography(composer).titleMedium;
        TextOverflowValues bold = TextOverflowValues.BOLD;
        long titleColor = ViewModelResolver.colorScheme(composer).onSurface;
        // The title is a hard-coded English string rather than a string resource, so it is not
        // translated with the rest of the screen.
        TextComposable.text("Your shop sale location is:", SizeModifiers.fillMaxWidth(modifier, 1.0F), titleColor, 0L, bold, 0L, new TextAlignment(3), 0L, 0, false,
                0, 0, null, titleMedium, composer, 1572918, 0, 129976);
        // The background with primary at 5 percent alpha is applied before the 16-unit padding, so
        // the tint covers the padded area and the rows sit inside it.
        Modifier cardModifier = ModifierUtils.paddingAll(ColorUtils.background(SizeModifiers.fillMaxWidth(modifier, 1.0F), LongValue.withAlpha(0.05F, ViewModelResolver.colorScheme(composer).primary), DpUnit.roundedPercent(12)), largeSpacing);
        float smallSpacing = 8;
        ColumnPolicy cardPolicy = ColumnMeasurePolicy.columnPolicy(Arrangements.spacedBy(smallSpacing), start, composer, 6);
        int cardKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext cardLocals = composerImpl.currentContext();
        Modifier cardMaterialized = androidx.compose.ui.b.c(composer, cardModifier);
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, cardPolicy);
        Updater.set(composer, setLocals, cardLocals);
        ComposeHelpers.applyKeyHash(cardKeyHash, composer, setKeyHash, composer, applyNode);
        Updater.set(composer, setModifier, cardMaterialized);
        Modifier latitudeRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
        SpacingArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
        VerticalAlignment top = ArrangementValues.TOP;
        // Space-between puts the label at the start of the row and its value at the end.
        RowMeasurePolicy latitudeRowPolicy = BoxAlign.rowPolicy(spaceBetween, top, composer, 6);
        int latitudeRowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext latitudeRowLocals = composerImpl.currentContext();
        Modifier latitudeRowMaterialized = androidx.compose.ui.b.c(composer, latitudeRowModifier);
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, latitudeRowPolicy);
        Updater.set(composer, setLocals, latitudeRowLocals);
        ComposeHelpers.applyKeyHash(latitudeRowKeyHash, composer, setKeyHash, composer, applyNode);
        Updater.set(composer, setModifier, latitudeRowMaterialized);
        TextStyleHolder latitudeLabelStyle = ViewModelResolver.typography(composer).bodyMedium;
        TextOverflowValues medium = TextOverflowValues.MEDIUM;
        TextComposable.text("Latitude:", null, ViewModelResolver.colorScheme(composer).onSurface, 0L, medium, 0L, null, 0L, 0, false, 0, 0, null, latitudeLabelStyle, composer, 1572870,
                0, 131002);
        Double latitude = (Double) this.dataState;
        String latitudeText;
        // A null latitude shows the fixed text Not available; a non-null value is shown with
        // Double.toString, for example 52.5 prints as 52.5.
        if (latitude == null || (latitudeText = latitude.toString()) == null) {
            latitudeText = "Not available";
        }
        TextStyleHolder latitudeValueStyle = ViewModelResolver.typography(composer).bodyMedium;
        TextComposable.text(latitudeText, null, ViewModelResolver.colorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, latitudeValueStyle, composer, 0, 0, 131066);
        // Closes the latitude row; the longitude row repeats the same layout in the same card.
        composerImpl.endGroup(true);
        Modifier longitudeRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
        RowMeasurePolicy longitudeRowPolicy = BoxAlign.rowPolicy(spaceBetween, top, composer, 6);
        int longitudeRowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext longitudeRowLocals = composerImpl.currentContext();
        Modifier longitudeRowMaterialized = androidx.compose.ui.b.c(composer, longitudeRowModifier);
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, longitudeRowPolicy);
        Updater.set(composer, setLocals, longitudeRowLocals);
        ComposeHelpers.applyKeyHash(longitudeRowKeyHash, composer, setKeyHash, composer, applyNode);
        Updater.set(composer, setModifier, longitudeRowMaterialized);
        TextStyleHolder longitudeLabelStyle = ViewModelResolver.typography(composer).bodyMedium;
        TextComposable.text("Longitude:", null, ViewModelResolver.colorScheme(composer).onSurface, 0L, medium, 0L, null, 0L, 0, false, 0, 0, null, longitudeLabelStyle, composer,
                1572870, 0, 131002);
        Double longitude = (Double) this.extraState;
        String longitudeText;
        // The same null fallback as latitude, applied to extraState.
        if (longitude == null || (longitudeText = longitude.toString()) == null) {
            longitudeText = "Not available";
        }
        TextStyleHolder longitudeValueStyle = ViewModelResolver.typography(composer).bodyMedium;
        TextComposable.text(longitudeText, null, ViewModelResolver.colorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, longitudeValueStyle, composer, 0, 0, 131066);
        // First close ends the longitude row and the second ends the card, so the button below is
        // a direct child of the outer column.
        composerImpl.endGroup(true);
        composerImpl.endGroup(true);
        // Full width and 48 units high, with corners rounded by 8 units.
        Modifier buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), iconSize);
        RoundedShape buttonShape = DpUnit.rounded(smallSpacing);
        ButtonColors buttonColors = ButtonColorDefaults.buttonColors(ViewModelResolver.colorScheme(composer).primary, 0L, composer, 14);
        androidx.compose.runtime.internal.a buttonContent = LocationComposables.BUTTON_CONTENT;
        // The button runs callback on click and draws the shared button content defined with the
        // location composables.
        androidx.compose.material3.a.a((Function0) this.callback, buttonModifier, false, buttonShape, buttonColors, null, null, null, buttonContent, composer,
                805306416, 484);
        composerImpl.endGroup(true);
        return unit;
    }

    /**
     * Shows a migration notice in a vertically scrolling column: an icon, a title and message, an
     * action button and a footer. The migration value in extraState picks between the rebrand and
     * the website variant; any other value throws after balancing its group.
     */
    private Object case_3(Object arg, Composer composer, Number changedFlags) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        EmptyMarker empty = ComposerCompanion.EMPTY;
        Unit unit = Unit.INSTANCE;
        if ((changedFlags.intValue() & 0x11) == 16) {
            ComposerImpl skipComposer = (ComposerImpl) composer;
            if (skipComposer.skipping()) {
                skipComposer.skipToGroupEnd();
                return unit;
            }
        }
        // Padding of 24 is applied after verticalScroll, so it sits inside the scrolling content
        // and scrolls along with it.
        Modifier columnModifier = ModifierUtils.paddingAll(ModifierPolicies.verticalScroll(SizeModifiers.fillMaxWidth(modifier, 1.0F), (ScrollState) this.dataState, true), 24);
        HorizontalAlignment centerHorizontally = ArrangementValues.CENTER_HORIZONTALLY;
        ColumnPolicy columnPolicy = ColumnMeasurePolicy.columnPolicy(Arrangements.spacedBy(16), centerHorizontally, composer, 54);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int columnKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext columnLocals = composerImpl.currentContext();
        Modifier columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier);
        Function0 constructor = androidx.compose.ui.node.d.b;
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, androidx.compose.ui.node.d.f, columnPolicy);
        Updater.set(composer, androidx.compose.ui.node.d.e, columnLocals);
        Updater.setCompositeKeyHash(composer, columnKeyHash, androidx.compose.ui.node.d.g);
        Updater.runApply(composer, androidx.compose.ui.node.d.h_2);
        Updater.set(composer, androidx.compose.ui.node.d.d, columnMaterialized);
        // The icon surface is 64 square on the primaryContainer colour.
        SurfaceComposable.surface(SizeModifiers.size(modifier, 64), DpUnit.roundedPercent(32), ViewModelResolver.colorScheme(composer).primaryContainer, 0L, 0.0F, 0.0F, MigrationComposables.ICON, composer, 12582918, 120);
        StringResources migration = (StringResources) this.extraState;
        boolean rebrand = migration instanceof MigrationRebrand;
        Context context = (Context) this.callback;
        if (rebrand) {
            composerImpl.startReplaceableGroup(1924895345);
            Object[] messageArgs = new Object[1];
            Object[] titleArgs = new Object[1];
            // The brand name is written into titleArgs and kept in brandName, which then also
            // fills messageArgs, so title and message are formatted with the same value.
            String brandName = (String) (titleArgs[0] = ((MigrationRebrand) migration).brandName);
            composerImpl.startReplaceableGroup(1924931429);
            messageArgs[0] = brandName;
            String title = StringResources.stringResourceFormat(R.string.migrationRebrandTitle, titleArgs, composer);
            composerImpl.endGroup(false);
            TextStyleHolder titleLarge = ViewModelResolver.typography(composer).titleLarge;
            TextOverflowValues bold = TextOverflowValues.BOLD;
            TextComposable.text(title, null, ViewModelResolver.colorScheme(composer).onSurface, 0L, bold, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleLarge, composer, 1572864,
                    0, 129978);
            float spacing = 8;
            LoadingIndicator.spacer(composer, SizeModifiers.height(modifier, spacing));
            composerImpl.startReplaceableGroup(1925640771);
            String message = StringResources.stringResourceFormat(R.string.migrationRebrandMessage, messageArgs, composer);
            composerImpl.endGroup(false);
            TextStyleHolder bodyMedium = ViewModelResolver.typography(composer).bodyMedium;
            TextComposable.text(message, null, ViewModelResolver.colorScheme(composer).onSurfaceVariant, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0,
                    130042);
            LoadingIndicator.spacer(composer, SizeModifiers.height(modifier, spacing));
            composerImpl.startReplaceableGroup(-1633490746);
            // The click handler is rebuilt when the migration value changes or the Context is a
            // different instance, so a new brand name never reuses an old handler.
            boolean inputsChanged = composerImpl.changed(migration) | composerImpl.changedInstance(context);
            Object handler = composerImpl.rememberedValue();
            if (inputsChanged || handler == empty) {
                // The rebrand branch builds the handler with 0 and the website branch with 1, with
                // the same migration and Context in both.
                handler = new MigrationClickHandler(migration, context, 0);
                composerImpl.updateRememberedValue(handler);
            }
            Function0 onClick = (Function0) handler;
            composerImpl.endGroup(false);
            Modifier buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            RoundedShape buttonShape = DpUnit.rounded(spacing);
            androidx.compose.material3.a.a(onClick, buttonModifier, false, buttonShape, ButtonColorDefaults.buttonColors(ViewModelResolver.colorScheme(composer).primary, 0L, composer, 14), null, null,
                    null, MigrationComposables.REBRAND_BUTTON, composer, 805306416, 484);
            composerImpl.endGroup(false);
        } else {
            if (!(migration instanceof MigrationWebsite)) {
                // An unknown migration type opens and closes an empty group before throwing,
                // keeping groups balanced.
                composerImpl.startReplaceableGroup(-1184833011);
                composerImpl.endGroup(false);
                throw new NoWhenBranchMatchedException();
            }
            composerImpl.startReplaceableGroup(1927244866);
            String title = StringResources.stringResource(composer, R.string.migrationToWebsiteTitle);
            TextStyleHolder titleLarge = ViewModelResolver.typography(composer).titleLarge;
            TextOverflowValues bold = TextOverflowValues.BOLD;
            TextComposable.text(title, null, ViewModelResolver.colorScheme(composer).onSurface, 0L, bold, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleLarge, composer, 1572864,
                    0, 129978);
            float spacing = 8;
            LoadingIndicator.spacer(composer, SizeModifiers.height(modifier, spacing));
            String message = StringResources.stringResource(composer, R.string.migrationToWebsiteMessage);
            TextStyleHolder bodyMedium = ViewModelResolver.typography(composer).bodyMedium;
            TextComposable.text(message, null, ViewModelResolver.colorScheme(composer).onSurfaceVariant, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0,
                    130042);
            LoadingIndicator.spacer(composer, SizeModifiers.height(modifier, spacing));
            composerImpl.startReplaceableGroup(-1633490746);
            boolean inputsChanged = composerImpl.changed(migration) | composerImpl.changedInstance(context);
            Object handler = composerImpl.rememberedValue();
            if (inputsChanged || handler == empty) {
                // Same remember rule as the rebrand branch, but built with 1.
                handler = new MigrationClickHandler(migration, context, 1);
                composerImpl.updateRememberedValue(handler);
            }
            Function0 onClick = (Function0) handler;
            composerImpl.endGroup(false);
            Modifier buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            RoundedShape buttonShape = DpUnit.rounded(spacing);
            androidx.compose.material3.a.a(onClick, buttonModifier, false, buttonShape, ButtonColorDefaults.buttonColors(ViewModelResolver.colorScheme(composer).primary, 0L, composer, 14), null, null,
                    null, MigrationComposables.WEBSITE_BUTTON, composer, 805306416, 484);
            composerImpl.endGroup(false);
        }
        // The spacer and footer follow either branch, so both variants end the same way.
        LoadingIndicator.spacer(composer, SizeModifiers.height(modifier, 8));
        FooterComposable.footer(SizeModifiers.fillMaxWidth(modifier, 1.0F), null, composer, 6);
        // Closes the scrolling column opened at the top of the method.
        composerImpl.endGroup(true);
        return unit;
    }

    /**
     * Shows a printer setup card: a title, then a row with a coloured status dot, a status line
     * and an optional detail line, plus an outlined button at the row's end. The detail line and
     * button appear only when printer info is present and the status is CONNECTED.
     */
    private Object case_4(Object arg, Composer composer, Number changedFlags) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        if ((changedFlags.intValue() & 0x11) == 16) {
            ComposerImpl skipComposer = (ComposerImpl) composer;
            if (skipComposer.skipping()) {
                skipComposer.skipToGroupEnd();
                return unit;
            }
        }
        Modifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
        // One spacing value serves as both the card's padding and the gap between its children.
        float spacing = ReceiptSpacing.MEDIUM;
        Modifier columnModifier = ModifierUtils.paddingAll(fillWidth, spacing);
        SpacedArrangement columnSpacing = Arrangements.spacedBy(spacing);
        HorizontalAlignment start = ArrangementValues.START;
        ColumnPolicy columnPolicy = ColumnMeasurePolicy.columnPolicy(columnSpacing, start, composer, 6);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int columnKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext columnLocals = composerImpl.currentContext();
        Modifier columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier);
        Function0 constructor = androidx.compose.ui.node.d.b;
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
        Updater.set(composer, setMeasurePolicy, columnPolicy);
        Function2 setLocals = androidx.compose.ui.node.d.e;
        Updater.set(composer, setLocals, columnLocals);
        Integer columnKeyHashValue = columnKeyHash;
        Function2 setKeyHash = androidx.compose.ui.node.d.g;
        Updater.setCompositeKeyHash(composer, columnKeyHashValue, setKeyHash);
        Function1 applyNode = androidx.compose.ui.node.d.h_2;
        Updater.runApply(composer, applyNode);
        Function2 setModifier = androidx.compose.ui.node.d.d;
        Updater.set(composer, setModifier, columnMaterialized);
        String title = StringResources.stringResource(composer, R.string.printerSetupTitle);
        CompositionLocalKey typographyKey = LocalTypography.CURRENT;
        TextStyleHolder titleMedium = ((TypographyHolder) composerImpl.consume(typographyKey)).titleMedium;
        TextOverflowValues semiBold = TextOverflowValues.SEMI_BOLD;
        // The title uses the fixed TITLE_TEXT colour instead of the theme's colour scheme.
        TextComposable.text(title, null, ThemeColors.TITLE_TEXT, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 1573248, 0, 131002);
        Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
        SpacingArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
        VerticalAlignment centerVertically = ArrangementValues.CENTER_VERTICALLY;
        // Space-between pushes the status block to the start and the button, when shown, to the
        // end.
        RowMeasurePolicy rowPolicy = BoxAlign.rowPolicy(spaceBetween, centerVertically, composer, 54);
        int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext rowLocals = composerImpl.currentContext();
        Modifier rowMaterialized = androidx.compose.ui.b.c(composer, rowModifier);
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, rowPolicy);
        Updater.set(composer, setLocals, rowLocals);
        ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyNode);
        Updater.set(composer, setModifier, rowMaterialized);
        if (!(1.0F > 0.0)) {
            Preconditions.illegalArgument("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill true makes the status block take all width the button leaves free, so
        // long status text does not push the button off the row.
        WeightModifier weight = new WeightModifier(1.0F, true);
        RowMeasurePolicy statusRowPolicy = BoxAlign.rowPolicy(Arrangements.spacedBy(spacing), centerVertically, composer, 54);
        int statusRowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext statusRowLocals = composerImpl.currentContext();
        Modifier statusRowMaterialized = androidx.compose.ui.b.c(composer, weight);
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, statusRowPolicy);
        Updater.set(composer, setLocals, statusRowLocals);
        ComposeHelpers.applyKeyHash(statusRowKeyHash, composer, setKeyHash, composer, applyNode);
        Updater.set(composer, setModifier, statusRowMaterialized);
        // The dot is a 10-unit circle whose background colour is picked by ordinal below.
        Modifier dotModifier = SizeModifiers.size(modifier, 10);
        PrinterStatus status = (PrinterStatus) this.extraState;
        // ordinal 1 gives the connecting colour, 2 connected and 4 failed; every other ordinal, 0
        // and 3 included, gets the idle colour.
        int ordinal = status.ordinal();
        // Status dot colour follows the printer state
        BoxMeasurePolicy.box(ColorUtils.background(dotModifier, ordinal != 1 ? ordinal != 2 ? ordinal != 4 ? ThemeColors.STATUS_IDLE : ThemeColors.STATUS_FAILED : ThemeColors.STATUS_CONNECTED : ThemeColors.STATUS_CONNECTING, DpUnit.CIRCLE),
                composer, 0);
        ColumnPolicy textPolicy = ColumnMeasurePolicy.columnPolicy(Arrangements.TOP, start, composer, 0);
        int textKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
        CompositionContext textLocals = composerImpl.currentContext();
        Modifier textMaterialized = androidx.compose.ui.b.c(composer, modifier);
        composerImpl.prepareNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, textPolicy);
        Updater.set(composer, setLocals, textLocals);
        ComposeHelpers.applyKeyHash(textKeyHash, composer, setKeyHash, composer, applyNode);
        Updater.set(composer, setModifier, textMaterialized);
        // Status text by ordinal: 0 no printers found, 1 connecting, 2 connected, 3 test print, 4
        // connection failed; any other ordinal throws after an empty group.
        int statusOrdinal = status.ordinal();
        PrinterInfo printer = (PrinterInfo) this.dataState;
        String statusText;
        if (statusOrdinal != 0) {
            if (statusOrdinal != 1) {
                if (statusOrdinal != 2) {
                    if (statusOrdinal != 3) {
                        if (statusOrdinal != 4) {
                            composerImpl.startReplaceableGroup(602362729);
                            composerImpl.endGroup(false);
                            throw new NoWhenBranchMatchedException();
                        }
                        // Each fixed label is read through groupString with its own key, so each
                        // ordinal's string sits in its own group.
                        statusText = ComposeHelpers.groupString(composerImpl, 602374593, R.string.connectionFailed, composer, false);
                    } else {
                        statusText = ComposeHelpers.groupString(composerImpl, 602371706, R.string.testPrint, composer, false);
                    }
                } else {
                    // For ordinal 2 the printer's own statusText wins when both printer and that
                    // text are non-null; otherwise the connected resource string is used.
                    composerImpl.startReplaceableGroup(1493441230);
                    String connectedLabel;
                    if (printer != null) {
                        connectedLabel = printer.statusText;
                    } else {
                        connectedLabel = null;
                    }
                    statusText = connectedLabel == null ? StringResources.stringResource(composer, R.string.connected) : connectedLabel;
                    composerImpl.endGroup(false);
                }
            } else {
                statusText = ComposeHelpers.groupString(composerImpl, 602368699, R.string.connecting, composer, false);
            }
        } else {
            statusText = ComposeHelpers.groupString(composerImpl, 602377920, R.string.noPrintersFound, composer, false);
        }
        TextStyleHolder bodyMedium = ((TypographyHolder) composerImpl.consume(typographyKey)).bodyMedium;
        TextOverflowValues medium = TextOverflowValues.MEDIUM;
        long statusColor = ThemeColors.STATUS_TEXT;
        // All status texts share the STATUS_TEXT colour; the same colour is reused for the button
        // content below.
        TextComposable.text(statusText, null, statusColor, 0L, medium, 0L, null, 0L, 0, false, 1, 0, null, bodyMedium, composer, 1573248, 24576, 114618);
        // This group wraps the conditional detail text, so whether the line appears or not, the
        // slots after it stay in one place.
        composerImpl.startReplaceableGroup(602390850);
        PrinterStatus connected = PrinterStatus.CONNECTED;
        // The check compares the status against PrinterStatus.CONNECTED directly, not against an
        // ordinal, and also needs non-null printer info.
        if (printer != null && status == connected) {
            TextStyleHolder bodySmall = ((TypographyHolder) composerImpl.consume(typographyKey)).bodySmall;
            long detailColor = ThemeColors.DETAIL_TEXT;
            TextComposable.text(printer.detail, null, detailColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, bodySmall, composer, 384, 24576,
                    114682);
        }
        composerImpl.endGroup(false);
        // Closes the text column and then the weighted status row.
        composerImpl.endGroup(true);
        composerImpl.endGroup(true);
        // The button gets its own group for the same reason as the detail line, and uses the same
        // condition.
        composerImpl.startReplaceableGroup(-1066177577);
        if (printer != null && status == connected) {
            Modifier buttonModifier = SizeModifiers.height(modifier, 32);
            // Outlined button 32 units high with a 1-unit border in BUTTON_BORDER, running
            // callback on click.
            ButtonColors buttonColors = ButtonColorDefaults.outlinedButtonColors(ThemeColors.BUTTON_CONTAINER, statusColor, composer, 12);
            BorderSpec border = BorderFactory.border(1, ThemeColors.BUTTON_BORDER);
            androidx.compose.runtime.internal.a buttonContent = ColorDefaults.BUTTON_CONTENT;
            androidx.compose.material3.a.e((Function0) this.callback, buttonModifier, false, null, buttonColors, border, null, buttonContent, composer, 806879280,
                    428);
        }
        composerImpl.endGroup(false);
        composerImpl.endGroup(true);
        // Closes the outer row and then the card column.
        composerImpl.endGroup(true);
        return unit;
    }

    /**
     * Draws a dialog's buttons: a dismiss button that always runs callback, and, when a phone
     * number is present, a second button that opens a prefilled chat link for that number.
     * Declares UnsupportedEncodingException for URLEncoder.encode; UTF-8 is a charset every Java
     * platform must support, so that path is not expected.
     */
    private Object case_5(Object arg, Composer composer, Number changedFlags) throws UnsupportedEncodingException {
        EmptyMarker empty = ComposerCompanion.EMPTY;
        Unit unit = Unit.INSTANCE;
        // Only bits 1 and 16 are tested: 16 lets a skipping composer skip, while any other
        // combination runs the body.
        if ((changedFlags.intValue() & 0x11) == 16) {
            ComposerImpl skipComposer = (ComposerImpl) composer;
            if (skipComposer.skipping()) {
                skipComposer.skipToGroupEnd();
                return unit;
            }
        }
        androidx.compose.runtime.internal.a dismissContent = Constants.DISMISS_CONTENT;
        // The dismiss button is emitted before any null check, so it appears even when no phone
        // number is set.
        TextUtilsKt.textButton((Function0) this.callback, null, false, null, null, dismissContent, composer, 1572864, 62);
        String phone = (String) this.dataState;
        // A null phone skips the whole help button including its remember group, so the button
        // only exists while a number is known.
        if (phone != null) {
            // The phone is appended unencoded while the prefilled message goes through URLEncoder
            // in UTF-8, which turns spaces into plus signs and a comma into %2C.
            String whatsAppUrl = "https://wa.me/" + phone + "?text="
                    + URLEncoder.encode("Hi, I need help logging in to AgroDesk.", "UTF-8");
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(-1633490746);
            // The handler is keyed on the built URL string and on the Context instance, so a new
            // number or Context replaces the remembered handler.
            boolean urlChanged = composerImpl.changed(whatsAppUrl);
            Context context = (Context) this.extraState;
            boolean inputsChanged = urlChanged | composerImpl.changedInstance(context);
            Object handler = composerImpl.rememberedValue();
            if (inputsChanged || handler == empty) {
                // The handler receives the Context and URL together with 3; that value is passed
                // through unchanged.
                handler = new WhatsAppClickHandler(context, whatsAppUrl, 3);
                composerImpl.updateRememberedValue(handler);
            }
            Function0 onClick = (Function0) handler;
            composerImpl.endGroup(false);
            // Unlike the dismiss button, this one is given the already cast composer and the
            // remembered handler as its click action.
            TextUtilsKt.textButton(onClick, null, false, null, null, Constants.WHATSAPP_CONTENT, composerImpl, 1572864, 62);
        }
        return unit;
    }

    /**
     * Generic sneaky rethrow: the cast to T is unchecked and erased at runtime, so any Throwable,
     * checked or not, is thrown as-is; the declared RuntimeException return type only lets callers
     * write throw rethrow(ex).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
