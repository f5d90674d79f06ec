/*
 * Renders one shop's current stock by reading a UiState from a view-model stream and branching on
 * it. LoadingState shows a spinner. SuccessState shows either an empty panel or the stock table.
 * ErrorState launches an effect built from the error. The view model is resolved from the current
 * view-model owner unless the caller's value is kept, and its stream is remembered per retailer id
 * inside a movable group keyed by that id. Groups are opened and closed in matching pairs, and the
 * restart scope is re-armed at the end.
 */
package com.calnelin.app.screens.home.components.currentStockTable;

import com.calnelin.app.models.CurrentStockItem;
import com.calnelin.app.models.Shop;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import unnamed.ComposeSupport;
import unnamed.CurrentStockTableRestarter;
import unnamed.DefaultExtrasProvider;
import unnamed.Effects;
import unnamed.EmptyExtras;
import unnamed.EmptyStockPanel;
import unnamed.ErrorState;
import unnamed.KClassFactory;
import unnamed.LoadingSpinner;
import unnamed.LoadingState;
import unnamed.LocalOwners;
import unnamed.RestartScope;
import unnamed.SlotDefaults;
import unnamed.SlotMarker;
import unnamed.SuccessState;
import unnamed.SuspendBlock;
import unnamed.UiAction;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiState;
import unnamed.ValueCallback;
import unnamed.ValueStream;
import unnamed.ViewModelOwner;
import unnamed.ViewModelResolver;

public abstract class CurrentStockTableKt {
    // Shows the shop's current stock: a spinner while loading, the stock table or an empty panel once loaded.
    public static final void CurrentStockTable(CurrentStockTableViewModel currentStockTableViewModel, Shop shop, UiAction onAction, UiAction onEmptyAction, ValueCallback onEmptyChanged, UiComposer uiComposer, int changedFlags) {
        int dirty;
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        composer.startRestartGroup(502769262);
        // Builds change bits. Bit 2 is always set, shop adds 32 if changed or 16 if not, and
        // onEmptyAction adds 2048 or 1024 the same way.
        dirty = changedFlags | 2 | (composer.changed(shop) ? 32 : 16) | (composer.changedInstance(onEmptyAction) ? 2048 : 1024);
        // The body is skipped only when the masked bits equal 9234 and the composer allows
        // skipping. For example, unchanged shop (16) and onEmptyAction (1024), the forced 2, and
        // changedFlags supplying 8192 with bit 1 clear give 9234.
        if ((dirty & 0x2413) != 9234 || !composer.getSkipping()) {
            composer.startDefaults();
            SlotMarker empty = SlotDefaults.empty;
            // With bit 1 of changedFlags set and defaults still valid, the passed view model is
            // kept; otherwise a new one is resolved below.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                ViewModelOwner owner = LocalOwners.currentViewModelOwner(composer);
                if (owner == null) {
                    // Fails outright if no owner is in scope, so the view model cannot be
                    // resolved.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Uses the owner's default extras when it provides them and the empty extras
                // otherwise.
                currentStockTableViewModel = (CurrentStockTableViewModel) ViewModelResolver.resolve(KClassFactory.of(CurrentStockTableViewModel.class), owner, ComposeSupport.createViewModelFactory(owner, composer), owner instanceof DefaultExtrasProvider ? ((DefaultExtrasProvider) owner).getDefaultExtras() : EmptyExtras.instance, composer);
            }
            composer.endDefaults();
            // Keying by retailer id ties everything remembered below to that retailer, so a
            // different shop gets fresh slot state.
            composer.startMovableGroup(2124936146, shop.getRetailerId());
            long retailerId = shop.getRetailerId();
            composer.startReplaceGroup(5004770);
            boolean retailerChanged = composer.changedLong(retailerId);
            Object stockFlow = composer.rememberedValue();
            // The stream is requested again only when the retailer id changes or nothing is
            // remembered yet. A shop whose other fields change keeps the old stream.
            if (retailerChanged || stockFlow == empty) {
                stockFlow = currentStockTableViewModel.getStockFlow(shop);
                composer.updateRememberedValue(stockFlow);
            }
            composer.endGroup(false);
            // Reads the current UiState from the remembered stream, with LoadingState passed as
            // the initial value.
            UiState state = (UiState) androidx.lifecycle.compose.a.a((ValueStream) stockFlow, LoadingState.instance, composer).getValue();
            // Each branch uses its own replace group key so switching between states replaces the
            // previous content.
            if (state instanceof LoadingState) {
                composer.startReplaceGroup(2124947067);
                LoadingSpinner.render(0, 1, composer, null);
                composer.endGroup(false);
            } else if (state instanceof SuccessState) {
                composer.startReplaceGroup(1448927449);
                SuccessState success = (SuccessState) state;
                boolean isEmpty = success.items.isEmpty();
                Boolean emptyKey = isEmpty;
                composer.startReplaceGroup(-1633490746);
                boolean emptyChanged = composer.changedBoolean(isEmpty);
                Object effectBlock = composer.rememberedValue();
                if (emptyChanged || effectBlock == empty) {
                    effectBlock = new CurrentStockTableKt$CurrentStockTable$2$1(onEmptyChanged, isEmpty, null);
                    composer.updateRememberedValue(effectBlock);
                }
                SuspendBlock emptyEffect = (SuspendBlock) effectBlock;
                composer.endGroup(false);
                Effects.launchedEffect(composer, emptyEffect, emptyKey);
                if (isEmpty) {
                    composer.startReplaceGroup(1449663141);
                    // Moves onEmptyAction's change bits into the child's slot. For example, 2048
                    // >> 9 = 4 and 4 & 14 = 4, while 1024 >> 9 gives 2.
                    EmptyStockPanel.render(onEmptyAction, composer, (dirty >> 9) & 14);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1449106908);
                    composer.startReplaceGroup(5004770);
                    List list = success.items;
                    boolean listChanged = composer.changed(list);
                    Object allMissing = composer.rememberedValue();
                    // The all-missing flag is recomputed only when the item list changes.
                    if (listChanged || allMissing == empty) {
                        // True when no stock item has a price per bag yet
                        boolean allPricesMissing = true;
                        if (!list.isEmpty()) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                // Stops at the first item with a price. For example, prices null,
                                // 5, null give false after the second item.
                                if (((CurrentStockItem) it.next()).getPricePerBag() != null) {
                                    allPricesMissing = false;
                                    break;
                                }
                            }
                        }
                        allMissing = Boolean.valueOf(allPricesMissing);
                        composer.updateRememberedValue(allMissing);
                    }
                    boolean allPricesMissingValue = ((Boolean) allMissing).booleanValue();
                    composer.endGroup(false);
                    ComposeSupport.stockItemsTable(list, allPricesMissingValue, composer, 0);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else if (state instanceof ErrorState) {
                composer.startReplaceGroup(1449855992);
                Exception error = ((ErrorState) state).exception;
                composer.startReplaceGroup(5004770);
                // The error effect is rebuilt when the state instance changes and relaunched when
                // the exception changes.
                boolean stateChanged = composer.changedInstance(state);
                Object errorBlock = composer.rememberedValue();
                if (stateChanged || errorBlock == empty) {
                    errorBlock = new CurrentStockTableKt$CurrentStockTable$3$1((ErrorState) state, null);
                    composer.updateRememberedValue(errorBlock);
                }
                SuspendBlock errorEffect = (SuspendBlock) errorBlock;
                composer.endGroup(false);
                Effects.launchedEffect(composer, errorEffect, error);
                composer.endGroup(false);
            } else {
                // Any other UiState subtype closes an empty group and then throws.
                composer.startReplaceGroup(2124945781);
                composer.endGroup(false);
                throw new NoWhenBranchMatchedException();
            }
            composer.endGroup(false);
        } else {
            // Skipping keeps the previously emitted content unchanged.
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Lets recomposition call this function again with the same arguments
            restartScope.updateBlock = new CurrentStockTableRestarter(currentStockTableViewModel, shop, onAction, onEmptyAction, onEmptyChanged, changedFlags);
        }
    }
}
