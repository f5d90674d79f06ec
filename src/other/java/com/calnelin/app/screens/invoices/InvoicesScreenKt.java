/*
 * Composes the invoices screen once the global model yields both a shop and a config, then starts
 * three keyed effects and hands everything to a titled layout. It first resolves an
 * InvoicesViewModel and a GlobalViewModel. The first effect follows the shop's retailer id. The
 * second follows the PDF share state's ready flag and file path, and the third follows its
 * message. Every exit, early or normal, closes the restart group and registers an
 * InvoicesScreenRestart so the composer can run the screen again with the same arguments.
 */
package com.calnelin.app.screens.invoices;

import android.content.Context;

import androidx.compose.ui.platform.e;

import com.calnelin.app.models.Config;
import com.calnelin.app.models.Shop;
import com.calnelin.app.viewModels.GlobalViewModel;

import unnamed.BinaryFunction;
import unnamed.ClassReference;
import unnamed.ClickAction;
import unnamed.ComposableLambda;
import unnamed.ComposeCompositionLocals;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerStatics;
import unnamed.CreationExtras;
import unnamed.CreationExtrasEmpty;
import unnamed.DefaultFactoryOwner;
import unnamed.EffectsKt;
import unnamed.InvoicesScreenContent;
import unnamed.InvoicesScreenRestart;
import unnamed.LocalStoreOwnerProvider;
import unnamed.ModifierPadding;
import unnamed.MutableStateRef;
import unnamed.ScopeUpdater;
import unnamed.SerialDescriptors;
import unnamed.ShareState;
import unnamed.StoreOwner;
import unnamed.ViewModelResolver;

public abstract class InvoicesScreenKt {
    public static final void InvoicesScreen(ClickAction clickAction, ClickAction clickAction2, InvoicesViewModel invoicesViewModel, GlobalViewModel globalViewModel, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1374622087);
        // Bit 2 or 4 records whether the first click action is unchanged or changed, and bit 16 or
        // 32 does the same for the second; 1152 (1024 plus 128) is always set for the two view
        // model parameters. Example: both actions unchanged and i = 0 gives 2 | 16 | 1152 = 1170.
        int dirty = i | (composerImpl.changedInstance(clickAction) ? 4 : 2) | (composerImpl.changedInstance(clickAction2) ? 32 : 16) | 1152;
        InvoicesViewModel viewModelRef;
        GlobalViewModel globalRef;
        // The mask 1171 keeps bits 1, 2, 16, 128 and 1024. The body is skipped only when neither
        // action changed, bit 1 of i is clear and the composer allows skipping. A changed action
        // sets 4 or 32 instead, which the mask ignores, so the result cannot equal 1170.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // On a skip the passed view models are kept so the restart at the end can reuse them.
            viewModelRef = invoicesViewModel;
            globalRef = globalViewModel;
        } else {
            composerImpl.startDefaults();
            int dirtyAfterDefaults;
            InvoicesViewModel viewModel;
            // With bit 1 of i set and valid defaults the passed view models are kept; otherwise
            // both are resolved from the nearest store owner and any passed ones are ignored.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears bits 128 through 4096; only the low bits survive into the flags forwarded
                // to the layout.
                dirtyAfterDefaults = dirty & -8065;
                viewModel = invoicesViewModel;
                globalRef = globalViewModel;
            } else {
                StoreOwner owner = LocalStoreOwnerProvider.getCurrent(composerImpl);
                if (owner == null) {
                    // Resolution needs a store owner; without one the screen fails here instead of
                    // composing.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = ModifierPadding.hiltViewModelFactory(owner, composerImpl);
                CreationExtras extras = owner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) owner).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.INSTANCE;
                viewModel = (InvoicesViewModel) ViewModelResolver.viewModel(ClassReference.of(InvoicesViewModel.class), owner, factory, extras, composerImpl);
                StoreOwner owner2 = LocalStoreOwnerProvider.getCurrent(composerImpl);
                if (owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory2 = ModifierPadding.hiltViewModelFactory(owner2, composerImpl);
                CreationExtras extras2 = owner2 instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) owner2).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.INSTANCE;
                globalRef = (GlobalViewModel) ViewModelResolver.viewModel(ClassReference.of(GlobalViewModel.class), owner2, factory2, extras2, composerImpl);
                dirtyAfterDefaults = dirty & -8065;
            }
            composerImpl.endDefaults();
            Shop shop = globalRef.getShop(composerImpl, 0);
            // Without a shop nothing is drawn, and the restart object lets a later recomposition
            // try again.
            if (shop == null) {
                ScopeUpdater u = composerImpl.endRestartGroup();
                if (u != null) {
                    u.restart = new InvoicesScreenRestart(clickAction, clickAction2, viewModel, globalRef, i, 0);
                    return;
                }
                return;
            }
            Config config = globalRef.getConfig(composerImpl, 0);
            // Same early exit for a missing config, reached only after the shop check has passed.
            if (config == null) {
                ScopeUpdater u2 = composerImpl.endRestartGroup();
                if (u2 != null) {
                    u2.restart = new InvoicesScreenRestart(clickAction, clickAction2, viewModel, globalRef, i, 1);
                    return;
                }
                return;
            }
            Context context = (Context) composerImpl.consume(e.b);
            MutableStateRef uiState = androidx.lifecycle.compose.a.c(viewModel.getUiState(), composerImpl);
            MutableStateRef pdfState = androidx.lifecycle.compose.a.c(viewModel.getPdfState(), composerImpl);
            MutableStateRef selectedDate = androidx.lifecycle.compose.a.c(viewModel.getSelectedDate(), composerImpl);
            // The retailer id is used as the first effect's key, is captured by that effect and is
            // passed to the content lambda.
            long retailerId = shop.getRetailerId();
            Long retailerKey = retailerId;

            // Reload invoices whenever the retailer changes.
            composerImpl.startReplaceGroup(-1633490746);
            // The non-short-circuit | makes every changed call run, so each stored comparison
            // value is updated even when an earlier one already reports a change.
            boolean retailerChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedLong(retailerId);
            Object retailerEffect = composerImpl.rememberedValue();
            ComposeCompositionLocals empty = ComposerStatics.Empty;
            // The effect block is rebuilt only on first composition, when the remembered slot
            // holds the Empty marker, or when the view model or retailer id differs.
            if (retailerChanged || retailerEffect == empty) {
                retailerEffect = new InvoicesScreenKt$InvoicesScreen$1$1(viewModel, retailerId, null);
                composerImpl.updateRememberedValue(retailerEffect);
            }
            BinaryFunction retailerBlock = (BinaryFunction) retailerEffect;
            composerImpl.endGroup(false);
            EffectsKt.LaunchedEffect(composerImpl, retailerBlock, retailerKey);

            // These two fields are the next effect's keys, so it restarts only when readiness or
            // the file path changes, not on other ShareState updates.
            Boolean ready = ((ShareState) pdfState.getValue()).ready;
            String filePath = ((ShareState) pdfState.getValue()).filePath;
            composerImpl.startReplaceGroup(-1746271574);
            boolean pdfChanged = composerImpl.changed(pdfState) | composerImpl.changedInstance(context) | composerImpl.changedInstance(viewModel);
            Object pdfEffect = composerImpl.rememberedValue();
            if (pdfChanged || pdfEffect == empty) {
                pdfEffect = new InvoicesScreenKt$InvoicesScreen$2$1(pdfState, context, viewModel, null);
                composerImpl.updateRememberedValue(pdfEffect);
            }
            BinaryFunction pdfBlock = (BinaryFunction) pdfEffect;
            composerImpl.endGroup(false);
            EffectsKt.LaunchedEffectTwoKeys(ready, filePath, pdfBlock, composerImpl);

            // A different message restarts the third effect even when ready and filePath stay the
            // same.
            String message = ((ShareState) pdfState.getValue()).message;
            composerImpl.startReplaceGroup(-1633490746);
            boolean messageChanged = composerImpl.changed(pdfState) | composerImpl.changedInstance(viewModel);
            Object messageEffect = composerImpl.rememberedValue();
            if (messageChanged || messageEffect == empty) {
                messageEffect = new InvoicesScreenKt$InvoicesScreen$3$1(pdfState, viewModel, null);
                composerImpl.updateRememberedValue(messageEffect);
            }
            BinaryFunction messageBlock = (BinaryFunction) messageEffect;
            composerImpl.endGroup(false);
            EffectsKt.LaunchedEffect(composerImpl, messageBlock, message);

            // viewModelRef is assigned inside the call so the final restart sees the resolved view
            // model. Only the low bits 2, 4 and 8, which cover the first action, are forwarded
            // from the flags.
            SerialDescriptors.TitledScreen(clickAction, "Invoices",
                    ComposableLambda.rememberComposableLambda(-610277832, new InvoicesScreenContent(config, viewModelRef = viewModel, retailerId, context, shop, clickAction2, uiState, pdfState, selectedDate), composerImpl),
                    null, null, composerImpl, dirtyAfterDefaults & 14 | 432, 24);
        }
        // Reached after a full composition or a skip; the restart reuses the view models held in
        // viewModelRef and globalRef.
        ScopeUpdater u3 = composerImpl.endRestartGroup();
        if (u3 != null) {
            u3.restart = new InvoicesScreenRestart(clickAction, clickAction2, viewModelRef, globalRef, i, 2);
        }
    }
}
