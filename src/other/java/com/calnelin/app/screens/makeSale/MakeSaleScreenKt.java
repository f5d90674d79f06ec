/*
 * Renders the sale screen: it resolves its two view models, reads the sale state and passes that
 * state to a scaffold. MakeSaleScreen first works out which arguments changed and skips its whole
 * body when none did. Otherwise it fills in the view models from the current ViewModelStoreOwner
 * and stops early when the global view model reports no shop. It then reads uiState and
 * showInvoiceAfterSale as state objects, registers three remembered suspend blocks in a fixed
 * order and draws the scaffold. Both exit paths store a MakeSaleScreenRecompose block carrying
 * every argument in the restart scope.
 */
package com.calnelin.app.screens.makeSale;

import com.melnotro.R;
import com.calnelin.app.models.BuyerAuthResponseBody;
import com.calnelin.app.viewModels.GlobalViewModel;

import unnamed.ComposableLambdaFactory;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.DefaultFactoryOwner;
import unnamed.EmptyCreationExtras;
import unnamed.ExtraValues;
import unnamed.Function0;
import unnamed.KClassFactory;
import unnamed.LocalStoreOwnerProvider;
import unnamed.MakeSaleScreenRecompose;
import unnamed.MathUtils;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.PaymentScreenLambda;
import unnamed.SaleResult;
import unnamed.ScopeUpdater;
import unnamed.SerialDescriptors;
import unnamed.StoreOwner;
import unnamed.StringResources;
import unnamed.SuspendFunction2;
import unnamed.Unit;
import unnamed.ViewModelResolver;

public abstract class MakeSaleScreenKt {
    public static final void MakeSaleScreen(Function0 onBack, Function0 onSelect, String buyerId, BuyerAuthResponseBody buyerName, String phoneNumber, MakeSaleViewModel viewModel, GlobalViewModel globalViewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(604136955);
        // Each parameter owns a three-bit slot: onBack uses 0xe, onSelect 0x70, buyerId 0x380,
        // buyerName 0x1c00 and phoneNumber 0xe000. A slot holds the higher value (4, 32, 256,
        // 2048, 16384) when the argument differs from the last composition and the lower one
        // otherwise. The constant 0x90000 puts the lower value into the two view-model slots, so
        // they always read as unchanged.
        int dirty = changed | (composerImpl.changedInstance(onBack) ? 4 : 2) | (composerImpl.changedInstance(onSelect) ? 32 : 16)
                | (composerImpl.changed(buyerId) ? 256 : 128) | (composerImpl.changed(buyerName) ? 2048 : 1024)
                | (composerImpl.changed(phoneNumber) ? 16384 : 8192) | 0x90000;
        MakeSaleViewModel stateMakeSaleViewModel;
        GlobalViewModel stateGlobalViewModel;
        // 0x92493 picks bit 0 and the unchanged bit of all seven slots. Equality with 599186
        // (0x92492) needs every slot marked unchanged and bit 0 clear; only then may a skipping
        // composer jump over the body and keep the passed view models.
        if ((0x92493 & dirty) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            stateMakeSaleViewModel = viewModel;
            stateGlobalViewModel = globalViewModel;
        } else {
            composerImpl.startDefaults();
            int defaultsDirty;
            // When bit 0 of changed is set and the composer's defaults are still valid, the passed
            // view models are kept; in every other case both are looked up below.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Masking out 0x3f0000 clears both view-model slots, so the checks below see only
                // the five plain parameters.
                defaultsDirty = dirty & ~0x3f0000;
                stateMakeSaleViewModel = viewModel;
                stateGlobalViewModel = globalViewModel;
            } else {
                // Each view model is looked up the same way. A missing store owner throws
                // IllegalStateException, a factory is made from the owner, and the owner's default
                // extras are used when it is a DefaultFactoryOwner, with empty extras otherwise.
                StoreOwner current = LocalStoreOwnerProvider.getCurrent(composerImpl);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a viewModelFactory = MathUtils.createFactory(current, composerImpl);
                ExtraValues extras = current instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) current).getDefaultExtras() : EmptyCreationExtras.INSTANCE;
                stateMakeSaleViewModel = (MakeSaleViewModel) ViewModelResolver.resolve(KClassFactory.of(MakeSaleViewModel.class), current, viewModelFactory, extras, composerImpl);
                StoreOwner current2 = LocalStoreOwnerProvider.getCurrent(composerImpl);
                if (current2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a viewModelFactory2 = MathUtils.createFactory(current2, composerImpl);
                ExtraValues extras2 = current2 instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) current2).getDefaultExtras() : EmptyCreationExtras.INSTANCE;
                stateGlobalViewModel = (GlobalViewModel) ViewModelResolver.resolve(KClassFactory.of(GlobalViewModel.class), current2, viewModelFactory2, extras2, composerImpl);
                defaultsDirty = dirty & ~0x3f0000;
            }
            composerImpl.endDefaults();
            // Without a shop the screen shows nothing.
            if (stateGlobalViewModel.getShop(composerImpl, 0) == null) {
                // This path closes the restart group itself and returns, so endRestartGroup is not
                // reached a second time below. Its recompose block gets 0 as the last argument,
                // where the normal path passes 1.
                ScopeUpdater earlyScopeUpdater = composerImpl.endRestartGroup();
                if (earlyScopeUpdater != null) {
                    earlyScopeUpdater.block = new MakeSaleScreenRecompose(onBack, onSelect, buyerId, buyerName, phoneNumber, stateMakeSaleViewModel, stateGlobalViewModel, changed, 0);
                    return;
                }
                return;
            }
            // These two state objects are what the third block and the scaffold content read.
            MutableState uiState$delegate = androidx.lifecycle.compose.a.c(stateMakeSaleViewModel.getUiState(), composerImpl);
            MutableState showInvoiceAfterSale$delegate = androidx.lifecycle.compose.a.c(stateMakeSaleViewModel.getShowInvoiceAfterSale(), composerImpl);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(-1746271574);
            boolean viewModelChanged = composerImpl.changedInstance(stateMakeSaleViewModel);
            // The first block captures the view model, buyerName and phoneNumber, so it is rebuilt
            // when any of them changes. For example, a new phoneNumber puts 16384 in its slot and
            // forces a new block.
            boolean loadChanged = viewModelChanged | (defaultsDirty & 0x1c00) == 2048 | (0xe000 & defaultsDirty) == 16384;
            Object rememberedLoad = composerImpl.rememberedValue();
            MultiValueHolder empty = ComposerEmpty.EMPTY;
            // ComposerEmpty.EMPTY marks a slot that was never written, so each block is always
            // created on first composition.
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = new MakeSaleScreenKt$MakeSaleScreen$1$1(stateMakeSaleViewModel, buyerName, phoneNumber, null);
                composerImpl.updateRememberedValue(rememberedLoad);
            }
            SuspendFunction2 loadEffect = (SuspendFunction2) rememberedLoad;
            composerImpl.end(false);
            // The first two blocks are registered with Unit as their key; the third is given the
            // current uiState value instead.
            ComposeSupport.rememberEmitter(composerImpl, loadEffect, unit);
            composerImpl.startReplaceGroup(5004770);
            // The second block captures only the view model, so only a different view model
            // instance rebuilds it.
            boolean secondChanged = composerImpl.changedInstance(stateMakeSaleViewModel);
            Object rememberedSecond = composerImpl.rememberedValue();
            if (secondChanged || rememberedSecond == empty) {
                rememberedSecond = new MakeSaleScreenKt$MakeSaleScreen$2$1(stateMakeSaleViewModel, null);
                composerImpl.updateRememberedValue(rememberedSecond);
            }
            SuspendFunction2 secondEffect = (SuspendFunction2) rememberedSecond;
            composerImpl.end(false);
            ComposeSupport.rememberEmitter(composerImpl, secondEffect, unit);
            SaleResult stateUi = (SaleResult) uiState$delegate.getValue();
            composerImpl.startReplaceGroup(-1224400529);
            // The third block captures onSelect, onBack and both state objects. It is rebuilt when
            // either state object changes, when onSelect's slot reads 32 or when onBack's slot
            // reads 4.
            boolean stateChanged = composerImpl.changed(uiState$delegate) | composerImpl.changed(showInvoiceAfterSale$delegate) | (defaultsDirty & 0x70) == 32;
            int onBackBits = defaultsDirty & 0xe;
            boolean resultChanged = stateChanged | onBackBits == 4;
            Object rememberedResult = composerImpl.rememberedValue();
            if (resultChanged || rememberedResult == empty) {
                rememberedResult = new MakeSaleScreenKt$MakeSaleScreen$3$1(onSelect, onBack, uiState$delegate, showInvoiceAfterSale$delegate, null);
                composerImpl.updateRememberedValue(rememberedResult);
            }
            SuspendFunction2 resultEffect = (SuspendFunction2) rememberedResult;
            composerImpl.end(false);
            ComposeSupport.rememberEmitter(composerImpl, resultEffect, stateUi);
            // The content lambda carries buyerId, buyerName, onBack, the view model, phoneNumber
            // and the uiState object. onBackBits passes onBack's change slot on in the same
            // position as the scaffold's first argument.
            SerialDescriptors.screenScaffold(onBack, StringResources.stringResource(composerImpl, R.string.sell), ComposableLambdaFactory.composableLambda(669152812, new PaymentScreenLambda(buyerId, buyerName, onBack, stateMakeSaleViewModel, phoneNumber, uiState$delegate), composerImpl), null, null, composerImpl,
                    onBackBits | 0x180, 24);
        }
        // Reached after a skip and after a full run alike; the block stored here receives all
        // seven arguments plus the original changed value.
        ScopeUpdater scopeUpdater = composerImpl.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new MakeSaleScreenRecompose(onBack, onSelect, buyerId, buyerName, phoneNumber, stateMakeSaleViewModel, stateGlobalViewModel, changed, 1);
        }
    }
}
