/*
 * Runs inside a restart group. Its skip check depends on onBack and the low bit of changed,
 * because the flags for the two view-model parameters are forced in as 0x12. When not skipping, it
 * resolves both view models, collects the UI state, and starts two effects: one keyed on Unit and
 * bound to the view model, and one keyed on the UI state value that holds onBack. It then hands
 * the shop, a coroutine scope, the view model and the state holder to ChangeMobileContent. Every
 * return path ends the restart group and stores a re-run block when the composer supplies a scope.
 */
package com.calnelin.app.screens.changeMobile;

import com.melnotro.R;
import com.calnelin.app.models.Shop;
import com.calnelin.app.viewModels.GlobalViewModel;

import unnamed.ChangeMobileScreenRestart;
import unnamed.ChangeMobileUiState;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeCoroutineScope;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CoroutineScopes;
import unnamed.DefaultFactoryOwner;
import unnamed.EmptyCreationExtras;
import unnamed.ExtraValues;
import unnamed.Function0;
import unnamed.KClassFactory;
import unnamed.LocalStoreOwnerProvider;
import unnamed.MathUtils;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.ScopeUpdater;
import unnamed.SerialDescriptors;
import unnamed.StoreOwner;
import unnamed.StringResources;
import unnamed.SuspendFunction2;
import unnamed.Unit;
import unnamed.ViewModelResolver;

// Screen shell for the "change mobile number" flow. It resolves the [ChangeMobileViewModel],
// reads the current [Shop] from the global view-model (bailing out if there is none), then
// renders a [ScreenScaffold] with back navigation that holds the change-mobile form
// (see [ChangeMobileContent]).
public abstract class ChangeMobileScreenKt {
    /**
     * Change-mobile screen. [viewModel] drives the form's OTP-based send/verify/cancel flow.
     */
    public static final void ChangeMobileScreen(ChangeMobileViewModel viewModel, GlobalViewModel globalViewModel, Function0<Unit> onBack, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(543000763);
        // 0x12 is always OR'd in for the two view-model parameters; onBack adds 256 when it
        // changed or 128 when it did not.
        int i = changed | 0x12 | (composer2.changedInstance(onBack) ? 256 : 128);
        ChangeMobileViewModel viewModel2 = viewModel;
        GlobalViewModel globalViewModel2 = globalViewModel;
        // Mask 147 keeps the bits 1, 2, 16 and 128, and the call may skip only when the result is
        // 146. For example, an unchanged onBack with the low bit of changed clear masks to 146 and
        // may skip, while a new onBack leaves 128 unset and forces composition.
        if ((i & 147) != 146 || !composer2.isSkipping()) {
            composer2.startDefaults();
            // When the low bit of changed is set and defaults are still valid, resolution is
            // skipped and the passed view models are kept.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                i &= -127;
            } else {
                // Otherwise both view models are fetched from the current store owner, replacing
                // the arguments. A missing owner throws IllegalStateException.
                StoreOwner storeOwner = LocalStoreOwnerProvider.current(composer2);
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a viewModelFactory = MathUtils.w(storeOwner, composer2);
                // Creation extras come from the owner when it implements DefaultFactoryOwner;
                // otherwise the empty extras are used.
                ExtraValues extras = storeOwner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) storeOwner).getDefaultExtras() : EmptyCreationExtras.INSTANCE;
                viewModel2 = (ChangeMobileViewModel) ViewModelResolver.resolve(KClassFactory.of(ChangeMobileViewModel.class), storeOwner, viewModelFactory, extras, composer2);
                StoreOwner globalStoreOwner = LocalStoreOwnerProvider.current(composer2);
                if (globalStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a viewModelFactory2 = MathUtils.w(globalStoreOwner, composer2);
                ExtraValues extras2 = globalStoreOwner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) globalStoreOwner).getDefaultExtras() : EmptyCreationExtras.INSTANCE;
                globalViewModel2 = (GlobalViewModel) ViewModelResolver.resolve(KClassFactory.of(GlobalViewModel.class), globalStoreOwner, viewModelFactory2, extras2, composer2);
                // Mask -127 clears the bits of value 2 through 64, dropping the flags added for
                // the two view-model parameters now that both have been resolved.
                i &= -127;
            }
            composer2.endDefaults();
            MutableState uiState = androidx.lifecycle.compose.a.c(viewModel2.getUiState(), composer2);
            Shop shop = globalViewModel2.getShop(composer2, 0);
            // With no shop, the function ends its restart group and returns before any effect or
            // scaffold is set up. The stored restart block lets the composer call the function
            // again.
            if (shop == null) {
                ScopeUpdater endRestartGroup = composer2.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new ChangeMobileScreenRestart(viewModel2, globalViewModel2, onBack, changed, 0);
                    return;
                }
                return;
            }
            ComposeCoroutineScope coroutineScope = CoroutineScopes.rememberCoroutineScope(composer2);
            Unit unit = Unit.INSTANCE;
            composer2.startReplaceGroup(5004770);
            boolean invalidated = composer2.changedInstance(viewModel2);
            Object rememberedValue = composer2.rememberedValue();
            MultiValueHolder emptyValue = ComposerEmpty.INSTANCE;
            // The first effect block is rebuilt only for a new view-model instance or when nothing
            // is remembered yet. It is keyed by Unit, a key that never changes.
            if (invalidated || rememberedValue == emptyValue) {
                ChangeMobileScreenKt$ChangeMobileScreen$1$1 initEffect = new ChangeMobileScreenKt$ChangeMobileScreen$1$1(viewModel2, null);
                composer2.updateRememberedValue(initEffect);
                rememberedValue = initEffect;
            }
            composer2.endReplaceGroup(false);
            ComposeSupport.rememberEmitter(composer2, (SuspendFunction2) rememberedValue, unit);
            ChangeMobileUiState uiStateValue = (ChangeMobileUiState) uiState.getValue();
            composer2.startReplaceGroup(-1633490746);
            // The second block is rebuilt when onBack's bits under mask 896 equal 256, meaning
            // onBack was reported changed, or when the state holder changed. It is keyed on the
            // current UI state value rather than on Unit.
            boolean invalidated2 = ((i & 896) == 256) | composer2.changed(uiState);
            Object rememberedValue2 = composer2.rememberedValue();
            if (invalidated2 || rememberedValue2 == emptyValue) {
                rememberedValue2 = new ChangeMobileScreenKt$ChangeMobileScreen$2$1(onBack, uiState, null);
                composer2.updateRememberedValue(rememberedValue2);
            }
            composer2.endReplaceGroup(false);
            ComposeSupport.rememberEmitter(composer2, (SuspendFunction2) rememberedValue2, uiStateValue);
            // ((i >> 6) & 14) moves onBack's flags down to the scaffold's first-parameter slot.
            // For example, a changed onBack gives 256 >> 6 = 4, and 4 | 384 = 388.
            SerialDescriptors.ScreenScaffold(onBack, StringResources.stringResource(composer2, R.string.changeMobile), ComposableLambdaFactory.composableLambda(-498182996, new ChangeMobileContent(shop, coroutineScope, viewModel2, uiState), composer2), null, null, composer2, ((i >> 6) & 14) | 384, 24);
        } else {
            composer2.skipToGroupEnd();
        }
        // Reached after both a full pass and a skipped pass, so the re-run block is registered in
        // either case.
        ScopeUpdater endRestartGroup2 = composer2.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.block = new ChangeMobileScreenRestart(viewModel2, globalViewModel2, onBack, changed, 1);
        }
    }
}
