/*
 * Renders an invoice screen in Jetpack Compose, with a composer object passed explicitly into
 * every function. InvoiceScreen settles its InvoiceViewModel, collects the view model's UI state
 * and starts four effects, keyed on the invoice, the PDF pair, the toast message and the error
 * message. It then hands a content lambda holding the invoice, view model, state, callbacks and
 * context to SwitchComposable.screen. InvoiceResultContent builds the result layout from an
 * Invoice and an InvoiceUiState, and InvoiceActionButtons and InvoiceSummarySheet build a dialog
 * and a sheet from the same kinds of input. Each function opens a restart group, packs
 * per-parameter change bits into dirty, skips its body when nothing changed, and registers a block
 * that re-runs it with the same arguments.
 */
package com.calnelin.app.screens.invoice;

import android.content.Context;

import androidx.compose.material3.q;
import androidx.compose.material3.t;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.e;

import com.google.protobuf.w;
import com.calnelin.app.models.Invoice;

import unnamed.ActionButtonsBlock;
import unnamed.ActionSlot;
import unnamed.AlignmentValues;
import unnamed.ArrangementValues;
import unnamed.BoxPolicies;
import unnamed.BoxPolicy;
import unnamed.BundleFactory;
import unnamed.ButtonsHelper;
import unnamed.ClickForwarder;
import unnamed.ColorCallback;
import unnamed.ColorOf;
import unnamed.ColorScheme;
import unnamed.ColorUtils;
import unnamed.ColorsLocal;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionLocalValues;
import unnamed.ContentLambda;
import unnamed.DefaultFactoryOwner;
import unnamed.DialogLambdas;
import unnamed.DividerBlock;
import unnamed.EmptyCreationExtras;
import unnamed.ExtraValues;
import unnamed.FillModifier;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.GuardedCallback;
import unnamed.HorizontalAlignment;
import unnamed.InvoiceResultBlock;
import unnamed.InvoiceScreenBlock;
import unnamed.InvoiceScreenContent;
import unnamed.InvoiceScreenContent3;
import unnamed.InvoiceUiState;
import unnamed.KClassFactory;
import unnamed.LocalStoreOwnerProvider;
import unnamed.MathUtils;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierPolicies;
import unnamed.ModifierUtils;
import unnamed.MultiValueHolder;
import unnamed.NodeUpdateHelper;
import unnamed.ObservableState;
import unnamed.Preconditions;
import unnamed.ReceiptSpacing;
import unnamed.ReportTable;
import unnamed.RoundedShapes;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.RowWeights;
import unnamed.SaveableStates;
import unnamed.ScopeUpdater;
import unnamed.SharedLambda;
import unnamed.SheetContent;
import unnamed.SizeModifiers;
import unnamed.StatusColors;
import unnamed.StatusLabel;
import unnamed.StoreOwner;
import unnamed.SummarySheetBlock;
import unnamed.SwitchComposable;
import unnamed.TextComposable;
import unnamed.TextOverflowValues;
import unnamed.TextStyleHolder;
import unnamed.ThemeColors;
import unnamed.UiStateLambda;
import unnamed.VerticalArrangement;
import unnamed.WeightModifier;

public abstract class InvoiceScreenKt {
    /**
     * Paints a full-width strip one unit high in the theme's outlineVariant color through a canvas
     * callback; despite the name, this strip is all it draws. When changed is 0 and the composer
     * allows skipping, the body is skipped and the earlier drawing stays.
     */
    public static final void InvoiceBackground(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1174501166);
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The color comes from the color scheme local, so the remembered callback below must
            // follow it whenever the theme supplies a different value.
            long color = ((ColorScheme) composerImpl.consume(ColorsLocal.LOCAL_COLOR_SCHEME)).outlineVariant;
            Modifier modifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 1);
            composerImpl.startReplaceGroup(5004770);
            boolean colorChanged = composerImpl.changed(color);
            Object rememberedValue = composerImpl.rememberedValue();
            // The ColorCallback is cached in the slot table and rebuilt only when the color
            // changed or the slot is still empty on first composition. Recompositions with the
            // same color reuse one instance, and canvas sees a stable lambda.
            if (colorChanged || rememberedValue == MultiValueHolder.EMPTY) {
                rememberedValue = new ColorCallback(color, 6);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // end(false) closes the replace group opened just above; each start call must be
            // paired with an end in the same order, or the composer's group structure no longer
            // matches.
            composerImpl.end(false);
            BundleFactory.canvas(modifier, (Function1) rememberedValue, composerImpl, 6);
        }
        // A non-null scope gets a block that re-invokes this function with the original changed
        // value, so it can recompose by itself without its caller.
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DividerBlock(changed, 14);
        }
    }

    /**
     * The invoiceViewModel parameter is a slot with a default. When bit 0 of changed is clear or
     * the defaults were invalidated, a view model is resolved from the nearest store owner through
     * a Hilt factory, and the passed value is ignored.
     */
    public static final void InvoiceScreen(final Invoice invoice, final Function0 onDoneClick, final Function0 onHomeClick, final Function0 onNewSaleClick, final Function0 onEditClick, final boolean isNewSale, InvoiceViewModel invoiceViewModel, Composer composer, final int changed) {
        InvoiceViewModel invoiceViewModel2;
        final InvoiceViewModel viewModel;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1006251693);
        // Each parameter owns three bits of dirty, and the higher of its two low bits marks a
        // change: 2 or 4 for invoice, 16 or 32 for onDoneClick, and so on. The viewModel slot is
        // always set to 524288 (bit 19), its not-changed pattern, because the view model is
        // resolved below rather than compared.
        int dirty = changed | (composerImpl.changed(invoice) ? 4 : 2) | (composerImpl.changedInstance(onDoneClick) ? 32 : 16) | (composerImpl.changedInstance(onHomeClick) ? 256 : 128) | (composerImpl.changedInstance(onNewSaleClick) ? 2048 : 1024) | (composerImpl.changedInstance(onEditClick) ? 16384 : 8192) | (composerImpl.changed(isNewSale) ? 131072 : 65536) | 524288;
        // 599187 keeps bit 0 plus the low two bits of all seven slots, and equality with 599186
        // means every slot reported same and no forced run. Example: if only isNewSale flipped,
        // its slot holds 131072 instead of 65536, the masked value drops to 533650, and the body
        // runs.
        if ((599187 & dirty) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // When skipped, the caller's view model is kept so the restart block below re-runs
            // with that same instance.
            viewModel = invoiceViewModel;
        } else {
            composerImpl.startDefaults();
            ComposerEmpty obj = MultiValueHolder.EMPTY;
            // Defaults are computed on a fresh call; on a restart with bit 0 set and valid
            // defaults, the previously passed view model is reused unchanged.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                StoreOwner owner = LocalStoreOwnerProvider.current(composerImpl);
                // Without a store owner there is nothing to scope the view model to, so
                // composition stops here with an IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a viewModelFactory = MathUtils.hiltViewModelFactory(owner, composerImpl);
                boolean hasDefaultExtras = owner instanceof DefaultFactoryOwner;
                // An owner that exposes default creation extras passes them on to view model
                // creation; any other owner gets the empty extras instance.
                ExtraValues extras = hasDefaultExtras ? ((DefaultFactoryOwner) owner).getDefaultCreationExtras() : EmptyCreationExtras.INSTANCE;
                invoiceViewModel2 = (InvoiceViewModel) ThemeColors.resolveViewModel(KClassFactory.kClassOf(InvoiceViewModel.class), owner, viewModelFactory, extras, composerImpl);
                // -3670017 is the complement of bits 19 to 21, so this clears the viewModel slot
                // once its default has been settled in either branch.
                dirty &= -3670017;
            } else {
                composerImpl.skipToGroupEnd();
                invoiceViewModel2 = invoiceViewModel;
                dirty &= -3670017;
            }
            composerImpl.endDefaults();
            // The Android Context is read from a composition local and captured by the PDF effect
            // and by the content lambda.
            final Context context = (Context) composerImpl.consume(e.b);
            // state wraps the view model's UI state flow. Each field read through state.getValue()
            // below comes from the latest emitted InvoiceUiState.
            final ObservableState state = androidx.lifecycle.compose.a.c(invoiceViewModel2.getUiState(), composerImpl);
            composerImpl.startReplaceGroup(-1633490746);
            // (dirty & 14) == 4 tests the invoice slot for its changed pattern. A changed invoice
            // or a different view model instance forces a new effect block.
            boolean invoiceChanged = ((dirty & 14) == 4) | composerImpl.changedInstance(invoiceViewModel2);
            Object rememberedValue = composerImpl.rememberedValue();
            if (invoiceChanged || rememberedValue == obj) {
                rememberedValue = new InvoiceScreenKt$InvoiceScreen$4$1(invoiceViewModel2, invoice, null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.end(false);
            // The effect block receives invoice as its key, so a new invoice supplies a new key,
            // while recompositions with the same invoice keep the old one.
            ComposeSupport.launchedEffect(composerImpl, (Function2) rememberedValue, invoice);
            // pdfReady and pdfPath are read out first only to serve as keys; the effect block
            // itself gets state, context and the view model, not these snapshots.
            Boolean pdfReady = ((InvoiceUiState) state.getValue()).pdfReady;
            String pdfPath = ((InvoiceUiState) state.getValue()).pdfPath;
            composerImpl.startReplaceGroup(-1746271574);
            boolean pdfEffectChanged = composerImpl.changed(state) | composerImpl.changedInstance(context) | composerImpl.changedInstance(invoiceViewModel2);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (pdfEffectChanged || rememberedValue2 == obj) {
                rememberedValue2 = new InvoiceScreenKt$InvoiceScreen$5$1(state, context, invoiceViewModel2, null);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            composerImpl.end(false);
            // The pair of PDF fields is the key, so a change in either pdfReady or pdfPath gives
            // launchedEffectPair a different key pair.
            ComposeSupport.launchedEffectPair(pdfReady, pdfPath, (Function2) rememberedValue2, composerImpl);
            // The toast and error effects each use one message string as their key, so the same
            // text arriving twice in a row leaves the key unchanged.
            String str = ((InvoiceUiState) state.getValue()).toastMessage;
            composerImpl.startReplaceGroup(-1633490746);
            boolean toastEffectChanged = composerImpl.changed(state) | composerImpl.changedInstance(invoiceViewModel2);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (toastEffectChanged || rememberedValue3 == obj) {
                rememberedValue3 = new InvoiceScreenKt$InvoiceScreen$6$1(state, invoiceViewModel2, null);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            composerImpl.end(false);
            ComposeSupport.launchedEffect(composerImpl, (Function2) rememberedValue3, str);
            String str2 = ((InvoiceUiState) state.getValue()).errorMessage;
            composerImpl.startReplaceGroup(-1633490746);
            boolean errorEffectChanged = composerImpl.changed(state) | composerImpl.changedInstance(invoiceViewModel2);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (errorEffectChanged || rememberedValue4 == obj) {
                rememberedValue4 = new InvoiceScreenKt$InvoiceScreen$7$1(state, invoiceViewModel2, null);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            composerImpl.end(false);
            ComposeSupport.launchedEffect(composerImpl, (Function2) rememberedValue4, str2);
            // ((dirty >> 3) & 14) shifts onDoneClick's slot bits down to the first slot, matching
            // screen's first argument. 432 is 48 + 384, marking the title string and the content
            // lambda slots as static. The 24 passed last goes with the two nulls handed to screen.
            SwitchComposable.screen(onDoneClick, "Invoice", ComposableLambdaFactory.composableLambda(1593910276, new InvoiceScreenContent(invoice, invoiceViewModel2, onHomeClick, state, isNewSale, onNewSaleClick, onEditClick, context), composerImpl), null, null, composerImpl, ((dirty >> 3) & 14) | 432, 24);
            viewModel = invoiceViewModel2;
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the view model settled above together with the caller's
            // original changed flags.
            scope.block = new InvoiceScreenBlock(invoice, onDoneClick, onHomeClick, onNewSaleClick, onEditClick, isNewSale, viewModel, changed);
        }
    }

    /**
     * Builds a dialog through ReportTable.alertDialog with two ActionSlot lambdas, a fixed title
     * from DialogLambdas and a content lambda that shows the invoice. Which callback goes first
     * depends on isNewSale.
     */
    public static final void InvoiceActionButtons(final Invoice invoice, final boolean isNewSale, final Function0 onDoneClick, final Function0 onNewSaleClick, Composer composer, final int changed) {
        Function0 function0;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1584206325);
        int dirty = changed | (composerImpl.changed(invoice) ? 4 : 2) | (composerImpl.changed(isNewSale) ? 32 : 16) | (composerImpl.changedInstance(onDoneClick) ? 256 : 128) | (composerImpl.changedInstance(onNewSaleClick) ? 2048 : 1024);
        // 1171 keeps bit 0 and the low two bits of the four slots; 1170 = 2 + 16 + 128 + 1024 is
        // the all-same pattern, so any changed argument or a forced run executes the body.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(-2003848936);
            // On a new sale the first callback is a SharedLambda cached with no key, so it is
            // created once for this position and never rebuilt. Otherwise onNewSaleClick itself is
            // passed, and a new lambda from the caller takes effect at once.
            if (isNewSale) {
                composerImpl.startReplaceGroup(1849434622);
                Object rememberedValue = composerImpl.rememberedValue();
                ComposerEmpty obj = MultiValueHolder.EMPTY;
                if (rememberedValue == obj) {
                    rememberedValue = new SharedLambda(8);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                composerImpl.end(false);
                function0 = (Function0) rememberedValue;
            } else {
                function0 = onNewSaleClick;
            }
            composerImpl.end(false);
            // The two ActionSlot lambdas differ in their first argument (0 with onDoneClick, 1
            // with onNewSaleClick) and both read isNewSale. The invoice reaches only the
            // ContentLambda.
            ReportTable.alertDialog(function0, ComposableLambdaFactory.composableLambda(-2081699133, new ActionSlot(0, onDoneClick, isNewSale), composerImpl), null, ComposableLambdaFactory.composableLambda(1948620673, new ActionSlot(1, onNewSaleClick, isNewSale), composerImpl), null, DialogLambdas.title, ComposableLambdaFactory.composableLambda(1551649438, new ContentLambda(invoice, 7), composerImpl), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772592, 16276);
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionButtonsBlock(invoice, isNewSale, onDoneClick, onNewSaleClick, changed, 2);
        }
    }

    /**
     * Emits layout nodes directly: an outer full-width column, an optional status card, and a
     * weighted scrolling column. That column holds a box with the invoice card and an optional
     * cancelled stamp. New sales also get a two-part button row.
     */
    public static final void InvoiceResultContent(final Invoice invoice, final InvoiceUiState uiState, final boolean isNewSale, final Function0 onNewSaleClick, final Function0 onHomeClick, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2138746999);
        int dirty = changed | (composerImpl.changed(invoice) ? 4 : 2) | (composerImpl.changed(uiState) ? 32 : 16) | (composerImpl.changed(isNewSale) ? 256 : 128) | (composerImpl.changedInstance(onNewSaleClick) ? 2048 : 1024) | (composerImpl.changedInstance(onHomeClick) ? 16384 : 8192);
        // 9363 = 1 + 2 + 16 + 128 + 1024 + 8192, the force bit plus the same-pattern bit of all
        // five slots; 9362 drops only the force bit.
        if ((dirty & 9363) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposerEmpty obj = MultiValueHolder.EMPTY;
            FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
            VerticalArrangement topArrangement = ArrangementValues.TOP;
            HorizontalAlignment startAlignment = AlignmentValues.START;
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0);
            // Each node captures the composer's current key hash and composition locals just
            // before it is opened, so each later node repeats these reads for its own position.
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalValues currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = b.c(composerImpl, fillWidth);
            ComposeNodeFactory.COMPANION.getClass();
            Function0 function0 = d.b;
            // Every node below follows the same order: start a reusable node, create it while
            // inserting or reuse the existing one otherwise, then set measure policy, locals, key
            // hash and modifier. Each startReusableNode is matched by one end(true) further down.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, d.f, columnPolicy);
            ComposerUpdater.set(composerImpl, d.e, currentCompositionLocalMap);
            Integer keyHash = hashCode;
            ComposerUpdater.setIfChanged(composerImpl, keyHash, d.g);
            ComposerUpdater.reconcile(composerImpl, d.h_2);
            ComposerUpdater.set(composerImpl, d.d, modifier);
            composerImpl.startReplaceGroup(1575587940);
            // The banner card shows while a PDF is generated or printing runs; with both flags
            // false the replace group stays empty and no card is emitted.
            if (uiState.isGeneratingPdf || uiState.isPrinting) {
                ButtonsHelper.card(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), null, ColorOf.cardColors(StatusColors.BANNER, 0L, composerImpl, 6, 14), null, ComposableLambdaFactory.composableLambda(-380457050, new StatusLabel(uiState, 2), composerImpl), composerImpl, 196614, 26);
            }
            composerImpl.end(false);
            // argument check of weight(1f)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The middle column takes weight 1 with fill set, so it gets the space the banner and
            // the button row leave, and it scrolls vertically within that space. The padding of 16
            // is applied inside the weighted, scrolling area.
            Modifier constrainedWeight = ModifierPolicies.verticalScroll(new WeightModifier(1.0f, true), ModifierPolicies.rememberScrollState(composerImpl), true);
            Modifier paddedContent = ModifierUtils.padding(constrainedWeight, 16);
            ColumnPolicy columnPolicy2 = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalValues currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
            Modifier modifier2 = b.c(composerImpl, paddedContent);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, d.f, columnPolicy2);
            ComposerUpdater.set(composerImpl, d.e, currentCompositionLocalMap2);
            NodeUpdateHelper.setKeyHashAndReconcile(hashCode2, composerImpl, d.g, composerImpl, d.h_2);
            ComposerUpdater.set(composerImpl, d.d, modifier2);
            Modifier boxModifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
            // A box stacks its children at the top start, so the stamp emitted after the card is
            // drawn over it, not below it.
            BoxPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentValues.TOP_START, false);
            int hashCode3 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalValues currentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap();
            Modifier modifier3 = b.c(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, d.f, boxPolicy);
            ComposerUpdater.set(composerImpl, d.e, currentCompositionLocalMap3);
            NodeUpdateHelper.setKeyHashAndReconcile(hashCode3, composerImpl, d.g, composerImpl, d.h_2);
            ComposerUpdater.set(composerImpl, d.d, modifier3);
            ButtonsHelper.card(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), RoundedShapes.roundedCorner(12), ColorOf.cardColors(ThemeColors.colorScheme(composerImpl).surface, 0L, composerImpl, 0, 14), ColorOf.cardElevation(62, 2.0f), ComposableLambdaFactory.composableLambda(-1850798811, new InvoiceScreenContent3(invoice, 3), composerImpl), composerImpl, 196614, 16);
            composerImpl.startReplaceGroup(1541843999);
            // For a cancelled invoice a CANCELLED label is aligned to the center of the box on top
            // of the card. Its text and its 2-unit border with corner radius 4 share one color,
            // with padding values 16 and 6 inside the border.
            if (invoice.isCancelled()) {
                AlignmentValues boxScope = AlignmentValues.BOX_SCOPE;
                TextStyleHolder copy = TextStyleHolder.copy(ThemeColors.typography(composerImpl).titleMedium, ColorUtils.color(4289724448L), 0L, TextOverflowValues.BOLD, null, 0L, 0L, null, 16777210);
                TextComposable.text("CANCELLED", ModifierUtils.paddingHorizontal(MathUtils.border(w.C(boxScope.align(ModifierCompanion.INSTANCE, AlignmentValues.CENTER), -20.0f), 2.0f, ColorUtils.color(4289724448L), RoundedShapes.roundedCorner(4)), 16, 6), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, copy, composerImpl, 6, 0, 131068);
            }
            composerImpl.end(false);
            // The first end(true) closes the box and the second closes the scrolling column. The
            // outer column stays open for the optional button row.
            composerImpl.end(true);
            composerImpl.end(true);
            composerImpl.startReplaceGroup(1576063410);
            if (isNewSale) {
                // With a height of 64 the radius is 32, exactly half, so each rounded outer end of
                // the row is a full semicircle.
                float buttonHeight = 64;
                float radius = buttonHeight / 2;
                Modifier rowHeight = SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), buttonHeight);
                float edgePadding = ReceiptSpacing.EDGE;
                // The row gets ReceiptSpacing.EDGE as horizontal padding plus the same amount at
                // the bottom. The trailing 2 and 7 mark which padding arguments keep their
                // defaults.
                Modifier rowModifier = ModifierUtils.paddingEach(ModifierUtils.paddingSymmetric(rowHeight, edgePadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, edgePadding, 7);
                RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementValues.spacedBy(2), AlignmentValues.CENTER_VERTICALLY, composerImpl, 6);
                int hashCode4 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalValues currentCompositionLocalMap4 = composerImpl.currentCompositionLocalMap();
                Modifier modifier4 = b.c(composerImpl, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(function0);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composerImpl, d.f, rowPolicy);
                ComposerUpdater.set(composerImpl, d.e, currentCompositionLocalMap4);
                NodeUpdateHelper.setKeyHashAndReconcile(hashCode4, composerImpl, d.g, composerImpl, d.h_2);
                ComposerUpdater.set(composerImpl, d.d, modifier4);
                // Both halves take equal weight and full row height. Home's shape gives the radius
                // to its first and fourth corners, New Sale's gives it to its second and third, so
                // only the row's two outer ends are rounded.
                Modifier modifier5 = ReportTable.clip(SizeModifiers.fillMaxHeight(RowWeights.weight(ModifierCompanion.INSTANCE, 1.0f), 1.0f), RoundedShapes.roundedCorners(radius, 0.0f, 0.0f, radius, 6));
                long homeColor = ThemeColors.colorScheme(composerImpl).tertiary;
                Modifier homeBackground = ColorUtils.background(modifier5, homeColor, BundleFactory.RECTANGLE);
                composerImpl.startReplaceGroup(5004770);
                // 57344 masks the onHomeClick slot and 16384 is its changed pattern. The
                // ClickForwarder is rebuilt only then or on first composition, so a new home
                // callback replaces the cached one.
                boolean homeClickChanged = (57344 & dirty) == 16384;
                Object rememberedValue = composerImpl.rememberedValue();
                if (homeClickChanged || rememberedValue == obj) {
                    rememberedValue = new ClickForwarder(onHomeClick, 7);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                composerImpl.end(false);
                Modifier homeModifier = ModifierUtils.clickable(homeBackground, false, null, null, (Function0) rememberedValue, 15);
                BoxPolicy homeBoxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentValues.CENTER, false);
                int hashCode5 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalValues currentCompositionLocalMap5 = composerImpl.currentCompositionLocalMap();
                Modifier modifier6 = b.c(composerImpl, homeModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(function0);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composerImpl, d.f, homeBoxPolicy);
                ComposerUpdater.set(composerImpl, d.e, currentCompositionLocalMap5);
                NodeUpdateHelper.setKeyHashAndReconcile(hashCode5, composerImpl, d.g, composerImpl, d.h_2);
                ComposerUpdater.set(composerImpl, d.d, modifier6);
                TextStyleHolder homeLabelStyle = ThemeColors.typography(composerImpl).labelLarge;
                // The Home label uses the onTertiary color to contrast with the tertiary
                // background set above.
                TextComposable.text("Home", null, ThemeColors.colorScheme(composerImpl).onTertiary, 0L, TextOverflowValues.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, homeLabelStyle, composerImpl, 1572870, 0, 131002);
                composerImpl.end(true);
                Modifier newSaleBackground = ColorUtils.background(ReportTable.clip(SizeModifiers.fillMaxHeight(RowWeights.weight(ModifierCompanion.INSTANCE, 1.0f), 1.0f), RoundedShapes.roundedCorners(0.0f, radius, radius, 0.0f, 9)), ThemeColors.colorScheme(composerImpl).primary, BundleFactory.RECTANGLE);
                composerImpl.startReplaceGroup(5004770);
                // 7168 masks the onNewSaleClick slot and 2048 is its changed pattern, mirroring
                // the check for the Home half.
                boolean newSaleClickChanged = (dirty & 7168) == 2048;
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (newSaleClickChanged || rememberedValue2 == obj) {
                    rememberedValue2 = new ClickForwarder(onNewSaleClick, 8);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                composerImpl.end(false);
                Modifier newSaleModifier = ModifierUtils.clickable(newSaleBackground, false, null, null, (Function0) rememberedValue2, 15);
                BoxPolicy newSaleBoxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentValues.CENTER, false);
                int hashCode6 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalValues currentCompositionLocalMap6 = composerImpl.currentCompositionLocalMap();
                Modifier modifier7 = b.c(composerImpl, newSaleModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(function0);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composerImpl, d.f, newSaleBoxPolicy);
                ComposerUpdater.set(composerImpl, d.e, currentCompositionLocalMap6);
                NodeUpdateHelper.setKeyHashAndReconcile(hashCode6, composerImpl, d.g, composerImpl, d.h_2);
                ComposerUpdater.set(composerImpl, d.d, modifier7);
                TextStyleHolder newSaleLabelStyle = ThemeColors.typography(composerImpl).labelLarge;
                TextComposable.text("New Sale", null, ThemeColors.colorScheme(composerImpl).secondary, 0L, TextOverflowValues.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, newSaleLabelStyle, composerImpl, 1572870, 0, 131002);
                composerImpl.end(true);
                // Closes the button row after both halves; the isNewSale replace group and then
                // the outer column are closed next, in reverse order of opening.
                composerImpl.end(true);
            }
            composerImpl.end(false);
            composerImpl.end(true);
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new InvoiceResultBlock(invoice, uiState, isNewSale, onNewSaleClick, onHomeClick, changed);
        }
    }

    /**
     * Builds a sheet through q.a with a sheet state from q.f, and keeps the phone and OTP inputs
     * in rememberSaveable slots. Busy and sent flags are derived from uiState, and everything goes
     * to SheetContent, which decides what the sheet shows.
     */
    public static final void InvoiceSummarySheet(final InvoiceUiState uiState, final Function0 onDismiss, final Function1 onSendOtp, final Function1 onVerifyOtp, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1400305774);
        int dirty = changed | (composerImpl.changed(uiState) ? 4 : 2) | (composerImpl.changedInstance(onDismiss) ? 32 : 16) | (composerImpl.changedInstance(onSendOtp) ? 256 : 128) | (composerImpl.changedInstance(onVerifyOtp) ? 2048 : 1024);
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(5004770);
            // The phone field's initializer is rebuilt only when uiState's slot reports a change.
            // rememberSaveable gets an empty key array, so a new initializer does not reset a
            // value it already holds.
            boolean uiStateChanged = (dirty & 14) == 4;
            Object rememberedValue = composerImpl.rememberedValue();
            ComposerEmpty obj = MultiValueHolder.EMPTY;
            if (uiStateChanged || rememberedValue == obj) {
                rememberedValue = new UiStateLambda(uiState, 19);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.end(false);
            final ObservableState phoneInput = (ObservableState) SaveableStates.rememberSaveable(new Object[0], (Function0) rememberedValue, composerImpl, 0);
            composerImpl.startReplaceGroup(1849434622);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == obj) {
                rememberedValue2 = new SharedLambda(25);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            composerImpl.end(false);
            // The OTP field starts from a SharedLambda created once, so its initial value does not
            // depend on uiState.
            final ObservableState otpInput = (ObservableState) SaveableStates.rememberSaveable(new Object[0], (Function0) rememberedValue2, composerImpl, 48);
            t bottomSheetState = q.f(6, 2, composerImpl);
            // isBusy is true while an OTP is being sent or verified. otpSent turns true as soon as
            // the state carries any otpReference.
            boolean isBusy = uiState.isSendingOtp || uiState.isVerifyingOtp;
            boolean otpSent = uiState.otpReference != null;
            composerImpl.startReplaceGroup(-1633490746);
            // The dismiss callback is rebuilt when isBusy flips or the onDismiss slot (bits 112)
            // shows the changed pattern 32, so it always holds the current busy flag.
            boolean dismissChanged = composerImpl.changed(isBusy) | ((dirty & 112) == 32);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (dismissChanged || rememberedValue3 == obj) {
                rememberedValue3 = new GuardedCallback(4, onDismiss, isBusy);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            composerImpl.end(false);
            // SheetContent gets phoneInput and otpInput as state holders, not their current
            // values, along with both OTP callbacks and the plain onDismiss. The guarded callback
            // is handed only to q.a.
            q.a((Function0) rememberedValue3, null, bottomSheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null, ComposableLambdaFactory.composableLambda(-1080553904, new SheetContent(otpSent, uiState, isBusy, phoneInput, onSendOtp, otpInput, onVerifyOtp, onDismiss), composerImpl), composerImpl, 0, 8186);
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block re-runs with the same four arguments. The two input states are not
            // part of it and are taken from their remembered slots again.
            scope.block = new SummarySheetBlock(uiState, onDismiss, onSendOtp, onVerifyOtp, changed);
        }
    }
}
