/*
 * Entry composable for the users screen. When defaults must be computed, it resolves
 * UsersViewModel and GlobalViewModel through Hilt factories from the local ViewModelStoreOwner. It
 * draws nothing unless the global view model returns a Shop. With a shop, it turns the users view
 * model's UI state into a state reference and starts a remembered effect tied to the view model.
 * It then shows a scaffold titled "Users" whose body is a UsersScreenContent holding the shop,
 * view model and state. On every exit path, a UsersScreenUpdate capturing the original arguments
 * is stored on the restart scope when one exists.
 */
package com.calnelin.app.screens.users;

import com.calnelin.app.models.Shop;
import com.calnelin.app.viewModels.GlobalViewModel;

import unnamed.CreationExtras;
import unnamed.Unit;
import unnamed.ViewModelStoreOwner;
import unnamed.UsersScreenUpdate;
import unnamed.SerialDescriptors;
import unnamed.ScopeUpdater;
import unnamed.ComposerStatics;
import unnamed.Composer;
import unnamed.ViewModelResolver;
import unnamed.ModifierPadding;
import unnamed.ComposerImpl;
import unnamed.ComposableLambda;
import unnamed.ClickAction;
import unnamed.ClassReference;
import unnamed.BinaryFunction;
import unnamed.DefaultFactoryOwner;
import unnamed.MutableStateRef;
import unnamed.StringComparer;
import unnamed.LocalStoreOwnerProvider;
import unnamed.CreationExtrasEmpty;

public abstract class UsersScreenKt {

    public static final void UsersScreen(ClickAction onBack, UsersViewModel viewModel, GlobalViewModel globalViewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1900745837);
        // 144 is always ORed in, so the skip test below turns on onBack's bits. For example,
        // changed 0 with an unchanged onBack gives dirty 2 | 144 = 146, and 146 & 147 = 146.
        int dirty = changed | (composerImpl.changedInstance(onBack) ? 4 : 2) | 144;
        UsersViewModel usersViewModel;
        GlobalViewModel globalViewModel2;
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // On the skip path the incoming view models are kept, so the restart block captures
            // them unchanged.
            usersViewModel = viewModel;
            globalViewModel2 = globalViewModel;
        } else {
            composerImpl.startDefaults();
            // When bit 1 of changed is set and the composer reports defaults still valid, the
            // lookup below is skipped and the view models passed in are used as given.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // Otherwise both view models are looked up here and replace whatever the caller
                // passed; a missing store owner throws IllegalStateException.
                ViewModelStoreOwner requireLocalViewModelStoreOwner = LocalStoreOwnerProvider.current(composerImpl);
                if (requireLocalViewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory = ModifierPadding.createHiltViewModelFactory(requireLocalViewModelStoreOwner, composerImpl);
                // Owners implementing DefaultFactoryOwner supply their own creation extras; all
                // others get CreationExtrasEmpty.
                CreationExtras extras = requireLocalViewModelStoreOwner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) requireLocalViewModelStoreOwner).getDefaultCreationExtras() : CreationExtrasEmpty.INSTANCE;
                viewModel = (UsersViewModel) ViewModelResolver.viewModel(ClassReference.of(UsersViewModel.class), requireLocalViewModelStoreOwner, hiltViewModelFactory, extras, composerImpl);
                ViewModelStoreOwner requireLocalViewModelStoreOwner2 = LocalStoreOwnerProvider.current(composerImpl);
                if (requireLocalViewModelStoreOwner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory2 = ModifierPadding.createHiltViewModelFactory(requireLocalViewModelStoreOwner2, composerImpl);
                CreationExtras extras2 = requireLocalViewModelStoreOwner2 instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) requireLocalViewModelStoreOwner2).getDefaultCreationExtras() : CreationExtrasEmpty.INSTANCE;
                globalViewModel = (GlobalViewModel) ViewModelResolver.viewModel(ClassReference.of(GlobalViewModel.class), requireLocalViewModelStoreOwner2, hiltViewModelFactory2, extras2, composerImpl);
            }
            // -1009 is ~1008, which clears bit values 16 through 512; only the low bits survive,
            // and the scaffold call then forwards just dirtyMasked & 14.
            int dirtyMasked = dirty & -1009;
            usersViewModel = viewModel;
            globalViewModel2 = globalViewModel;
            composerImpl.endDefaults();
            Shop shop = globalViewModel2.getShop(composerImpl, 0);
            // Without a shop, the restart group is closed early and no scaffold is drawn; the
            // update block still records the arguments for a later recomposition.
            if (shop == null) {
                ScopeUpdater scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new UsersScreenUpdate(onBack, usersViewModel, globalViewModel2, changed, 0);
                    return;
                }
                return;
            }
            MutableStateRef uiState = androidx.lifecycle.compose.a.c(usersViewModel.getUiState(), composerImpl);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(5004770);
            boolean modelChanged = composerImpl.changedInstance(usersViewModel);
            Object effect = composerImpl.rememberedValue();
            // The effect block is rebuilt only when the view model instance changes or the slot is
            // still empty.
            if (modelChanged || effect == ComposerStatics.EMPTY) {
                effect = new UsersScreenKt$UsersScreen$1$1(usersViewModel, null);
                composerImpl.updateRememberedValue(effect);
            }
            BinaryFunction effectBlock = (BinaryFunction) effect;
            composerImpl.end(false);
            // Unit gives the same key on every pass; only the block handed over follows the view
            // model.
            StringComparer.launchedEffect(composerImpl, effectBlock, unit);
            // The content lambda is remembered under a fixed key and receives the scaffold's
            // padding when it is invoked; 432 is ORed into the flags alongside onBack's bits.
            SerialDescriptors.scaffold(onBack, "Users", ComposableLambda.rememberComposableLambda(-1613866236, new UsersScreenContent(shop, usersViewModel, uiState), composerImpl), null, null, composerImpl, (dirtyMasked & 14) | 432, 24);
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UsersScreenUpdate(onBack, usersViewModel, globalViewModel2, changed, 1);
        }
    }
}
