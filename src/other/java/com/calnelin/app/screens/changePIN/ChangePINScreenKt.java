/*
 * Composes the change-PIN screen inside a restart group. It computes changed flags for five
 * arguments and resolves the ChangePINViewModel from the current store owner unless defaults are
 * still valid. It then collects the view model's UI state and starts two effects: one keyed on
 * Unit and bound to the view model, and one keyed on the state value that holds onComplete.
 * Finally it places ChangePINContent inside AuthScreenLayout. After either path it stores a
 * restart block carrying every argument and the resolved view model.
 */
package com.calnelin.app.screens.changePIN;

import com.calnelin.app.components.ComposeScreens;

import unnamed.ChangePINScreenRestart;
import unnamed.ChangePINUiState;
import unnamed.ComposableLambdaFactory;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposeSupport;
import unnamed.DefaultFactoryOwner;
import unnamed.EmptyCreationExtras;
import unnamed.ExtraValues;
import unnamed.Function0;
import unnamed.KClassFactory;
import unnamed.LocalStoreOwnerProvider;
import unnamed.MathUtils;
import unnamed.MutableState;
import unnamed.ScopeUpdater;
import unnamed.StoreOwner;
import unnamed.SuspendFunction2;
import unnamed.Unit;
import unnamed.ViewModelResolver;

public abstract class ChangePINScreenKt {
    public static final void ChangePINScreen(Long retailerId, Long mobileNo, boolean isEditMode, Function0<Unit> onComplete, Function0<Unit> onBack, ChangePINViewModel viewModel, Composer composer, int changed) {
        int i;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-523300214);
        // Each argument gets a changed or unchanged flag in its own slot: retailerId uses 4 or 2,
        // mobileNo 32 or 16, and isEditMode 256 or 128.
        int i2 = changed | (composer2.changed(retailerId) ? 4 : 2) | (composer2.changed(mobileNo) ? 32 : 16);
        int i3 = composer2.changed(isEditMode) ? 256 : 128;
        ChangePINViewModel viewModel2 = viewModel;
        // onComplete adds 2048 or 1024 and onBack adds 16384 or 8192, while 65536 is always set
        // for the view-model slot.
        int i4 = i2 | i3 | (composer2.changedInstance(onComplete) ? 2048 : 1024) | (composer2.changedInstance(onBack) ? 16384 : 8192) | 65536;
        // Mask 74899 keeps the low bit and every unchanged-flag position. With all five arguments
        // unchanged, i4 is exactly 74898, so a skipping composer skips. A changed retailerId swaps
        // 2 for 4, which masks to 74896 and forces composition.
        if ((74899 & i4) != 74898 || !composer2.isSkipping()) {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                // Mask -458753 clears the bits 65536, 131072 and 262144, the view-model slot, in
                // both branches.
                i = i4 & -458753;
            } else {
                // In this branch the view model is always taken from the current store owner,
                // replacing the argument; with no owner an IllegalStateException is thrown.
                StoreOwner owner = LocalStoreOwnerProvider.current(composer2);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = MathUtils.w(owner, composer2);
                ExtraValues extrasHolder = owner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) owner).getDefaultExtras() : EmptyCreationExtras.INSTANCE;
                viewModel2 = (ChangePINViewModel) ViewModelResolver.resolve(KClassFactory.of(ChangePINViewModel.class), owner, factory, extrasHolder, composer2);
                i = i4 & -458753;
            }
            composer2.endDefaults();
            MutableState uiState = androidx.lifecycle.compose.a.c(viewModel2.getUiState(), composer2);
            Unit unit = Unit.INSTANCE;
            composer2.startReplaceGroup(5004770);
            boolean invalidated = composer2.changedInstance(viewModel2);
            Object rememberedValue = composer2.rememberedValue();
            // The first effect block is rebuilt only for a new view-model instance or on first
            // composition, and it is keyed by Unit.
            if (invalidated || rememberedValue == ComposerEmpty.INSTANCE) {
                ChangePINScreenKt$ChangePINScreen$3$1 initEffect = new ChangePINScreenKt$ChangePINScreen$3$1(viewModel2, null);
                composer2.updateRememberedValue(initEffect);
                rememberedValue = initEffect;
            }
            composer2.endReplaceGroup(false);
            ComposeSupport.rememberEmitter(composer2, (SuspendFunction2) rememberedValue, unit);
            ChangePINUiState uiStateValue = (ChangePINUiState) uiState.getValue();
            composer2.startReplaceGroup(-1633490746);
            // Mask 7168 isolates onComplete's slot, and a value of 2048 means onComplete was
            // reported changed. That, or a changed state holder, rebuilds the block that holds
            // onComplete.
            boolean invalidated2 = ((i & 7168) == 2048) | composer2.changed(uiState);
            Object rememberedValue2 = composer2.rememberedValue();
            if (invalidated2 || rememberedValue2 == ComposerEmpty.INSTANCE) {
                rememberedValue2 = new ChangePINScreenKt$ChangePINScreen$4$1(onComplete, uiState, null);
                composer2.updateRememberedValue(rememberedValue2);
            }
            composer2.endReplaceGroup(false);
            ComposeSupport.rememberEmitter(composer2, (SuspendFunction2) rememberedValue2, uiStateValue);
            // The body lambda captures the resolved view model, navigation arguments, onBack and
            // the state holder, so onComplete reaches only the effect above.
            ComposeScreens.AuthScreenLayout(null, null, true, ComposableLambdaFactory.composableLambda(-676220312, new ChangePINContent(viewModel2, retailerId, isEditMode, mobileNo, onBack, uiState), composer2), composer2, 3456, 3);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ChangePINScreenRestart(retailerId, mobileNo, isEditMode, onComplete, onBack, viewModel2, changed);
        }
    }
}
