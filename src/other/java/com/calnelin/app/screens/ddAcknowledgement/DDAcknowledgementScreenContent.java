/*
 * Fills the DD acknowledgement scaffold body. On each call it reads the current UI and history
 * state values. It builds three callbacks bound to the view model, each remembered and rebuilt
 * only for a new view model instance. The first is a reference to getDispatchDetails, which takes
 * a long; the second is a ViewModelCallback; the third is a reference to dismissDetails. All three
 * go with the navigator and a padded modifier to DDAcknowledgementContent.
 */
package com.calnelin.app.screens.ddAcknowledgement;

import com.calnelin.app.navigation.AcknowledgementHistoryCallback;
import com.calnelin.app.screens.ddAcknowledgement.components.AcknowledgementComponentsKt;

import unnamed.Action0;
import unnamed.Action1;
import unnamed.AckHistoryState;
import unnamed.ComposableContent;
import unnamed.ComposerEmpty;
import unnamed.ContentPadding;
import unnamed.DDAckState;
import unnamed.DispatchFunction;
import unnamed.EmptyMarker;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.StateHolder;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.ViewModelCallback;

/**
 * The fields are fixed at construction, so every call reads the same state holders and binds to
 * the same view model.
 */
public final class DDAcknowledgementScreenContent implements ComposableContent {
    public final DDAcknowledgementViewModel viewModel;
    public final AcknowledgementHistoryCallback navigator;
    public final StateHolder uiState;
    public final StateHolder historyState;

    public DDAcknowledgementScreenContent(DDAcknowledgementViewModel viewModel,
            AcknowledgementHistoryCallback navigator, StateHolder uiState, StateHolder historyState) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.uiState = uiState;
        this.historyState = historyState;
    }

    /**
     * The arguments are the scaffold's content padding, the composer and an int of change flags.
     * The return value is always UnitValue.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object flagsArg) {
        ContentPadding padding = (ContentPadding) paddingArg;
        UiComposer composer = (UiComposer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        UiComposerImpl skippingComposer;
        // When the flags do not yet describe padding, its change state is added as 4 or 2. The
        // body is skipped only when the masked bits equal 18, meaning padding is unchanged and bit
        // 0 is clear, and the composer allows skipping.
        if ((((intValue & 6) == 0 ? intValue | (((UiComposerImpl) composer).changed(padding) ? 4 : 2) : intValue)
                & 0x13) == 18 && (skippingComposer = (UiComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            DDAckState uiStateValue = (DDAckState) uiState.getValue();
            AckHistoryState historyValue = (AckHistoryState) historyState.getValue();
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            composerImpl.startReplaceGroup(5004770);
            DDAcknowledgementViewModel viewModel = this.viewModel;
            boolean detailsChanged = composerImpl.changedInstance(viewModel);
            Object detailsRemembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.Empty;
            if (detailsChanged || detailsRemembered == empty) {
                // The reference takes one argument and forwards it to getDispatchDetails, whose
                // signature takes a long.
                DDAcknowledgementScreenKt$DDAcknowledgementScreen$2$1$1 detailsReference = new DDAcknowledgementScreenKt$DDAcknowledgementScreen$2$1$1(1,
                        viewModel, DDAcknowledgementViewModel.class, "getDispatchDetails", "getDispatchDetails(J)V", 0);
                composerImpl.updateRememberedValue(detailsReference);
                detailsRemembered = detailsReference;
            }
            DispatchFunction detailsFunction = (DispatchFunction) detailsRemembered;
            composerImpl.endGroup(false);
            Action1 onDispatchDetails = (Action1) detailsFunction;
            composerImpl.startReplaceGroup(5004770);
            boolean callbackChanged = composerImpl.changedInstance(viewModel);
            Object callbackRemembered = composerImpl.rememberedValue();
            if (callbackChanged || callbackRemembered == empty) {
                // This callback is built with the same view model, so a new view model instance
                // replaces it together with the other two.
                callbackRemembered = new ViewModelCallback(viewModel, 11);
                composerImpl.updateRememberedValue(callbackRemembered);
            }
            Action1 onViewModelAction = (Action1) callbackRemembered;
            composerImpl.endGroup(false);
            composerImpl.startReplaceGroup(5004770);
            boolean dismissChanged = composerImpl.changedInstance(viewModel);
            Object dismissRemembered = composerImpl.rememberedValue();
            if (dismissChanged || dismissRemembered == empty) {
                // The reference takes no arguments and forwards to dismissDetails.
                DDAcknowledgementScreenKt$DDAcknowledgementScreen$2$3$1 dismissReference = new DDAcknowledgementScreenKt$DDAcknowledgementScreen$2$3$1(0,
                        viewModel, DDAcknowledgementViewModel.class, "dismissDetails", "dismissDetails()V", 0);
                composerImpl.updateRememberedValue(dismissReference);
                dismissRemembered = dismissReference;
            }
            DispatchFunction dismissFunction = (DispatchFunction) dismissRemembered;
            composerImpl.endGroup(false);
            Action0 onDismissDetails = (Action0) dismissFunction;
            // The scaffold padding is applied first so the content clears the bars, and the extra
            // padding of 5 is applied on top.
            UiModifier contentModifier = ModifierUtils.paddingDefault(
                    ModifierUtils.contentPadding(ModifierCompanion.INSTANCE, padding), 5, 0.0F, 2);
            AcknowledgementComponentsKt.DDAcknowledgementContent(uiStateValue, historyValue, onDispatchDetails,
                    onViewModelAction, onDismissDetails, navigator, contentModifier, composerImpl, 0);
        }
        return UnitValue.INSTANCE;
    }
}
