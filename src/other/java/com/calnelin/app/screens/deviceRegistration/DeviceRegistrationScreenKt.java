/*
 * Entry composable for device registration. It resolves DeviceRegistrationViewModel and
 * GlobalViewModel from the current ViewModelStoreOwner using a Hilt view model factory. It draws
 * nothing until the global view model yields both a shop and a config. It then takes four
 * MutableStates from the screen view model, starts one effect, and hands everything to
 * DeviceRegistrationScreenContent inside ReportTable.layout. Each exit from the composed branch,
 * including both early returns, registers a DeviceRegistrationRetryLambda with its own tag so the
 * function is called again on recomposition.
 */
package com.calnelin.app.screens.deviceRegistration;

import com.calnelin.app.models.Config;
import com.calnelin.app.models.Shop;
import com.calnelin.app.viewModels.GlobalViewModel;

import unnamed.ComposableLambdaFactory;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CreationExtras;
import unnamed.DefaultFactoryOwner;
import unnamed.DeviceRegistrationRetryLambda;
import unnamed.EmptyCreationExtras;
import unnamed.Function2;
import unnamed.KClassFactory;
import unnamed.LocalStoreOwnerProvider;
import unnamed.MathUtils;
import unnamed.MutableState;
import unnamed.ReportTable;
import unnamed.ScopeUpdater;
import unnamed.StoreOwner;
import unnamed.Unit;
import unnamed.ViewModelResolver;

public abstract class DeviceRegistrationScreenKt {
    public static final void DeviceRegistrationScreen(DeviceRegistrationViewModel viewModel, GlobalViewModel globalViewModel, Composer composerArg, int changedInt) {
        ComposerImpl composerImpl = (ComposerImpl) composerArg;
        composerImpl.startRestartGroup(220933101);

        // OR-ing in 0x12 sets both "unchanged" bits, so only bit 0 of changedInt decides whether
        // to skip. For example, changedInt 0 gives 0x12 & 0x13 = 18, and the body is skipped while
        // the composer is skipping.
        if (((changedInt | 0x12) & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The view models are resolved between startDefaults and endDefaults. When bit 0 is
            // set and the defaults are still valid, the passed arguments are kept. Otherwise, both
            // parameters are overwritten with the resolved instances.
            composerImpl.startDefaults();
            if ((changedInt & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                StoreOwner storeOwner = LocalStoreOwnerProvider.current(composerImpl);
                // A missing store owner stops composition with an IllegalStateException. The same
                // check is repeated for the global view model.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = MathUtils.hiltViewModelFactory(storeOwner, composerImpl);
                // The owner's default creation extras are used when it provides them; otherwise,
                // empty extras are used.
                CreationExtras extras = storeOwner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) storeOwner).getDefaultExtras() : EmptyCreationExtras.INSTANCE;
                viewModel = (DeviceRegistrationViewModel) ViewModelResolver.resolve(KClassFactory.of(DeviceRegistrationViewModel.class), storeOwner, factory, extras, composerImpl);
                StoreOwner globalStoreOwner = LocalStoreOwnerProvider.current(composerImpl);
                if (globalStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a globalFactory = MathUtils.hiltViewModelFactory(globalStoreOwner, composerImpl);
                CreationExtras globalExtras = globalStoreOwner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) globalStoreOwner).getDefaultExtras() : EmptyCreationExtras.INSTANCE;
                globalViewModel = (GlobalViewModel) ViewModelResolver.resolve(KClassFactory.of(GlobalViewModel.class), globalStoreOwner, globalFactory, globalExtras, composerImpl);
            }
            DeviceRegistrationViewModel currentViewModel = viewModel;
            composerImpl.endDefaults();

            // A null shop ends the restart group early with tag 0 and returns without drawing, and
            // a null config does the same with tag 1. Content is composed only once both values
            // are non-null.
            Shop shop = globalViewModel.getShop(composerImpl, 0);
            if (shop == null) {
                ScopeUpdater scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new DeviceRegistrationRetryLambda(currentViewModel, globalViewModel, changedInt, 0);
                    return;
                }
                return;
            }

            Config cfg = globalViewModel.getConfig(composerImpl, 0);
            if (cfg == null) {
                ScopeUpdater scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new DeviceRegistrationRetryLambda(currentViewModel, globalViewModel, changedInt, 1);
                    return;
                }
                return;
            }

            // Each result is a MutableState that is read later inside the content lambda.
            MutableState uiState = androidx.lifecycle.compose.a.c(currentViewModel.getUiState(), composerImpl);
            MutableState savedAadhaar = androidx.lifecycle.compose.a.c(currentViewModel.getSavedAadhaar(), composerImpl);
            MutableState savedReferredBy = androidx.lifecycle.compose.a.c(currentViewModel.getSavedReferredBy(), composerImpl);
            MutableState isEkyc = androidx.lifecycle.compose.a.c(currentViewModel.isEkyc(), composerImpl);

            Unit unit = Unit.INSTANCE;
            // The effect is rebuilt only when the view model instance changes. It is keyed on
            // Unit, which stays the same across recompositions.
            composerImpl.startReplaceableGroup(5004770);
            boolean viewModelChanged = composerImpl.changedInstance(currentViewModel);
            Object rememberEffect = composerImpl.rememberedValue();
            if (viewModelChanged || rememberEffect == ComposerEmpty.INSTANCE) {
                rememberEffect = new DeviceRegistrationScreenKt$DeviceRegistrationScreen$1$1(currentViewModel, null);
                composerImpl.updateRememberedValue(rememberEffect);
            }
            Function2 effect = (Function2) rememberEffect;
            composerImpl.endReplaceableGroup(false);
            ComposeSupport.rememberEmitter(composerImpl, effect, unit);

            ReportTable.layout(null,
                    ComposableLambdaFactory.composableLambda(-418705194,
                            new DeviceRegistrationScreenContent(shop, cfg, currentViewModel, uiState, savedAadhaar, savedReferredBy, isEkyc),
                            composerImpl),
                    composerImpl, 48, 1);
            viewModel = currentViewModel;
        }

        // The normal exit registers the restart lambda with tag 2.
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DeviceRegistrationRetryLambda(viewModel, globalViewModel, changedInt, 2);
        }
    }
}
