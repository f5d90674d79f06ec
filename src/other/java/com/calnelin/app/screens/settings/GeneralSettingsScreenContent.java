/*
 * Renders the general settings body inside the padding given by the caller: a full-width column
 * holding three rows. Two rows show a boolean setting with a switch, and one row handles customer
 * syncing with a status line and either a circular progress indicator or a sync button. Switch
 * values come from the two MutableState fields. The switch callbacks, the sync action and the sync
 * effect block are built from the view model and remembered, so they are rebuilt only when their
 * keys change. Every node or group that is opened is closed by a matching end call in reverse
 * nesting order.
 */
package com.calnelin.app.screens.settings;

import androidx.compose.ui.b;
import androidx.compose.ui.node.d;

import com.melnotro.R;

import kotlin.NoWhenBranchMatchedException;

import unnamed.ActionButton;
import unnamed.ArrangementValues;
import unnamed.BoxAlign;
import unnamed.CircularProgress;
import unnamed.ColumnLayoutPolicy;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableContent;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionContext;
import unnamed.ContentPadding;
import unnamed.CountSuccess;
import unnamed.DpUtils;
import unnamed.FontWeightValues;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.LambdaCapture;
import unnamed.LoadingIndicator;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.ReceiptSpacing;
import unnamed.ReportTable;
import unnamed.RowLayoutPolicy;
import unnamed.RowWeight;
import unnamed.SettingToggleHandler;
import unnamed.SizeModifiers;
import unnamed.StringResources;
import unnamed.SyncFailed;
import unnamed.SyncIdle;
import unnamed.SyncInProgress;
import unnamed.SyncState;
import unnamed.TextComposable;
import unnamed.TextStyleHolder;
import unnamed.ToggleSwitch;
import unnamed.Unit;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.ViewModelResolver;

/**
 * Body of a three-argument composable lambda; the constructor captures the view model and both
 * setting states, so each pass reads their current values.
 */
public final class GeneralSettingsScreenContent implements ComposableContent {
    public final GeneralSettingsViewModel viewModel;
    /**
     * Source of the first switch's checked value; it is cast and unboxed on every non-skipped
     * pass, so it must hold a non-null Boolean.
     */
    public final MutableState captureCustomerMobileState;
    /**
     * Source of the second switch's checked value, with the same non-null Boolean requirement.
     */
    public final MutableState showInvoiceAfterSaleState;

    public GeneralSettingsScreenContent(GeneralSettingsViewModel generalSettingsViewModel, MutableState mutableState, MutableState mutableState2) {
        this.viewModel = generalSettingsViewModel;
        this.captureCustomerMobileState = mutableState;
        this.showInvoiceAfterSaleState = mutableState2;
    }

    @Override // unnamed.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentPadding paddingValues = (ContentPadding) obj;
        Composer composer = (Composer) obj2;
        // Worked case for the skip test below: with flags 16 and bits 2 and 4 clear, an unchanged
        // padding ORs in 2, giving 18, and 18 & 0x13 is 18, so the body is skipped if the composer
        // is skipping. A changed padding ORs in 4, giving 20, which masks to 16 and forces the
        // body to run. If bit 2 or 4 is already set, the flags are used as given.
        int intValue = ((Number) obj3).intValue();
        ComposerImpl skipCheck;
        // Skip recomposition when the padding is unchanged and the composer allows skipping
        if ((((intValue & 6) == 0 ? intValue | (((ComposerImpl) composer).changed(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18
                && (skipCheck = (ComposerImpl) composer).getSkipping()) {
            skipCheck.skipToGroupEnd();
        } else {
            // This companion is the base for every fillWidth, weight and size modifier below.
            ModifierCompanion android = ModifierCompanion.INSTANCE;
            // The outer column fills the width, applies the caller's padding, then adds
            // standardGap on every side, so content sits inside both insets.
            Modifier other = ModifierUtils.padding(SizeModifiers.fillWidth(android, 1.0F), paddingValues);
            float standardGap = ReceiptSpacing.standardGap;
            Modifier other2 = ModifierUtils.paddingAll(other, standardGap);
            VerticalArrangement topArrangement = DpUtils.top;
            HorizontalAlignment startAlignment = ArrangementValues.start;
            // Top-arranged, start-aligned policy for the outer column; the same two values are
            // reused for every inner text column.
            ColumnLayoutPolicy columnPolicy = ColumnMeasurePolicy.columnPolicy(topArrangement, startAlignment, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Node setup pattern repeated for each column and row: take the compound key hash and
            // current locals, materialize the modifier, then open a reusable node.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = b.c(composer, other2);
            ComposeNodeFactory.Companion.getClass();
            Function0 nodeFactory = d.b;
            composerImpl.startReusableNode();
            // A node is created only while inserting, on first composition of this slot; otherwise
            // the existing node is reused and only its properties are written below.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The policy, locals, hash and modifier are written after the node is opened; these
            // writes must sit between startReusableNode and the matching end call.
            ComposerUpdater.set(composer, d.f, columnPolicy);
            ComposerUpdater.set(composer, d.e, localMap);
            ComposerUpdater.setHash(composer, Integer.valueOf(hashCode), d.g);
            ComposerUpdater.apply(composer, d.h_2);
            ComposerUpdater.set(composer, d.d, materialized);

            Modifier other3 = SizeModifiers.fillWidth(android, 1.0F);
            VerticalAlignment centerVertically = ArrangementValues.centerVertically;
            HorizontalArrangement startArrangement = DpUtils.start;
            // First row: full width, start arrangement and vertically centered children.
            RowLayoutPolicy rowPolicy = BoxAlign.rowPolicy(startArrangement, centerVertically, composer, 48);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap2 = composerImpl.currentCompositionLocalMap();
            Modifier materialized2 = b.c(composer, other3);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composer, d.f, rowPolicy);
            ComposerUpdater.set(composer, d.e, localMap2);
            ComposeHelpers.setHashAndApply(hashCode2, composer, d.g, composer, d.h_2);
            ComposerUpdater.set(composer, d.d, materialized2);
            // Weight 1 lets the text column take the width the trailing spacer and switch leave
            // free, which keeps the switch at the row's end.
            Modifier other4 = RowWeight.weight(android, 1.0F);
            ColumnLayoutPolicy columnPolicy2 = ColumnMeasurePolicy.columnPolicy(topArrangement, startAlignment, composer, 0);
            int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap3 = composerImpl.currentCompositionLocalMap();
            Modifier materialized3 = b.c(composer, other4);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composer, d.f, columnPolicy2);
            ComposerUpdater.set(composer, d.e, localMap3);
            ComposeHelpers.setHashAndApply(hashCode3, composer, d.g, composer, d.h_2);
            ComposerUpdater.set(composer, d.d, materialized3);
            // Title and description are resolved from resources on each pass, with a 4-unit spacer
            // between them; the title uses the title style, color and weight, and the description
            // uses the body style and color.
            String captureTitle = StringResources.stringResource(composer, R.string.captureCustomerMobile);
            TextStyleHolder captureTitleStyle = ViewModelResolver.typography(composer).titleStyle;
            FontWeightValues titleWeight = FontWeightValues.titleWeight;
            TextComposable.text(captureTitle, null, ViewModelResolver.colors(composer).titleColor, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, captureTitleStyle, composer, 1572864, 0, 131002);
            float smallGap = 4;
            LoadingIndicator.spacer(composer, SizeModifiers.height(android, smallGap));
            String captureDescription = StringResources.stringResource(composer, R.string.captureCustomerMobileDescription);
            TextStyleHolder captureDescriptionStyle = ViewModelResolver.typography(composer).bodyStyle;
            TextComposable.text(captureDescription, null, ViewModelResolver.colors(composer).bodyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captureDescriptionStyle, composer, 0, 0, 131066);
            // Closes the text column, so the spacer and switch that follow are its siblings inside
            // the row.
            composerImpl.end(true);
            LoadingIndicator.spacer(composer, SizeModifiers.width(standardGap));
            boolean captureCustomerMobile = (Boolean) captureCustomerMobileState.getValue();
            // Remembered callback for the first switch: the handler is rebuilt only when the view
            // model instance changes or nothing was remembered yet, so later passes hand the
            // switch the same object.
            composerImpl.startReplaceGroup(5004770);
            boolean changedViewModel = composerImpl.changedInstance(viewModel);
            Object captureHandler = composerImpl.rememberedValue();
            MultiValueHolder empty = ComposerEmpty.empty;
            if (changedViewModel || captureHandler == empty) {
                // The second constructor argument, 0 here and 1 for the second switch, is the only
                // difference between the two handlers.
                captureHandler = new SettingToggleHandler(viewModel, 0);
                composerImpl.updateRememberedValue(captureHandler);
            }
            Function1 onCaptureChange = (Function1) captureHandler;
            composerImpl.end(false);
            ToggleSwitch.content(captureCustomerMobile, onCaptureChange, null, false, null, composer, 0, 124);
            // Closes the first row; a sectionGap spacer then separates it from the next row.
            composerImpl.end(true);
            float sectionGap = ReceiptSpacing.sectionGap;
            LoadingIndicator.spacer(composer, SizeModifiers.height(android, sectionGap));

            // The second row repeats the first row's layout for the invoice setting, reusing
            // nodeFactory, the alignment values and the title weight.
            Modifier other5 = SizeModifiers.fillWidth(android, 1.0F);
            RowLayoutPolicy rowPolicy2 = BoxAlign.rowPolicy(startArrangement, centerVertically, composer, 48);
            int hashCode4 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap4 = composerImpl.currentCompositionLocalMap();
            Modifier materialized4 = b.c(composer, other5);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composer, d.f, rowPolicy2);
            ComposerUpdater.set(composer, d.e, localMap4);
            ComposeHelpers.setHashAndApply(hashCode4, composer, d.g, composer, d.h_2);
            ComposerUpdater.set(composer, d.d, materialized4);
            Modifier other6 = RowWeight.weight(android, 1.0F);
            ColumnLayoutPolicy columnPolicy3 = ColumnMeasurePolicy.columnPolicy(topArrangement, startAlignment, composer, 0);
            int hashCode5 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap5 = composerImpl.currentCompositionLocalMap();
            Modifier materialized5 = b.c(composer, other6);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composer, d.f, columnPolicy3);
            ComposerUpdater.set(composer, d.e, localMap5);
            ComposeHelpers.setHashAndApply(hashCode5, composer, d.g, composer, d.h_2);
            ComposerUpdater.set(composer, d.d, materialized5);
            String invoiceTitle = StringResources.stringResource(composer, R.string.showInvoiceAfterSale);
            TextStyleHolder invoiceTitleStyle = ViewModelResolver.typography(composer).titleStyle;
            TextComposable.text(invoiceTitle, null, ViewModelResolver.colors(composer).titleColor, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, invoiceTitleStyle, composer, 1572864, 0, 131002);
            LoadingIndicator.spacer(composer, SizeModifiers.height(android, smallGap));
            String invoiceDescription = StringResources.stringResource(composer, R.string.showInvoiceAfterSaleDescription);
            TextStyleHolder invoiceDescriptionStyle = ViewModelResolver.typography(composer).bodyStyle;
            TextComposable.text(invoiceDescription, null, ViewModelResolver.colors(composer).bodyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, invoiceDescriptionStyle, composer, 0, 0, 131066);
            composerImpl.end(true);
            LoadingIndicator.spacer(composer, SizeModifiers.width(standardGap));
            boolean showInvoiceAfterSale = (Boolean) this.showInvoiceAfterSaleState.getValue();
            composerImpl.startReplaceGroup(5004770);
            boolean changedViewModel2 = composerImpl.changedInstance(viewModel);
            Object invoiceHandler = composerImpl.rememberedValue();
            if (changedViewModel2 || invoiceHandler == empty) {
                invoiceHandler = new SettingToggleHandler(viewModel, 1);
                composerImpl.updateRememberedValue(invoiceHandler);
            }
            Function1 onInvoiceChange = (Function1) invoiceHandler;
            composerImpl.end(false);
            ToggleSwitch.content(showInvoiceAfterSale, onInvoiceChange, null, false, null, composer, 0, 124);
            composerImpl.end(true);
            LoadingIndicator.spacer(composer, SizeModifiers.height(android, sectionGap));

            // Third row: sync title and status line, then a trailing progress indicator or sync
            // button; no sectionGap follows it because it is the last row.
            Modifier other7 = SizeModifiers.fillWidth(android, 1.0F);
            RowLayoutPolicy rowPolicy3 = BoxAlign.rowPolicy(startArrangement, centerVertically, composer, 48);
            int hashCode6 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap6 = composerImpl.currentCompositionLocalMap();
            Modifier materialized6 = b.c(composer, other7);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composer, d.f, rowPolicy3);
            ComposerUpdater.set(composer, d.e, localMap6);
            ComposeHelpers.setHashAndApply(hashCode6, composer, d.g, composer, d.h_2);
            ComposerUpdater.set(composer, d.d, materialized6);
            Modifier other8 = RowWeight.weight(android, 1.0F);
            ColumnLayoutPolicy columnPolicy4 = ColumnMeasurePolicy.columnPolicy(topArrangement, startAlignment, composer, 0);
            int hashCode7 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap7 = composerImpl.currentCompositionLocalMap();
            Modifier materialized7 = b.c(composer, other8);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composer, d.f, columnPolicy4);
            ComposerUpdater.set(composer, d.e, localMap7);
            ComposeHelpers.setHashAndApply(hashCode7, composer, d.g, composer, d.h_2);
            ComposerUpdater.set(composer, d.d, materialized7);
            String syncTitle = StringResources.stringResource(composer, R.string.syncCustomers);
            TextStyleHolder syncTitleStyle = ViewModelResolver.typography(composer).titleStyle;
            TextComposable.text(syncTitle, null, ViewModelResolver.colors(composer).titleColor, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, syncTitleStyle, composer, 1572864, 0, 131002);
            LoadingIndicator.spacer(composer, SizeModifiers.height(android, smallGap));
            // The state is read once here, and that value drives both the effect key and the
            // status branch below.
            SyncState syncState = viewModel.getSyncState();
            composerImpl.startReplaceGroup(-1633490746);
            // Non-short-circuit | makes both changed calls run; the effect block is rebuilt when
            // either the sync state or the view model instance differs from the previous pass.
            boolean syncKeysChanged = composerImpl.changed(syncState) | composerImpl.changedInstance(viewModel);
            Object syncEffect = composerImpl.rememberedValue();
            if (syncKeysChanged || syncEffect == empty) {
                syncEffect = new GeneralSettingsScreenKt$GeneralSettingsScreen$1$1$3$1$1$1(syncState, viewModel, null);
                composerImpl.updateRememberedValue(syncEffect);
            }
            Function2 syncEffectBlock = (Function2) syncEffect;
            composerImpl.end(false);
            // The effect is keyed on syncState, so it restarts whenever the state value changes,
            // and its block receives both that state and the view model.
            ComposeSupport.launchedEffect(composer, syncEffectBlock, syncState);
            // Each status branch opens its own replace group with a distinct key, so switching
            // states replaces that slot's content instead of reusing the previous branch's.
            if (syncState instanceof SyncIdle) {
                composerImpl.startReplaceGroup(1342735323);
                String statusText = StringResources.stringResource(composer, R.string.fetchCustomersFromCloud);
                TextStyleHolder statusStyle = ViewModelResolver.typography(composer).bodyStyle;
                TextComposable.text(statusText, null, ViewModelResolver.colors(composer).bodyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 131066);
                composerImpl.end(false);
            } else if (syncState instanceof SyncInProgress) {
                composerImpl.startReplaceGroup(1343148491);
                String statusText = StringResources.stringResource(composer, R.string.syncing);
                TextStyleHolder statusStyle = ViewModelResolver.typography(composer).bodyStyle;
                TextComposable.text(statusText, null, ViewModelResolver.colors(composer).bodyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 131066);
                composerImpl.end(false);
            } else if (syncState instanceof CountSuccess) {
                composerImpl.startReplaceGroup(1343546872);
                String statusText = StringResources.stringResourceFormatted(R.string.syncedNewCustomers, new Object[]{((CountSuccess) syncState).count}, composer);
                TextStyleHolder statusStyle = ViewModelResolver.typography(composer).bodyStyle;
                TextComposable.text(statusText, null, ViewModelResolver.colors(composer).accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 131066);
                composerImpl.end(false);
            } else {
                // A state outside the four handled types opens and closes an empty group, keeping
                // groups balanced, then throws NoWhenBranchMatchedException.
                if (!(syncState instanceof SyncFailed)) {
                    composerImpl.startReplaceGroup(458955169);
                    composerImpl.end(false);
                    throw new NoWhenBranchMatchedException();
                }
                // Failure text uses the error color; idle and in-progress text use the body color.
                composerImpl.startReplaceGroup(1343960691);
                String statusText = StringResources.stringResource(composer, R.string.syncFailed);
                TextStyleHolder statusStyle = ViewModelResolver.typography(composer).bodyStyle;
                TextComposable.text(statusText, null, ViewModelResolver.colors(composer).errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 131066);
                composerImpl.end(false);
            }
            // Closes the status column; what follows places the trailing control in the row.
            composerImpl.end(true);
            LoadingIndicator.spacer(composer, SizeModifiers.width(standardGap));
            // The state is read from the view model again instead of reusing syncState; while it
            // is SyncInProgress a 24-unit progress indicator replaces the button, so no sync can
            // be started from this row during a sync.
            if (viewModel.getSyncState() instanceof SyncInProgress) {
                composerImpl.startReplaceGroup(1375903533);
                CircularProgress.indicator(SizeModifiers.size(android, 24), 0L, 2, 0L, 0, 0.0F, composer, 390, 58);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1376124749);
                composerImpl.startReplaceGroup(5004770);
                boolean changedViewModel3 = composerImpl.changedInstance(viewModel);
                Object syncAction = composerImpl.rememberedValue();
                if (changedViewModel3 || syncAction == empty) {
                    // The sync action is remembered under the same rule as the switch handlers and
                    // is rebuilt only when the view model instance changes.
                    syncAction = new LambdaCapture(viewModel, 15);
                    composerImpl.updateRememberedValue(syncAction);
                }
                Function0 onSync = (Function0) syncAction;
                composerImpl.end(false);
                ActionButton.textButton(onSync, null, false, null, null, ReportTable.syncButtonContent, composer, 1572864, 62);
                composerImpl.end(false);
            }
            // Closes the third row, then the outer column opened at the top, in that order.
            composerImpl.end(true);
            composerImpl.end(true);
        }
        return Unit.INSTANCE;
    }
}
