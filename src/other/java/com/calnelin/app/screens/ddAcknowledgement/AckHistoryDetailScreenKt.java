/*
 * Builds two screens for DD acknowledgements. AckHistoryDetailScreen shows one acknowledgement
 * history entry in a scaffold titled from its DD number. It keeps a flag that opens a confirmation
 * table and a reversed flag seeded from the entry. It runs a load effect once and a second effect
 * whenever ReverseDispatchViewModel's UI state changes. DDAcknowledgementScreen collects the UI
 * state and history state of a supplied DDAcknowledgementViewModel, runs an effect tied to
 * onLogin, and fills its scaffold with DDAcknowledgementScreenContent. Both register
 * DDAcknowledgementScreenContentFactory as the restart block, with mode values 0 and 3.
 */
package com.calnelin.app.screens.ddAcknowledgement;

import androidx.compose.runtime.f;

import com.calnelin.app.models.AcknowledgementHistory;
import com.calnelin.app.navigation.AcknowledgementHistoryCallback;
import com.calnelin.app.screens.reverseDispatch.ReverseDispatchViewModel;

import unnamed.Action0;
import unnamed.Action1;
import unnamed.Action2;
import unnamed.AckDispatchDetails;
import unnamed.AckHistoryContent;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeSupport;
import unnamed.ComposerEmpty;
import unnamed.ConfirmReverseButton;
import unnamed.DDAckState;
import unnamed.DDAcknowledgementScreenContentFactory;
import unnamed.DefaultFactoryOwner;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptyViewModelExtras;
import unnamed.InvoiceScreenContent2;
import unnamed.KClassFactory;
import unnamed.LocalStoreOwnerProvider;
import unnamed.MathUtils;
import unnamed.ReportTable;
import unnamed.ReportTableDefaults;
import unnamed.ReverseDispatchUiState;
import unnamed.ScopeUpdater;
import unnamed.SerialDescriptors;
import unnamed.StateHolder;
import unnamed.StoreOwner;
import unnamed.TextPrefixer;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UnitValue;
import unnamed.ViewModelExtras;
import unnamed.ViewModelResolver;

public abstract class AckHistoryDetailScreenKt {
    /**
     * The passed viewModel is used only when bit 0 of i is set and the defaults are still valid;
     * otherwise one is resolved from the current store owner.
     */
    public static final void AckHistoryDetailScreen(AcknowledgementHistory history, Action1 onReverseDispatch,
            ReverseDispatchViewModel viewModel, Action0 onBack, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(2061268973);
        // The viewModel slot is set to 0x80 without a check, because its value is settled in the
        // defaults block below.
        int dirty = i | (composerImpl.changedInstance(history) ? 4 : 2)
                | (composerImpl.changedInstance(onReverseDispatch) ? 32 : 16) | 0x80
                | (composerImpl.changedInstance(onBack) ? 2048 : 1024);
        ReverseDispatchViewModel viewModel1;
        // The mask 0x493 keeps bit 0 and the low bits of four slots, and 1170 is 0x492, so
        // composition is skipped only when all four report unchanged.
        if ((dirty & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            viewModel1 = viewModel;
        } else {
            composerImpl.startDefaults();
            int dirty2;
            // Bit 0 of i means the defaults were already settled in an earlier pass, so that
            // pass's viewModel is kept. Clearing 0x380 drops the viewModel slot from dirty2.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirty2 = dirty & ~0x380;
                viewModel1 = viewModel;
            } else {
                // Resolve the view model from the current store owner through Hilt
                StoreOwner owner = LocalStoreOwnerProvider.current(composerImpl);
                // Without a store owner no view model can be created, so composition stops with
                // this exception.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = MathUtils.hiltViewModelFactory(owner, composerImpl);
                // Creation extras come from the owner when it offers default ones; otherwise the
                // empty set is used.
                ViewModelExtras extras = owner instanceof DefaultFactoryOwner
                        ? ((DefaultFactoryOwner) owner).getCreationExtras()
                        : EmptyViewModelExtras.INSTANCE;
                viewModel1 = (ReverseDispatchViewModel) ViewModelResolver.resolve(
                        KClassFactory.getKotlinClass(ReverseDispatchViewModel.class), owner, factory, extras,
                        composerImpl);
                dirty2 = dirty & ~0x380;
            }
            composerImpl.endDefaults();
            StateHolder uiState = androidx.lifecycle.compose.a.c(viewModel1.getUiState(), composerImpl);
            composerImpl.startReplaceGroup(1849434622);
            Object dialogRemembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.Empty;
            if (dialogRemembered == empty) {
                // The details dialog starts closed. The flag is created once and then toggled by
                // the dismiss action and the content lambdas.
                dialogRemembered = f.j(Boolean.FALSE);
                composerImpl.updateRememberedValue(dialogRemembered);
            }
            StateHolder detailsShown = (StateHolder) dialogRemembered;
            Object reversedRemembered = ComposeSupport.nextRememberedValue(composerImpl, false, 1849434622);
            if (reversedRemembered == empty) {
                // The reversed flag is seeded once from history.isReversed, so a later history
                // with a different value does not reset it.
                reversedRemembered = f.j(history.isReversed);
                composerImpl.updateRememberedValue(reversedRemembered);
            }
            StateHolder reversedState = (StateHolder) reversedRemembered;
            composerImpl.endGroup(false);
            UnitValue unit = UnitValue.INSTANCE;
            composerImpl.startReplaceGroup(5004770);
            // The load effect is rebuilt only for a new view model instance, and it is launched
            // with the constant UnitValue.
            boolean viewModelChanged = composerImpl.changedInstance(viewModel1);
            Object loadRemembered = composerImpl.rememberedValue();
            if (viewModelChanged || loadRemembered == empty) {
                loadRemembered = new AckHistoryDetailScreenKt$AckHistoryDetailScreen$1$1(viewModel1, null);
                composerImpl.updateRememberedValue(loadRemembered);
            }
            Action2 loadEffect = (Action2) loadRemembered;
            composerImpl.endGroup(false);
            Effects.launchedEffect(composerImpl, loadEffect, unit);
            ReverseDispatchUiState uiStateValue = (ReverseDispatchUiState) uiState.getValue();
            composerImpl.startReplaceGroup(-1224400529);
            // The effect is rebuilt when onReverseDispatch changes, which is slot 1 and the value
            // 32, or when the state holder or the history instance changes.
            boolean stateChanged = (dirty2 & 0x70) == 32 | composerImpl.changed(uiState)
                    | composerImpl.changedInstance(history);
            Object stateRemembered = composerImpl.rememberedValue();
            if (stateChanged || stateRemembered == empty) {
                AckHistoryDetailScreenKt$AckHistoryDetailScreen$2$1 stateHandler = new AckHistoryDetailScreenKt$AckHistoryDetailScreen$2$1(
                        onReverseDispatch, history, uiState, reversedState, null);
                composerImpl.updateRememberedValue(stateHandler);
                stateRemembered = stateHandler;
            }
            Action2 stateEffect = (Action2) stateRemembered;
            composerImpl.endGroup(false);
            // The effect gets the current UI state value as well, so each new state starts it
            // again.
            Effects.launchedEffect(composerImpl, stateEffect, uiStateValue);
            composerImpl.startReplaceGroup(899587593);
            // The table appears only while detailsShown is true, and the remembered
            // InvoiceScreenContent2 closes it through that same flag.
            if ((Boolean) detailsShown.getValue()) {
                composerImpl.startReplaceGroup(5004770);
                Object dismissRemembered = composerImpl.rememberedValue();
                if (dismissRemembered == empty) {
                    dismissRemembered = new InvoiceScreenContent2(detailsShown, 1);
                    composerImpl.updateRememberedValue(dismissRemembered);
                }
                Action0 onDismiss = (Action0) dismissRemembered;
                composerImpl.endGroup(false);
                // The confirm lambda receives the view model, the history and the dialog flag, so
                // confirming can act on the entry and close the table.
                ReportTable.table(onDismiss,
                        ComposableLambdaFactory.composableLambda(360535482,
                                new ConfirmReverseButton(viewModel1, history, detailsShown, 0), composerImpl),
                        null,
                        ComposableLambdaFactory.composableLambda(-360383940, new AckDispatchDetails(detailsShown, 0),
                                composerImpl),
                        null, ReportTableDefaults.titleContent, ReportTableDefaults.bodyContent, null, 0L, 0L, 0L, 0L,
                        0.0F, null, composerImpl, 1772598, 16276);
            }
            composerImpl.endGroup(false);
            // Shifting dirty2 right by 9 and masking with 0xe moves onBack's slot, bits 10 to 12,
            // into slot 0; 0x180 is fixed.
            SerialDescriptors.scaffold(onBack, TextPrefixer.prefixed(history.getDdNumber(), "DD: "),
                    ComposableLambdaFactory.composableLambda(1918414364,
                            new AckHistoryContent(history, reversedState, uiState, detailsShown), composerImpl),
                    null, null, composerImpl, dirty2 >> 9 & 0xe | 0x180, 24);
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block rebuilds this screen with the same arguments, using the resolved
            // viewModel1 in place of the original argument.
            scope.block = new DDAcknowledgementScreenContentFactory(history, onReverseDispatch, viewModel1, onBack, i,
                    0);
        }
    }

    /**
     * Unlike the detail screen, this one never resolves its view model, so the caller must supply
     * one.
     */
    public static final void DDAcknowledgementScreen(Action0 onBack, Action0 onLogin,
            AcknowledgementHistoryCallback historyCallback, DDAcknowledgementViewModel viewModel, UiComposer composer,
            int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1361691237);
        int dirty = i | (composerImpl.changedInstance(onBack) ? 4 : 2) | (composerImpl.changedInstance(onLogin) ? 32 : 16)
                | (composerImpl.changedInstance(historyCallback) ? 256 : 128)
                | (composerImpl.changedInstance(viewModel) ? 2048 : 1024);
        // The same 0x493 and 1170 test applies here, but the viewModel slot is checked, because it
        // is a plain argument.
        if ((dirty & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            StateHolder uiState = androidx.lifecycle.compose.a.c(viewModel.getUiState(), composerImpl);
            StateHolder historyState = androidx.lifecycle.compose.a.c(viewModel.getHistoryState(), composerImpl);
            DDAckState uiStateValue = (DDAckState) uiState.getValue();
            composerImpl.startReplaceGroup(-1633490746);
            // The value 32 in slot 1 means onLogin changed. The effect is rebuilt then or when the
            // state holder changes, and it is relaunched for each new UI state value.
            boolean changed = (dirty & 0x70) == 32 | composerImpl.changed(uiState);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmpty.Empty) {
                remembered = new DDAcknowledgementScreenKt$DDAcknowledgementScreen$1$1(onLogin, uiState, null);
                composerImpl.updateRememberedValue(remembered);
            }
            Action2 stateEffect = (Action2) remembered;
            composerImpl.endGroup(false);
            Effects.launchedEffect(composerImpl, stateEffect, uiStateValue);
            // Masking dirty with 0xe keeps onBack's own slot 0 as the callee's first slot.
            SerialDescriptors.scaffold(onBack, "DD Acknowledgement",
                    ComposableLambdaFactory.composableLambda(27396950,
                            new DDAcknowledgementScreenContent(viewModel, historyCallback, uiState, historyState),
                            composerImpl),
                    null, null, composerImpl, dirty & 0xe | 0x1b0, 24);
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Mode 3 of the factory rebuilds this screen from the same four arguments and i.
            scope.block = new DDAcknowledgementScreenContentFactory(onBack, onLogin, historyCallback, viewModel, i, 3);
        }
    }
}
