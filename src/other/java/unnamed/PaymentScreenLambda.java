/*
 * Holds the captured values of three unrelated composable content blocks in one class and renders
 * the one its constructor chose. Each constructor fixes caseIndex and stores its arguments into
 * the shared first to fourth, onAction and state slots in its own order, and invoke casts them
 * back to the types that constructor stored, so a slot's meaning depends on the case. invoke
 * receives a scope or padding value, the Composer and an int change mask; each branch first tries
 * to skip, then emits layout nodes, text and buttons, remembering callbacks so they are rebuilt
 * only when their inputs change. Every startReplaceGroup is closed by end(false) and every
 * startReusableNode by end(true), in nesting order.
 */
package unnamed;

import android.graphics.Bitmap;

import com.melnotro.R;
import com.calnelin.app.components.ComposeScreens;
import com.calnelin.app.components.InputType;
import com.calnelin.app.models.BuyerAuthResponseBody;
import com.calnelin.app.screens.home.components.currentStockTable.PriceUpdaterViewModel;
import com.calnelin.app.screens.makeSale.MakeSaleViewModel;
import com.calnelin.app.screens.subscription.components.SubscriptionComponents;

import java.util.Arrays;

public final class PaymentScreenLambda implements ComposableContent {
    /**
     * Selects the invoke branch: 0 from the buyer-auth constructor, 1 from the price-updater
     * constructor, 2 from the payment constructor, which the switch handles as its default.
     */
    public final int caseIndex;
    /**
     * first to fourth are untyped slots whose meaning differs per case; changing the order a
     * constructor fills them requires changing the casts in the matching branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Case 0 hands this to BuyerAuthContent, case 1 captures it in the submit lambda, and the
     * default branch wires it to the done button and the closing button call.
     */
    public final Function0 onAction;
    /**
     * A SaleResult state in case 0, the entered price as a MutableFloatState in case 1, and the
     * payment-received flag read through readFlag in the default branch.
     */
    public final MutableState state;

    /**
     * Case 0: first is passed to both BuyerAuthContent and BuyerAuthLambda, second only to
     * BuyerAuthLambda, third is the auth response and fourth the MakeSaleViewModel.
     */
    public PaymentScreenLambda(String str, BuyerAuthResponseBody buyerAuthResponseBody, Function0 function0, MakeSaleViewModel makeSaleViewModel, String str2, MutableState mutableState) {
        this.caseIndex = 0;
        this.first = str;
        this.third = buyerAuthResponseBody;
        this.onAction = function0;
        this.fourth = makeSaleViewModel;
        this.second = str2;
        this.state = mutableState;
    }

    /**
     * Case 1: first supplies isUpdating, second the label and optional MRP, third and fourth go
     * only into the submit lambda, and state holds the typed selling price.
     */
    public PaymentScreenLambda(PriceUpdaterViewModel priceUpdaterViewModel, PriceUpdateParams priceUpdateParams, DensityHolder densityHolder, Function1 function1, Function0 function0, MutableFloatState mutableFloatState) {
        this.caseIndex = 1;
        this.first = priceUpdaterViewModel;
        this.second = priceUpdateParams;
        this.third = densityHolder;
        this.fourth = function1;
        this.onAction = function0;
        this.state = mutableFloatState;
    }

    /**
     * Default case: first fills the expiry string, second is the Pay Online action, third a
     * Boolean loading state and fourth a state holding the QR Bitmap or null.
     */
    public PaymentScreenLambda(Function0 function0, String str, Function0 function02, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.caseIndex = 2;
        this.onAction = function0;
        this.first = str;
        this.second = function02;
        this.state = mutableState;
        this.third = mutableState2;
        this.fourth = mutableState3;
    }

    // Case 0: buyer auth content, case 1: price updater, otherwise: UPI payment QR content.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Fields are copied into locals once here; each branch casts only the slots its own
        // constructor filled, so the casts in another branch would fail.
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        EmptyValue empty = ComposerCompanion.Empty;
        Object fourth = this.fourth;
        MutableState state = this.state;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        switch (this.caseIndex) {
            case 0:
                {
                    State saleState = state;
                    ContentPadding it = (ContentPadding) obj;
                    Composer $composer = (Composer) obj2;
                    int $dirty = ((Number) obj3).intValue();
                    // If the low bits of the mask are 0, the padding argument's change state is
                    // unknown and is asked of the composer (4 for changed, 2 for same); the block
                    // is skipped only when the masked value is 18 and the composer reports it may
                    // skip.
                    if (((($dirty & 6) == 0 ? $dirty | (((ComposerImpl) $composer).changed(it) ? 4 : 2) : $dirty) & 0x13) == 18) {
                        ComposerImpl composerImpl = (ComposerImpl) $composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Reading the state value during composition ties this block's recomposition
                    // to changes of that state.
                    SaleResult saleResult = (SaleResult) saleState.getValue();
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    composerImpl.startReplaceGroup(-1224400529);
                    MakeSaleViewModel makeSaleViewModel = (MakeSaleViewModel) fourth;
                    boolean changedInstance = composerImpl.changedInstance(makeSaleViewModel);
                    String str = (String) first;
                    // Non-short-circuit | makes every changed call run on each pass, so the
                    // composer reads its remembered slots in the same order every time.
                    boolean changed = changedInstance | composerImpl.changed(str);
                    BuyerAuthResponseBody buyerAuthResponseBody = (BuyerAuthResponseBody) third;
                    boolean changed1 = changed | composerImpl.changed(buyerAuthResponseBody);
                    String str2 = (String) second;
                    boolean changed2 = changed1 | composerImpl.changed(str2);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The callback is rebuilt when the view model instance or any of the three
                    // values changed, or on first composition when the slot still holds the empty
                    // marker.
                    if (changed2 || rememberedValue == empty) {
                        rememberedValue = new BuyerAuthLambda(makeSaleViewModel, str, buyerAuthResponseBody, str2, 6);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function2 onAuth = (Function2) rememberedValue;
                    // Closes the replace group opened for the remembered callback.
                    composerImpl.end(false);
                    // Insets the content by the scaffold padding it first, then applies
                    // paddingWithDefaults with 5.
                    Modifier contentModifier = ModifierUtils.paddingWithDefaults(ModifierUtils.paddingContent(modifier, it), 5, 0.0F, 2);
                    ComposeSupport.BuyerAuthContent(saleResult, (String) first, (BuyerAuthResponseBody) third, this.onAction, onAuth, contentModifier, composerImpl, 0);
                    return unit;
                }
            case 1:
                {
                    ComposeScopeRef scope = (ComposeScopeRef) obj;
                    Composer composer = (Composer) obj2;
                    // The scope argument is never compared; the block skips only when the mask
                    // masked with 0x11 equals 16 and the composer allows skipping.
                    if ((((Number) obj3).intValue() & 0x11) == 16) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The same 15 serves as the outer column's padding and as the spacing between
                    // its children.
                    float spacing = 15;
                    Modifier paddingModifier = ModifierUtils.padding(modifier, spacing);
                    SpacedArrangement arrangement = DpUtils.dpOf(spacing);
                    HorizontalAlignment startHorizontal = ArrangementValues.startHorizontal;
                    ColumnPositions columnPolicy = ColumnMeasurePolicy.create(arrangement, startHorizontal, composer, 6);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The key hash, the composition-local map and the materialized modifier are
                    // captured before the node starts so they describe this position in the tree.
                    int keyHash = Long.hashCode(composerImpl.currentCompositeKeyHash);
                    ComposureBase localMap = composerImpl.currentCompositionLocalMap();
                    Modifier materializeModifier = androidx.compose.ui.b.c(composer, paddingModifier);
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    // Reuses the existing node on recomposition and creates one from the
                    // constructor only while inserting; each such node is later closed with
                    // end(true).
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setPolicy = androidx.compose.ui.node.d.f;
                    // The measure policy, local map, key hash, node update and modifier are
                    // written in this order for every node this class emits.
                    ComposerUpdater.set(composer, setPolicy, columnPolicy);
                    Function2 setLocalMap = androidx.compose.ui.node.d.e;
                    ComposerUpdater.set(composer, setLocalMap, localMap);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = androidx.compose.ui.node.d.g;
                    ComposerUpdater.updateKeyHash(composer, keyHashValue, setKeyHash);
                    Function1 applyBlock = androidx.compose.ui.node.d.h_2;
                    ComposerUpdater.applyNodeUpdate(composer, applyBlock);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposerUpdater.set(composer, setModifier, materializeModifier);
                    // Inner column with spacing 5 and no padding, holding the label and the
                    // optional MRP line.
                    ColumnPositions innerPolicy = ColumnMeasurePolicy.create(DpUtils.dpOf(5), startHorizontal, composer, 6);
                    int innerKeyHash = Long.hashCode(composerImpl.currentCompositeKeyHash);
                    ComposureBase innerLocalMap = composerImpl.currentCompositionLocalMap();
                    Modifier innerModifier = androidx.compose.ui.b.c(composer, modifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUpdater.set(composer, setPolicy, innerPolicy);
                    ComposerUpdater.set(composer, setLocalMap, innerLocalMap);
                    ComposeHelpers.updateKeyHashAndApply(innerKeyHash, composer, setKeyHash, composer, applyBlock);
                    ComposerUpdater.set(composer, setModifier, innerModifier);
                    PriceUpdateParams priceUpdateParams = (PriceUpdateParams) second;
                    long textColor = LongValue.textColor;
                    TextComposable.text(priceUpdateParams.label, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
                    composerImpl.startReplaceGroup(-1985660825);
                    // The MRP line appears only when mrp is non-null; its replace group is still
                    // opened and closed so both cases keep the same structure.
                    Double mrp = priceUpdateParams.mrp;
                    if (mrp != null) {
                        double doubleValue = mrp;
                        // Whole values take the int branch, e.g. 120.0 shows as "MRP ₹120"; others
                        // are formatted with "%.2f" (99.5 gives "99.50") and then passed to
                        // trimTrailing with '0' and then '.'.
                        TextComposable.text(ComposeHelpers.prefixedText("MRP \u20b9",
                                doubleValue == Math.floor(doubleValue) ? String.valueOf((int) doubleValue)
                                : StringSplitter.trimTrailing(StringSplitter.trimTrailing(String.format("%.2f", Arrays.copyOf(new Object[]{mrp}, 1)), '0'), '.')),
                                null, textColor, FontSizeCalc.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0,
                                262122);
                    }
                    composerImpl.end(false);
                    // end(true) closes the inner column node before the price field is emitted
                    // into the outer column.
                    composerImpl.end(true);
                    Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    MutableFloatState priceState = (MutableFloatState) state;
                    // String.valueOf on a float always shows a fractional part, e.g. 0.0F becomes
                    // "0.0".
                    String priceText = String.valueOf(priceState.getFloatValue());
                    composerImpl.startReplaceGroup(5004770);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // Built once with no keys, so the lambda keeps the priceState it captured on
                    // first composition.
                    if (rememberedValue == empty) {
                        rememberedValue = new PriceInputLambda(priceState, 13);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 onPriceChange = (Function1) rememberedValue;
                    composerImpl.end(false);
                    PriceUpdaterViewModel priceUpdaterViewModel = (PriceUpdaterViewModel) first;
                    // The field stays editable only while the view model reports it is not
                    // updating.
                    ComposeScreens.CustomTextField(fillMaxWidth, "Selling Price", priceText, onPriceChange, null, null, !priceUpdaterViewModel.isUpdating(), true,
                            null, null, InputType.CURRENCY, null, null, null, composer, 12586038, 48, 63280);
                    String stringResource = StringResources.stringResource(composer, R.string.submit);
                    boolean isUpdating = priceUpdaterViewModel.isUpdating();
                    // Submit is enabled only for a positive price not above the MRP: with mrp 100,
                    // 120 is rejected, 100 accepted, and 0 always rejected; with no MRP any
                    // positive price passes.
                    boolean z = priceState.getFloatValue() > 0.0 && (mrp == null || priceState.getFloatValue() <= mrp);
                    composerImpl.startReplaceGroup(-1224400529);
                    DensityHolder densityHolder = (DensityHolder) third;
                    // The submit lambda is rebuilt when the density holder, view model, params,
                    // callback or onAction change; the price state is not a key because it is read
                    // when the lambda runs.
                    boolean changed = composerImpl.changed(densityHolder) | composerImpl.changedInstance(priceUpdaterViewModel) | composerImpl.changed(priceUpdateParams);
                    Function1 onPriceUpdated = (Function1) fourth;
                    boolean changed1 = changed | composerImpl.changed(onPriceUpdated);
                    Function0 onAction = this.onAction;
                    boolean changed2 = changed1 | composerImpl.changed(onAction);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ActionLambda(densityHolder, priceUpdaterViewModel, priceUpdateParams, priceState, onPriceUpdated, onAction, 0);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onSubmit = (Function0) rememberedValue2;
                    composerImpl.end(false);
                    // The button receives isUpdating and the enabled flag from above, so it cannot
                    // be pressed for an invalid price.
                    LoadingIndicator.actionButton(null, stringResource, isUpdating, z, onSubmit, composer, 0, 1);
                    // Closes the outer column node opened at the start of this case.
                    composerImpl.end(true);
                    return unit;
                }
            default:
                {
                    ComposeScopeRef paymentBody = (ComposeScopeRef) obj;
                    Composer composer = (Composer) obj2;
                    // Same skip rule as case 1: the scope argument is ignored and only the 0x11
                    // mask bits decide.
                    if ((((Number) obj3).intValue() & 0x11) == 16) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Outer column with padding 20 and spacing 12, children centered horizontally.
                    Modifier paddingModifier = ModifierUtils.padding(modifier, 20);
                    HorizontalAlignment centerHorizontal = ArrangementValues.centerHorizontal;
                    ColumnPositions columnPolicy = ColumnMeasurePolicy.create(DpUtils.dpOf(12), centerHorizontal, composer, 54);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    int keyHash = Long.hashCode(composerImpl.currentCompositeKeyHash);
                    ComposureBase localMap = composerImpl.currentCompositionLocalMap();
                    Modifier materializeModifier = androidx.compose.ui.b.c(composer, paddingModifier);
                    Function0 factory = androidx.compose.ui.node.d.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setPolicy = androidx.compose.ui.node.d.f;
                    ComposerUpdater.set(composer, setPolicy, columnPolicy);
                    Function2 setLocalMap = androidx.compose.ui.node.d.e;
                    ComposerUpdater.set(composer, setLocalMap, localMap);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = androidx.compose.ui.node.d.g;
                    ComposerUpdater.updateKeyHash(composer, keyHashValue, setKeyHash);
                    Function1 applyBlock = androidx.compose.ui.node.d.h_2;
                    ComposerUpdater.applyNodeUpdate(composer, applyBlock);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposerUpdater.set(composer, setModifier, materializeModifier);
                    // The flag chooses between two bodies: a confirmation with a done button, or
                    // the QR payment view; each has its own replace group.
                    boolean paymentReceived = SubscriptionComponents.readFlag(state);
                    Function0 onAction = this.onAction;
                    if (paymentReceived) {
                        composerImpl.startReplaceGroup(1639294083);
                        IconImage checkIcon = Icons.checkCircle();
                        long successColor = ColorUtils.colorOf(4283215696L);
                        IconComposable.icon(checkIcon, null, SizeModifiers.sizeDp(modifier, 72), successColor, composer, 3504, 0);
                        String stringResource2 = StringResources.stringResource(composer, R.string.paymentReceived);
                        ProvidableComposeLocalKey typographyKey = LocalTypography.key;
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        // The title style is copied with ellipsis overflow and otherwise default
                        // arguments before being used for the heading.
                        TextStyleHolder template = TextStyleHolder.copy(((TypographyHolder) composerImpl2.consumeCompositionLocal(typographyKey)).titleStyle, 0L, 0L, TextOverflowValues.ellipsis, null, 0L, 0L, null, 16777211);
                        TextComposable.text(stringResource2, null, ColorUtils.colorOf(4283215696L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, template, composer, 384, 0,
                                131066);
                        String stringResource3 = StringResources.stringResource(composer, R.string.updatingSubscription);
                        TextStyleHolder bodyStyle = ((TypographyHolder) composerImpl2.consumeCompositionLocal(typographyKey)).bodyStyle;
                        TextComposable.text(stringResource3, null, LongValue.secondaryTextColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 384, 0,
                                130042);
                        // In the received state only this button calls onAction; the QR body calls
                        // it through the closing button call instead.
                        LoadingIndicator.actionButton(null, StringResources.stringResource(composer, R.string.done), false, false, onAction, composer, 0, 13);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1640411540);
                        String scanText = StringResources.stringResource(composer, R.string.scanWithUpiApp);
                        ProvidableComposeLocalKey typographyKey = LocalTypography.key;
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        TextStyleHolder template = TextStyleHolder.copy(((TypographyHolder) composerImpl2.consumeCompositionLocal(typographyKey)).titleStyle, 0L, 0L, TextOverflowValues.ellipsis, null, 0L, 0L, null, 16777211);
                        TextComposable.text(scanText, null, LongValue.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, template, composer, 384, 0, 131066);
                        VerticalArrangement columnArrangement = DpUtils.arrangement;
                        Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // A full-width row holding the four 48-unit app icons; its node is closed
                        // with end(true) before the loading check.
                        RowPositions rowPolicy = BoxAlign.create(columnArrangement, ArrangementValues.centerVertical, composer, 6);
                        int rowKeyHash = Long.hashCode(composerImpl.currentCompositeKeyHash);
                        ComposureBase rowLocalMap = composerImpl.currentCompositionLocalMap();
                        Modifier rowModifier = androidx.compose.ui.b.c(composer, fillMaxWidth);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composer, setPolicy, rowPolicy);
                        ComposerUpdater.set(composer, setLocalMap, rowLocalMap);
                        ComposeHelpers.updateKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyBlock);
                        ComposerUpdater.set(composer, setModifier, rowModifier);
                        SubscriptionComponents.SectionHeader(R.drawable.ic_gpay, 48, composer, "GPay");
                        SubscriptionComponents.SectionHeader(R.drawable.ic_phonepe, 48, composer, "PhonePe");
                        SubscriptionComponents.SectionHeader(R.drawable.ic_paytm, 48, composer, "Paytm");
                        SubscriptionComponents.SectionHeader(R.drawable.ic_bhim, 48, composer, "BHIM");
                        composerImpl.end(true);
                        // third must hold a non-null Boolean, since unboxing a null value here
                        // would throw.
                        boolean loading = (Boolean) ((MutableState) third).getValue();
                        BoxAlignment center = ArrangementValues.center;
                        // Three outcomes: loading shows a spinner in a box sized with 250, a
                        // present bitmap shows the QR image, and a null bitmap shows the failure
                        // text in a box sized with 150.
                        if (loading) {
                            composerImpl.startReplaceGroup(1641128973);
                            Modifier sizeRange = SizeModifiers.sizeRange(SizeModifiers.fillMaxWidth(modifier, 1.0F), 250, 0.0F, 2);
                            BoxImpl boxPolicy = BoxMeasurePolicy.create(center, false);
                            int boxKeyHash = Long.hashCode(composerImpl.currentCompositeKeyHash);
                            ComposureBase boxLocalMap = composerImpl.currentCompositionLocalMap();
                            Modifier boxModifier = androidx.compose.ui.b.c(composer, sizeRange);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory);
                            } else {
                                composerImpl.useNode();
                            }
                            ComposerUpdater.set(composer, setPolicy, boxPolicy);
                            ComposerUpdater.set(composer, setLocalMap, boxLocalMap);
                            ComposeHelpers.updateKeyHashAndApply(boxKeyHash, composer, setKeyHash, composer, applyBlock);
                            ComposerUpdater.set(composer, setModifier, boxModifier);
                            // The spinner is placed inside the box so it is centered within it.
                            CircularProgress.show(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                            composerImpl.end(true);
                            composerImpl.end(false);
                        } else {
                            State qrState = (MutableState) fourth;
                            if ((Bitmap) qrState.getValue() != null) {
                                composerImpl.startReplaceGroup(1641464672);
                                // The state is read a second time and checked non-null before
                                // being wrapped, rather than reusing the value tested above.
                                Bitmap bitmap = (Bitmap) qrState.getValue();
                                ComposeSupport.checkNotNull(bitmap);
                                BitmapPainter bitmapPainter = new BitmapPainter(bitmap);
                                Modifier paddingWithDefaults = ModifierUtils.paddingWithDefaults(SizeModifiers.fillMaxWidth(modifier, 1.0F), 24, 0.0F, 2);
                                ContentScale fit = ContentScales.fit;
                                boolean changed = composerImpl.changed(bitmapPainter);
                                Object rememberedValue = composerImpl.rememberedValue();
                                // The painter is rebuilt when changed reports a different
                                // BitmapPainter or on first composition.
                                if (changed || rememberedValue == empty) {
                                    rememberedValue = ModifierUtils.painterFor(bitmapPainter, 1);
                                    composerImpl.updateRememberedValue(rememberedValue);
                                }
                                // The image fits inside the padded full-width area and is
                                // centered.
                                ModifierUtils.image((Painter) rememberedValue, "QR Code", paddingWithDefaults, center, fit, 1.0F, composerImpl, 440, 0);
                                composerImpl.end(false);
                            } else {
                                composerImpl.startReplaceGroup(1641771417);
                                Modifier sizeRange = SizeModifiers.sizeRange(SizeModifiers.fillMaxWidth(modifier, 1.0F), 150, 0.0F, 2);
                                BoxImpl boxPolicy = BoxMeasurePolicy.create(center, false);
                                int boxKeyHash = Long.hashCode(composerImpl.currentCompositeKeyHash);
                                ComposureBase boxLocalMap = composerImpl.currentCompositionLocalMap();
                                Modifier boxModifier = androidx.compose.ui.b.c(composer, sizeRange);
                                composerImpl.startReusableNode();
                                if (composerImpl.inserting) {
                                    composerImpl.createNode(factory);
                                } else {
                                    composerImpl.useNode();
                                }
                                ComposerUpdater.set(composer, setPolicy, boxPolicy);
                                ComposerUpdater.set(composer, setLocalMap, boxLocalMap);
                                ComposeHelpers.updateKeyHashAndApply(boxKeyHash, composer, setKeyHash, composer, applyBlock);
                                ComposerUpdater.set(composer, setModifier, boxModifier);
                                String failedText = StringResources.stringResource(composer, R.string.qrLoadFailed);
                                // Reuses the composer cast and typography key declared at the
                                // start of the unpaid branch.
                                TextStyleHolder captionStyle = ((TypographyHolder) composerImpl2.consumeCompositionLocal(typographyKey)).captionStyle;
                                TextComposable.text(failedText, null, LongValue.secondaryTextColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, captionStyle, composer, 384,
                                        0, 130042);
                                composerImpl.end(true);
                                composerImpl.end(false);
                            }
                        }
                        // The expiry, note, divider and buttons follow whichever of the three
                        // outcomes was shown, so they appear in every unpaid state.
                        String expiresText = StringResources.stringResourceWithArgs(R.string.qrExpiresIn, new Object[]{(String) first}, composer);
                        TextStyleHolder bodyStyle = ((TypographyHolder) composerImpl2.consumeCompositionLocal(typographyKey)).bodyStyle;
                        long secondaryTextColor = LongValue.secondaryTextColor;
                        TextComposable.text(expiresText, null, secondaryTextColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 384, 0, 130042);
                        String noteText = StringResources.stringResource(composer, R.string.qrPaymentNote);
                        TextStyleHolder noteStyle = ((TypographyHolder) composerImpl2.consumeCompositionLocal(typographyKey)).noteStyle;
                        TextComposable.text(noteText, null, secondaryTextColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, noteStyle, composer, 384, 0, 130042);
                        // The divider color is the divider color at half alpha.
                        ModifierUtils.horizontalDivider(null, 0.0F, LongValue.withAlpha(0.5F, LongValue.dividerColor), composer, 384, 3);
                        // Pay Online runs the Function0 stored in second; it is not remembered, so
                        // a new value takes effect on the next recomposition.
                        LoadingIndicator.actionButton(null, StringResources.stringResource(composer, R.string.payOnline), false, false, (Function0) second, composer, 0, 13);
                        androidx.compose.material3.a.f(onAction, null, false, null, null, null, Defaults.defaultStyle, composer, 805306368, 510);
                        // Closes the unpaid branch's replace group.
                        composerImpl.end(false);
                    }
                    // Closes the outer column node opened at the start of this case.
                    composerImpl.end(true);
                    return unit;
                }
        }
    }
}
