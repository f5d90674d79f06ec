/*
 * Composes the customer-capture screen. A ViewModel is resolved from the current store owner
 * unless the caller's defaults still hold, its recent-buyer flow is turned into state, and a query
 * derived from the search field narrows that list by name, nickname or Aadhaar number. Remembered
 * state for the selected tab, search text, pager, focus requester and two nullable dialog values
 * is created once and shared by the top bar and body lambdas passed to ScaffoldHost. When both the
 * timeout and the auth flag hold values, a BuyerAuthDialog is shown, and its dismiss action
 * receives those same two states. Remembered slots and groups must open and close in the same
 * order on every pass, because each rememberedValue read is matched by position.
 */
package com.calnelin.app.screens.captureCustomer;

import android.view.View;

import androidx.compose.runtime.f;
import androidx.compose.ui.focus.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.e;
import androidx.compose.ui.platform.k;

import com.melnotro.R;
import com.calnelin.app.models.RecentBuyer;
import com.calnelin.app.screens.captureCustomer.components.BuyerAuthDialogKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

import unnamed.Alignments;
import unnamed.BoxMeasurePolicies;
import unnamed.BuyerListContent;
import unnamed.CallbackWrapper;
import unnamed.ComposableLambdaFactory;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerEmpty;
import unnamed.ComposerHelpers;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionLocals;
import unnamed.CreationExtras;
import unnamed.DefaultFactoryOwner;
import unnamed.DerivedState;
import unnamed.Effects;
import unnamed.EmptyCreationExtras;
import unnamed.EventFlow2;
import unnamed.FillModifier;
import unnamed.FocusClearEffect;
import unnamed.FocusRequester;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.HiltFactories;
import unnamed.KClassFactory;
import unnamed.KeyboardController;
import unnamed.ListFactory;
import unnamed.LocalStoreOwnerProvider;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.PagerState;
import unnamed.RestartScope;
import unnamed.ScaffoldHost;
import unnamed.ScopeUpdater;
import unnamed.SizeModifiers;
import unnamed.StateResetAction;
import unnamed.StoreOwner;
import unnamed.StringResources;
import unnamed.TextChecks;
import unnamed.TextFieldValue;
import unnamed.TextValueReader;
import unnamed.TopBarContent;
import unnamed.Unit;
import unnamed.ViewCallback;
import unnamed.ViewModelResolver;

public abstract class CaptureCustomerScreenKt {
    public static final void CaptureCustomerScreen(Function0 onBack, Function2 onBuyerSelected, CaptureCustomerViewModel viewModel,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1562622642);
        // Each callback adds 4 when it differs from the last composition or 2 when it does not (32
        // or 16 for onBuyerSelected), and 0x80 is always added for the ViewModel slot.
        int dirty = changed | (composerImpl.changed(onBack) ? 4 : 2) | (composerImpl.changed(onBuyerSelected) ? 32 : 16) | 0x80;
        CaptureCustomerViewModel resolvedViewModel;
        // With both callbacks unchanged and bit 1 clear, dirty masked by 0x93 is 2 + 16 + 128 =
        // 146, so the whole body is skipped when the composer allows it and the passed ViewModel
        // is kept for the restart scope.
        if ((dirty & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        } else {
            composerImpl.startDefaults();
            int dirtyWithDefaults;
            // When bit 1 of changed is set and defaults are still valid, the passed viewModel is
            // used as is; on every other path that argument is ignored and a ViewModel is resolved
            // from the store owner.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clearing the 0x380 bits drops the ViewModel slot's flags, so later checks on
                // dirtyWithDefaults see only the two callbacks' bits.
                dirtyWithDefaults = dirty & ~0x380;
                resolvedViewModel = viewModel;
            } else {
                StoreOwner storeOwner = LocalStoreOwnerProvider.current(composerImpl);
                // Resolution needs a store owner from composition; without one no ViewModel can be
                // obtained and composition fails with this exception.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = HiltFactories.create(storeOwner, composerImpl);
                // Owners that supply default creation extras pass them on; any other owner gets
                // the empty extras.
                CreationExtras extras = storeOwner instanceof DefaultFactoryOwner
                        ? ((DefaultFactoryOwner) storeOwner).getDefaultCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
                resolvedViewModel = (CaptureCustomerViewModel) ViewModelResolver.resolve(
                        KClassFactory.of(CaptureCustomerViewModel.class), storeOwner, factory, extras, composerImpl);
                dirtyWithDefaults = dirty & ~0x380;
            }
            composerImpl.endDefaults();
            View view = (View) composerImpl.consume(e.f);
            composerImpl.startReplaceGroup(1558207357);
            // A ViewCallback bound to the view is registered only outside edit mode; it is rebuilt
            // when the view instance changes, while the disposable effect itself is keyed on Unit.
            boolean inEditMode = view.isInEditMode();
            Unit unit = Unit.INSTANCE;
            ComposerEmpty empty = ComposerConstants.EMPTY;
            if (!inEditMode) {
                composerImpl.startReplaceGroup(5004770);
                boolean viewChanged = composerImpl.changed(view);
                Object viewEffect = composerImpl.rememberedValue();
                if (viewChanged || viewEffect == empty) {
                    viewEffect = new ViewCallback(view, 8);
                    composerImpl.updateRememberedValue(viewEffect);
                }
                Function1 viewEffectBlock = (Function1) viewEffect;
                composerImpl.end(false);
                Effects.disposableEffect(unit, viewEffectBlock, composerImpl);
            }
            composerImpl.end(false);
            EventFlow2 recentBuyersFlow = resolvedViewModel.getRecentBuyers();
            // EmptyList serves both as the initial buyer list handed in with the flow and as the
            // filter result kept for a blank query, since buyersResult is replaced by matches only
            // when the query is non-blank.
            Object buyersResult = EmptyList.a;
            MutableState recentBuyersState = androidx.lifecycle.compose.a.a(recentBuyersFlow, buyersResult, composerImpl);
            composerImpl.startReplaceGroup(1849434622);
            Object startEffect = composerImpl.rememberedValue();
            if (startEffect == empty) {
                // The start effect block is created once and launched with Unit as its key, so
                // recompositions do not relaunch it.
                startEffect = new CaptureCustomerScreenKt$CaptureCustomerScreen$2$1(2, null);
                composerImpl.updateRememberedValue(startEffect);
            }
            Function2 startEffectBlock = (Function2) startEffect;
            composerImpl.end(false);
            Effects.launchedEffect(composerImpl, startEffectBlock, unit);
            // Tab titles are read from string resources on every pass, so a new list instance is
            // built each composition.
            List tabItems = ListFactory.listOf(new String[]{StringResources.get(composerImpl, R.string.searchForFarmer),
                    StringResources.get(composerImpl, R.string.enterAadhaarOrName)});
            composerImpl.startReplaceGroup(1849434622);
            Object tabIndexValue = composerImpl.rememberedValue();
            if (tabIndexValue == empty) {
                // The selected tab index starts at 0 and is shared by the tab effect and the top
                // bar content.
                tabIndexValue = f.g(0);
                composerImpl.updateRememberedValue(tabIndexValue);
            }
            MutableIntState selectedTabIndex = (MutableIntState) tabIndexValue;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1633490746);
            // The tab effect block is rebuilt when changedInstance reports a different tabItems
            // list; the launched effect is still keyed on Unit.
            boolean tabItemsChanged = composerImpl.changedInstance(tabItems);
            Object tabEffect = composerImpl.rememberedValue();
            if (tabItemsChanged || tabEffect == empty) {
                tabEffect = new CaptureCustomerScreenKt$CaptureCustomerScreen$3$1(tabItems, selectedTabIndex, null);
                composerImpl.updateRememberedValue(tabEffect);
            }
            Function2 tabEffectBlock = (Function2) tabEffect;
            composerImpl.end(false);
            Effects.launchedEffect(composerImpl, tabEffectBlock, unit);
            composerImpl.startReplaceGroup(1849434622);
            Object searchValue = composerImpl.rememberedValue();
            if (searchValue == empty) {
                // Search text starts empty; the derived query below is built over this state.
                searchValue = f.j(new TextFieldValue("", 0L, 6));
                composerImpl.updateRememberedValue(searchValue);
            }
            MutableState searchFieldState = (MutableState) searchValue;
            Object pagerValue = ComposerHelpers.endAndStartReplaceGroup(composerImpl, false, 1849434622);
            if (pagerValue == empty) {
                // Pager state is held in a MutableState so the top bar, the body content and the
                // focus effect share one instance.
                pagerValue = f.j(new PagerState(1));
                composerImpl.updateRememberedValue(pagerValue);
            }
            MutableState pagerState = (MutableState) pagerValue;
            Object focusValue = ComposerHelpers.endAndStartReplaceGroup(composerImpl, false, 1849434622);
            if (focusValue == empty) {
                focusValue = new FocusRequester();
                composerImpl.updateRememberedValue(focusValue);
            }
            FocusRequester focusRequester = (FocusRequester) focusValue;
            composerImpl.end(false);
            KeyboardController keyboardController = (KeyboardController) composerImpl.consume(k.p);
            b focusManager = (b) composerImpl.consume(k.i);
            View rootView = view.getRootView();
            composerImpl.startReplaceGroup(-1746271574);
            // The focus effect is rebuilt when the root view or the focus manager changes, and it
            // is registered as a disposable effect keyed on the root view; it also holds the pager
            // state.
            boolean focusChanged = composerImpl.changed(rootView) | composerImpl.changed(focusManager);
            Object focusEffect = composerImpl.rememberedValue();
            if (focusChanged || focusEffect == empty) {
                focusEffect = new FocusClearEffect(rootView, focusManager, pagerState, 2);
                composerImpl.updateRememberedValue(focusEffect);
            }
            Function1 focusEffectBlock = (Function1) focusEffect;
            composerImpl.end(false);
            Effects.disposableEffect(rootView, focusEffectBlock, composerImpl);
            composerImpl.startReplaceGroup(1849434622);
            Object timeoutValue = composerImpl.rememberedValue();
            if (timeoutValue == empty) {
                // The timeout starts null; while either it or the auth flag is null, no auth
                // dialog is drawn.
                timeoutValue = f.j(null);
                composerImpl.updateRememberedValue(timeoutValue);
            }
            MutableState timeoutMillisState = (MutableState) timeoutValue;
            Object authValue = ComposerHelpers.endAndStartReplaceGroup(composerImpl, false, 1849434622);
            if (authValue == empty) {
                authValue = f.j(null);
                composerImpl.updateRememberedValue(authValue);
            }
            MutableState authFlagState = (MutableState) authValue;
            Object queryValue = ComposerHelpers.endAndStartReplaceGroup(composerImpl, false, 1849434622);
            if (queryValue == empty) {
                // The query is a DerivedState built over the search field state and read back as a
                // String.
                queryValue = f.c(new TextValueReader(searchFieldState, 19));
                composerImpl.updateRememberedValue(queryValue);
            }
            DerivedState queryState = (DerivedState) queryValue;
            composerImpl.end(false);
            String query = (String) queryState.getValue();
            List recentBuyers = (List) recentBuyersState.getValue();
            composerImpl.startReplaceGroup(-1633490746);
            // The filtered list is recomputed only when the query or the buyer list instance
            // changes; otherwise the remembered result is reused.
            boolean filterInputsChanged = composerImpl.changedInstance(query) | composerImpl.changedInstance(recentBuyers);
            Object filteredValue = composerImpl.rememberedValue();
            if (filterInputsChanged || filteredValue == empty) {
                // A blank query yields an empty list; otherwise match name, nickname or Aadhaar number
                if (!TextChecks.isBlank((String) queryState.getValue())) {
                    // Name and nickname are lower-cased with Locale.ROOT to match the lower-cased
                    // query, while the Aadhaar check compares the number's string form against the
                    // raw query. For example, the query "Ram" matches a buyer named "Ramesh" by
                    // name, and "1234" matches a buyer whose Aadhaar text contains 1234.
                    String lowerQuery = ((String) queryState.getValue()).toLowerCase(Locale.ROOT);
                    Iterable buyers = (List) recentBuyersState.getValue();
                    ArrayList matches = new ArrayList<>();
                    for (Object item : buyers) {
                        RecentBuyer buyer = (RecentBuyer) item;
                        String buyerName = buyer.getBuyerName();
                        Locale locale = Locale.ROOT;
                        if (!TextChecks.contains(buyerName.toLowerCase(locale), lowerQuery, false)) {
                            String nickName = buyer.getNickName();
                            // A null nickname skips straight to the Aadhaar check; a buyer is kept
                            // once any of the three fields contains the query, in the recent
                            // list's order.
                            if ((nickName == null || !TextChecks.contains(nickName.toLowerCase(locale), lowerQuery, false))
                                    && !TextChecks.contains(String.valueOf(buyer.getAadhaarNumber()),
                                            (String) queryState.getValue(), false)) {
                                continue;
                            }
                        }
                        matches.add(item);
                    }
                    buyersResult = matches;
                }
                // Remembers either the matches or the EmptyList default for the blank-query case.
                composerImpl.updateRememberedValue(buyersResult);
                filteredValue = buyersResult;
            }
            List filteredBuyers = (List) filteredValue;
            composerImpl.end(false);
            FillModifier fillModifier = SizeModifiers.FILL_MAX_SIZE;
            // The screen root is a fill-max-size box aligned top-start; its node is created on
            // first insertion and reused afterwards, then its measure policy, locals, key hash and
            // modifier are applied.
            MeasurePolicy measurePolicy = BoxMeasurePolicies.create(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = androidx.compose.ui.b.c(composerImpl, fillModifier);
            Function0 nodeFactory = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, d.f, measurePolicy);
            ComposerUpdater.set(composerImpl, d.e, localMap);
            ComposerUpdater.setCompositeKeyHash(composerImpl, hashCode, d.g);
            ComposerUpdater.applyUpdate(composerImpl, d.h_2);
            ComposerUpdater.set(composerImpl, d.d, modifier);
            // The top bar receives the back action, focus requester, search state, pager and tab
            // state. The body receives the keyboard controller, the filtered buyers, the selection
            // callback, the query and buyer states, and both dialog states.
            ScaffoldHost.scaffold(null,
                    ComposableLambdaFactory.create(-581087592,
                            new TopBarContent(onBack, focusRequester, searchFieldState, pagerState, selectedTabIndex, tabItems),
                            composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaFactory.create(1392900067,
                            new BuyerListContent(keyboardController, filteredBuyers, onBuyerSelected, queryState,
                                    recentBuyersState, timeoutMillisState, authFlagState, focusRequester, pagerState),
                            composerImpl),
                    composerImpl, 805306416, 509);
            Long timeoutMillis = (Long) timeoutMillisState.getValue();
            composerImpl.startReplaceGroup(-1890116935);
            // The dialog needs both values; if either is null, the dialog groups still open and
            // close so slot positions stay aligned, but nothing is drawn.
            if (timeoutMillis != null) {
                long timeoutMillisValue = timeoutMillis.longValue();
                Boolean authFlag = (Boolean) authFlagState.getValue();
                composerImpl.startReplaceGroup(-1890115147);
                if (authFlag != null) {
                    boolean authFlagValue = authFlag;
                    composerImpl.startReplaceGroup(5004770);
                    // onBuyerSelected's bits equal 32 only when the composer reported it changed,
                    // so the wrapper is rebuilt for a new callback and kept otherwise; for
                    // example, changed 0 with a new callback gives dirty & 0x70 = 32.
                    boolean callbackChanged = (dirtyWithDefaults & 0x70) == 32;
                    Object callbackValue = composerImpl.rememberedValue();
                    if (callbackChanged || callbackValue == empty) {
                        callbackValue = new CallbackWrapper(0, onBuyerSelected);
                        composerImpl.updateRememberedValue(callbackValue);
                    }
                    Function2 onVerified = (Function2) callbackValue;
                    Object dismissValue = ComposerHelpers.endAndStartReplaceGroup(composerImpl, false, -1633490746);
                    if (dismissValue == empty) {
                        // The dismiss action is built once from the two remembered states, which
                        // keep their identity while the screen is composed, so it needs no key.
                        dismissValue = new StateResetAction(timeoutMillisState, authFlagState, 0);
                        composerImpl.updateRememberedValue(dismissValue);
                    }
                    Function0 onDismiss = (Function0) dismissValue;
                    composerImpl.end(false);
                    BuyerAuthDialogKt.BuyerAuthDialog(timeoutMillisValue, authFlagValue, onVerified, onDismiss, null,
                            null, null, null, composerImpl, 3072, 240);
                }
                composerImpl.end(false);
            }
            composerImpl.end(false);
            // After end(false) closes the dialog group, end(true) closes the box node opened with
            // startReusableNode.
            composerImpl.end(true);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        // The restart scope stores the original changed bits, both callbacks and the resolved
        // ViewModel, so a restart of this scope calls the screen again with that same ViewModel.
        if (scope != null) {
            scope.block = new ScopeUpdater(changed, 2, onBack, onBuyerSelected, resolvedViewModel);
        }
    }
}
