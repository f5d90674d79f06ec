/*
 * Composable entry point for the GSTIN update screen. Unless defaults are skipped, it resolves an
 * UpdateGSTINViewModel from the current ViewModelStoreOwner through a Hilt factory, replacing the
 * argument. It reads the view model's uiState, savedNewGstin and savedConfirmGstin as states. It
 * starts two effects through StringComparer.launchedEffect: one keyed on Unit that gets the view
 * model, and one keyed on the current UpdateGstinUiState that gets onBack and uiState. It then
 * draws a scaffold titled with R.string.updateGSTIN whose body is an UpdateGstinContent, and
 * registers a restarter for later recomposition.
 */
package com.calnelin.app.screens.updateGSTIN;

import com.melnotro.R;

import unnamed.ComposableLambdaFactory;
import unnamed.ComposeFunction3;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CreationExtras;
import unnamed.DefaultFactoryOwner;
import unnamed.EmptyCreationExtras;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.HiltFactoryProvider;
import unnamed.KClassFactory;
import unnamed.LocalStoreOwnerProvider;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.ScopeUpdater;
import unnamed.StoreOwner;
import unnamed.StringComparer;
import unnamed.StringResources;
import unnamed.Unit;
import unnamed.UpdateGstinScreenRestarter;
import unnamed.UpdateGstinUiState;
import unnamed.ViewModelResolver;

public abstract class UpdateGSTINScreenKt {
    public static final void UpdateGSTINScreen(UpdateGSTINViewModel updateGSTINViewModelHiltViewModel, Function0 onBack, Composer composer, int i) {
        ComposerImpl composerImplP = (ComposerImpl) composer;
        composerImplP.startRestartGroup(-901070232);
        // i | 2 marks the view model slot as unchanged, and 32 or 16 records whether onBack
        // changed. Example: with i = 0 and onBack changed, i2 = 0 | 2 | 32 = 34, and 34 & 19 = 2,
        // so the body runs. With onBack unchanged, i2 = 18, and 18 & 19 = 18, so it may skip.
        int i2 = i | 2 | (composerImplP.changedInstance(onBack) ? 32 : 16);
        if ((i2 & 19) == 18 && composerImplP.getSkipping()) {
            composerImplP.skipToGroupEnd();
        } else {
            composerImplP.startDefaults();
            // When bit 1 of i is set and the defaults are still valid, the default block is
            // skipped and the passed view model is kept. Otherwise a view model is resolved and
            // always overwrites the argument.
            if ((i & 1) != 0 && !composerImplP.getDefaultsInvalid()) {
                composerImplP.skipToGroupEnd();
            } else {
                StoreOwner storeOwnerA = LocalStoreOwnerProvider.current(composerImplP);
                // With no store owner in the current composition, no view model can be built and
                // the screen fails with IllegalStateException.
                if (storeOwnerA == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = HiltFactoryProvider.create(storeOwnerA, composerImplP);
                // An owner that supplies default creation extras has them used; any other owner
                // gets EmptyCreationExtras.
                CreationExtras extras = storeOwnerA instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) storeOwnerA).getDefaultCreationExtras() : EmptyCreationExtras.INSTANCE;
                updateGSTINViewModelHiltViewModel = (UpdateGSTINViewModel) ViewModelResolver.resolveViewModel(KClassFactory.of(UpdateGSTINViewModel.class), storeOwnerA, factory, extras, composerImplP);
            }
            // Clears the view model slot bits (mask 0xe), because the argument may have been
            // replaced, and keeps the onBack bits. Example: i2 = 34 gives 34 & ~14 = 32.
            int i3 = i2 & ~0xe;
            composerImplP.endDefaults();
            MutableState uiState = androidx.lifecycle.compose.a.c(updateGSTINViewModelHiltViewModel.getUiState(), composerImplP);
            MutableState newGstin = androidx.lifecycle.compose.a.c(updateGSTINViewModelHiltViewModel.getSavedNewGstin(), composerImplP);
            MutableState confirmGstin = androidx.lifecycle.compose.a.c(updateGSTINViewModelHiltViewModel.getSavedConfirmGstin(), composerImplP);
            Unit unit = Unit.INSTANCE;
            composerImplP.startReplaceGroup(5004770);
            boolean changed = composerImplP.changedInstance(updateGSTINViewModelHiltViewModel);
            Object objQ = composerImplP.rememberedValue();
            MultiValueHolder empty = ComposerEmpty.EMPTY;
            // The start effect's body is rebuilt only for a different view model instance or an
            // empty slot.
            if (changed || objQ == empty) {
                objQ = new UpdateGSTINScreenKt$UpdateGSTINScreen$1$1(updateGSTINViewModelHiltViewModel, null);
                composerImplP.updateRememberedValue(objQ);
            }
            Function2 startEffect = (Function2) objQ;
            composerImplP.end(false);
            // Keyed on Unit, this effect starts once when the screen enters composition and is not
            // restarted by later recompositions.
            StringComparer.launchedEffect(composerImplP, startEffect, unit);
            UpdateGstinUiState state = (UpdateGstinUiState) uiState.getValue();
            composerImplP.startReplaceGroup(-1633490746);
            // (i3 & 0x70) == 32 is true when onBack was reported changed (32 & 112 = 32); either
            // that or a different uiState object rebuilds the effect body.
            boolean changed2 = (i3 & 0x70) == 32 | composerImplP.changed(uiState);
            Object objQ2 = composerImplP.rememberedValue();
            if (changed2 || objQ2 == empty) {
                objQ2 = new UpdateGSTINScreenKt$UpdateGSTINScreen$2$1(onBack, uiState, null);
                composerImplP.updateRememberedValue(objQ2);
            }
            Function2 stateEffect = (Function2) objQ2;
            composerImplP.end(false);
            // Keyed on the current state value, this effect restarts whenever the
            // UpdateGstinUiState read just above changes.
            StringComparer.launchedEffect(composerImplP, stateEffect, state);
            // The body lambda uses a fixed key, so the same composable lambda is reused across
            // recompositions. The flags shift onBack's bits down by three and add 0x180; for
            // example, i3 = 32 gives (4 & 14) | 384 = 388.
            ComposeFunction3.scaffold(onBack, StringResources.stringResource(composerImplP, R.string.updateGSTIN), ComposableLambdaFactory.composableLambda(-793104167, new UpdateGstinContent(updateGSTINViewModelHiltViewModel, uiState, newGstin, confirmGstin), composerImplP), null, null, composerImplP,
                    i3 >> 3 & 0xe | 0x180, 24);
        }
        // A restarter is attached only when endRestartGroup returns a non-null updater.
        ScopeUpdater scopeUpdaterU = composerImplP.endRestartGroup();
        if (scopeUpdaterU != null) {
            // Recompose this screen with the same arguments when its scope is invalidated.
            scopeUpdaterU.block = new UpdateGstinScreenRestarter(updateGSTINViewModelHiltViewModel, onBack, i);
        }
    }
}
