/*
 * Renders the retail-user sign-in screen with Jetpack Compose and wires it to its view models.
 * RetailUserSignInScreen resolves RetailUserSignInViewModel and GlobalViewModel through Hilt
 * unless the caller's defaults are still valid, and draws nothing while the shop is null.
 * Otherwise it reads the UI state, hands two effect blocks to the composer and places
 * RetailUserSignInContent inside a scaffold. RetailUsersContent draws the fixed layout (version
 * label, title, warning, divider, logout button) and switches its middle section on the
 * UsersUiState subtype: a loading indicator, the user list, or error text with a retry button.
 * Both functions keep per-argument change bits so unchanged calls can be skipped.
 */
package com.calnelin.app.screens.retailUserSignIn;

import androidx.compose.ui.node.d;

import com.melnotro.R;
import com.calnelin.app.models.Shop;
import com.calnelin.app.viewModels.GlobalViewModel;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AlignmentValues;
import unnamed.ArrangementValues;
import unnamed.BoxMeasurePolicy;
import unnamed.CircularProgress;
import unnamed.ClickLambda;
import unnamed.ColorScheme;
import unnamed.ColorValue;
import unnamed.ColorsLocal;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicy;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeHelpers;
import unnamed.ComposeSupport;
import unnamed.ComposeUpdater;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CompositionLocalKey;
import unnamed.ContentUpdateLambda;
import unnamed.DefaultFactoryOwner;
import unnamed.DividerBlock;
import unnamed.EmptyCreationExtras;
import unnamed.EmptyMarker;
import unnamed.ExtraValues;
import unnamed.FillModifier;
import unnamed.FontWeights;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.HiltViewModelFactories;
import unnamed.HorizontalAlignment;
import unnamed.KClassFactory;
import unnamed.LayoutScreens;
import unnamed.LocalStoreOwnerProvider;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierPolicies;
import unnamed.ModifierUtils;
import unnamed.MutableState;
import unnamed.RetailUserListKt;
import unnamed.ScopeUpdater;
import unnamed.ScreenUpdateLambda;
import unnamed.SizeModifiers;
import unnamed.StoreOwner;
import unnamed.StringResources;
import unnamed.TextAlignment;
import unnamed.TextComposable;
import unnamed.TextStyleHolder;
import unnamed.TextUnits;
import unnamed.TypographyHolder;
import unnamed.TypographyLocal;
import unnamed.Unit;
import unnamed.UsersError;
import unnamed.UsersLoaded;
import unnamed.UsersLoading;
import unnamed.UsersUiState;
import unnamed.ViewModelResolver;
import unnamed.Widgets;

public abstract class RetailUserSignInScreenKt {
    /**
     * Draws the screen body from uiState alone and reports every user action through the
     * callbacks; it holds no state of its own beyond the remembered logout wrapper and the scroll
     * state.
     */
    public static final void RetailUsersContent(UsersUiState uiState, Function1 onUserSelected, Function3 onSignIn, Function0 onClearSelection,
            Function0 onSignOut, Function0 onRefresh, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(931823702);
        // Packs one three-bit slot per argument into dirty. The higher bit of a slot is set when
        // that argument changed since the last composition, and the lower bit when it did not. For
        // example, uiState contributes 4 or 2, and onUserSelected contributes 32 or 16.
        int dirty = changed | (composerImpl.changed(uiState) ? 4 : 2) | (composerImpl.changedInstance(onUserSelected) ? 32 : 16)
                | (composerImpl.changedInstance(onSignIn) ? 256 : 128) | (composerImpl.changedInstance(onClearSelection) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSignOut) ? 16384 : 8192) | (composerImpl.changedInstance(onRefresh) ? 131072 : 65536);
        // The mask keeps bit 0 plus each slot's unchanged bit, so skipping needs all six arguments
        // unchanged: 2+16+128+1024+8192+65536 = 74898. A single changed callback, such as
        // onRefresh giving 131072 instead of 65536, forces the body to run.
        if ((0x12493 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            MeasurePolicy boxPolicy = BoxMeasurePolicy.create(AlignmentValues.TOP_START, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.b.c(composerImpl, fillMaxSize);
            Function0 createNode = d.b;
            // Each layout node below follows the same sequence: start a reusable node, create it
            // when the composer is inserting or reuse it otherwise, then set the measure policy,
            // composition locals, key hash and modifier. Every node must later be closed by
            // end(true) in matching order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            Function2 setLocals = d.e;
            ComposeUpdater.set(composerImpl, setLocals, boxLocals);
            Integer boxKeyHashValue = boxKeyHash;
            Function2 setKeyHash = d.g;
            ComposeUpdater.setKeyHash(composerImpl, boxKeyHashValue, setKeyHash);
            Function1 reconcile = d.h_2;
            ComposeUpdater.reconcile(composerImpl, reconcile);
            Function2 setModifier = d.d;
            ComposeUpdater.set(composerImpl, setModifier, boxModifier);
            // Version label in the corner of the screen
            AlignmentValues boxScope = AlignmentValues.BOX_SCOPE;
            long versionFontSize = TextUnits.sp(12);
            long versionColor = ColorValue.GRAY;
            // The version text is the first child of the box, outside the scrolling column, so it
            // stays pinned top-end with 16 padding in 12 sp gray while the content scrolls.
            TextComposable.text("v226", ModifierUtils.padding(boxScope.align(modifier, AlignmentValues.TOP_END), 16), versionColor, versionFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 24960, 0, 262120);
            Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            float smallSpacing = 10;
            // The column fills the width, is padded by 10 and scrolls vertically with a remembered
            // scroll state, so long user lists stay reachable.
            Modifier columnModifier = ModifierPolicies.verticalScroll(ModifierUtils.padding(fullWidth, smallSpacing), ModifierPolicies.rememberScrollState(composerImpl), true);
            HorizontalAlignment centerHorizontally = AlignmentValues.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnMeasurePolicy.create(ArrangementValues.TOP, centerHorizontally, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode);
            } else {
                composerImpl.useNode();
            }
            ComposeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeUpdater.set(composerImpl, setLocals, columnLocals);
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, reconcile);
            ComposeUpdater.set(composerImpl, setModifier, columnMaterialized);
            float largeSpacing = 24;
            Widgets.spacer(composerImpl, SizeModifiers.height(modifier, largeSpacing));
            Modifier headerModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // The header column stacks the bold title and the fingerprint device warning 5 apart;
            // it is closed by the end(true) after the warning text.
            ColumnPolicy headerPolicy = ColumnMeasurePolicy.create(ArrangementValues.spacedBy(5), centerHorizontally, composerImpl, 54);
            int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier headerMaterialized = androidx.compose.ui.b.c(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode);
            } else {
                composerImpl.useNode();
            }
            ComposeUpdater.set(composerImpl, setMeasurePolicy, headerPolicy);
            ComposeUpdater.set(composerImpl, setLocals, headerLocals);
            ComposeHelpers.setCompositeKeyHash(headerKeyHash, composerImpl, setKeyHash, composerImpl, reconcile);
            ComposeUpdater.set(composerImpl, setModifier, headerMaterialized);
            String title = StringResources.get(composerImpl, R.string.retailerLogin);
            CompositionLocalKey typographyKey = TypographyLocal.LOCAL;
            // The title uses the theme's title style, copied with bold weight.
            TextComposable.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyleHolder.copy(((TypographyHolder) composerImpl.consume(typographyKey)).titleStyle, 0L, 0L, FontWeights.BOLD, null, 0L, 0L, null, 16777211), composerImpl, 0, 0, 131070);
            String warning = StringResources.get(composerImpl, R.string.fingerPrintDeviceWarning);
            TextStyleHolder bodyStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).bodyStyle;
            TextComposable.text(warning, null, 0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 130046);
            composerImpl.end(true);
            Widgets.spacer(composerImpl, SizeModifiers.height(modifier, 20));
            // Each state branch opens a replace group with its own key, so switching between
            // loading, loaded and error replaces the section rather than reusing the previous
            // branch's slots.
            if (uiState instanceof UsersLoading) {
                composerImpl.startReplaceGroup(290006685);
                Modifier loadingModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                ColumnPolicy loadingPolicy = ColumnMeasurePolicy.create(ArrangementValues.CENTER, centerHorizontally, composerImpl, 54);
                int loadingKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext loadingLocals = composerImpl.currentCompositionLocalMap();
                Modifier loadingMaterialized = androidx.compose.ui.b.c(composerImpl, loadingModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode);
                } else {
                    composerImpl.useNode();
                }
                ComposeUpdater.set(composerImpl, setMeasurePolicy, loadingPolicy);
                ComposeUpdater.set(composerImpl, setLocals, loadingLocals);
                ComposeHelpers.setCompositeKeyHash(loadingKeyHash, composerImpl, setKeyHash, composerImpl, reconcile);
                ComposeUpdater.set(composerImpl, setModifier, loadingMaterialized);
                CircularProgress.indicator(null, 0L, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 63);
                TextComposable.text(StringResources.get(composerImpl, R.string.loadingRetailUsers), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composerImpl, 0, 0, 262142);
                composerImpl.end(true);
                composerImpl.end(false);
            } else if (uiState instanceof UsersLoaded) {
                composerImpl.startReplaceGroup(290486565);
                UsersLoaded loaded = (UsersLoaded) uiState;
                // Passes the loaded users and selected id; dirty << 3 & 0xff80 shifts the callback
                // change bits by one slot to line them up with RetailUserList's argument
                // positions.
                RetailUserListKt.RetailUserList(loaded.users, loaded.selectedUserId, onUserSelected, onSignIn, onClearSelection, composerImpl, dirty << 3 & 0xff80);
                composerImpl.end(false);
            } else {
                // Any other subtype opens and closes an empty group before throwing
                // NoWhenBranchMatchedException, so a new UsersUiState subtype needs its own branch
                // here.
                if (!(uiState instanceof UsersError)) {
                    composerImpl.startReplaceGroup(-1376119224);
                    composerImpl.end(false);
                    throw new NoWhenBranchMatchedException();
                }
                composerImpl.startReplaceGroup(290913559);
                Modifier errorModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                ColumnPolicy errorPolicy = ColumnMeasurePolicy.create(ArrangementValues.spacedBy(8), centerHorizontally, composerImpl, 54);
                int errorKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext errorLocals = composerImpl.currentCompositionLocalMap();
                Modifier errorMaterialized = androidx.compose.ui.b.c(composerImpl, errorModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode);
                } else {
                    composerImpl.useNode();
                }
                ComposeUpdater.set(composerImpl, setMeasurePolicy, errorPolicy);
                ComposeUpdater.set(composerImpl, setLocals, errorLocals);
                ComposeHelpers.setCompositeKeyHash(errorKeyHash, composerImpl, setKeyHash, composerImpl, reconcile);
                ComposeUpdater.set(composerImpl, setModifier, errorMaterialized);
                String message = ((UsersError) uiState).error.getMessage();
                // Falls back to fixed text when the error carries no message, for example an
                // exception built without one.
                String errorText = message == null ? "Failed to load users" : message;
                TextStyleHolder errorStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).bodyStyle;
                TextComposable.text(errorText, null, ((ColorScheme) composerImpl.consume(ColorsLocal.LOCAL)).errorColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, errorStyle, composerImpl, 0, 0,
                        130042);
                // Retry calls onRefresh directly, the same callback the caller supplies for
                // refreshing.
                Widgets.textButton(null, "Retry", false, false, onRefresh, composerImpl, dirty >> 3 & 0xe000 | 0x30, 13);
                composerImpl.end(true);
                composerImpl.end(false);
            }
            Widgets.spacer(composerImpl, SizeModifiers.height(modifier, largeSpacing));
            DividerBlock.horizontalDivider(SizeModifiers.fillMaxWidth(modifier, 1.0F), null, composerImpl, 6);
            Widgets.spacer(composerImpl, SizeModifiers.height(modifier, smallSpacing));
            // Logout button
            String logoutText = StringResources.get(composerImpl, R.string.logout);
            composerImpl.startReplaceGroup(5004770);
            // onSignOut's slot reads 16384 only when it was flagged as changed. In that case the
            // ClickLambda wrapper is rebuilt; otherwise the remembered one is reused.
            boolean signOutChanged = (dirty & 0xe000) == 16384;
            Object logout = composerImpl.rememberedValue();
            if (signOutChanged || logout == ComposerEmpty.EMPTY) {
                logout = new ClickLambda(onSignOut, 14);
                composerImpl.updateRememberedValue(logout);
            }
            Function0 onLogout = (Function0) logout;
            composerImpl.end(false);
            Widgets.textButton(null, logoutText, false, false, onLogout, composerImpl, 0, 13);
            Widgets.spacer(composerImpl, SizeModifiers.height(modifier, 64));
            // Closes the column and then the box, in reverse of the order they were opened.
            composerImpl.end(true);
            composerImpl.end(true);
        }

        // A non-null scope can be re-run on its own, so its block is given every argument plus the
        // original changed value.
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentUpdateLambda(uiState, onUserSelected, onSignIn, onClearSelection, onSignOut, onRefresh, changed, 1);
        }

    }

    /**
     * Entry point of the screen; only onSignedIn and onSignedOut are compared for skipping,
     * because the view model slots are marked unchanged up front.
     */
    public static final void RetailUserSignInScreen(RetailUserSignInViewModel viewModel, GlobalViewModel globalViewModel, Function2 onSignedIn, Function0 onSignedOut, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1159152945);
        // 0x12 sets the unchanged bit of both view model slots (2 and 16). Skipping then depends
        // only on the callbacks: 1170 = 2+16+128+1024 means both are unchanged.
        int dirty = changed | 0x12 | (composerImpl.changedInstance(onSignedIn) ? 256 : 128) | (composerImpl.changedInstance(onSignedOut) ? 2048 : 1024);
        RetailUserSignInViewModel screenViewModel;
        GlobalViewModel screenGlobalViewModel;
        if ((dirty & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            screenViewModel = viewModel;
            screenGlobalViewModel = globalViewModel;
        } else {
            composerImpl.startDefaults();
            int defaultsDirty;
            // Bit 0 of changed with valid defaults means the defaults were already computed, so
            // the defaults group is skipped and the passed view models are kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears the change bits of the two view model slots, leaving only the callback
                // bits for the checks below.
                defaultsDirty = dirty & ~0x7e;
                screenGlobalViewModel = globalViewModel;
            } else {
                // Resolves the view model from the current ViewModelStoreOwner through a Hilt
                // factory. It uses the owner's default extras when the owner provides them and
                // empty extras otherwise. The result replaces whatever viewModel argument was
                // passed.
                StoreOwner owner = LocalStoreOwnerProvider.current(composerImpl);
                // Without an owner no view model can be obtained, so composition fails with
                // IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = HiltViewModelFactories.create(owner, composerImpl);
                ExtraValues extras = owner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) owner).getDefaultExtras() : EmptyCreationExtras.INSTANCE;
                viewModel = (RetailUserSignInViewModel) ViewModelResolver.resolve(KClassFactory.of(RetailUserSignInViewModel.class), owner, factory, extras, composerImpl);
                // GlobalViewModel is resolved the same way, from the owner current at this point.
                StoreOwner globalOwner = LocalStoreOwnerProvider.current(composerImpl);
                if (globalOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a globalFactory = HiltViewModelFactories.create(globalOwner, composerImpl);
                ExtraValues globalExtras = globalOwner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) globalOwner).getDefaultExtras() : EmptyCreationExtras.INSTANCE;
                screenGlobalViewModel = (GlobalViewModel) ViewModelResolver.resolve(KClassFactory.of(GlobalViewModel.class), globalOwner, globalFactory, globalExtras, composerImpl);
                defaultsDirty = dirty & ~0x7e;
            }
            composerImpl.endDefaults();
            Shop shop = screenGlobalViewModel.getShop(composerImpl, 0);
            // While the shop is null, the screen ends its restart group early and emits nothing,
            // but still stores a restart block as the normal exit does.
            if (shop == null) {
                ScopeUpdater scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new ScreenUpdateLambda(viewModel, screenGlobalViewModel, onSignedIn, onSignedOut, changed, 0);
                    return;
                }
                return;
            }
            screenViewModel = viewModel;
            // uiState is a MutableState that mirrors screenViewModel.getUiState(); its current
            // value is read once below for this composition.
            MutableState uiState = androidx.lifecycle.compose.a.c(screenViewModel.getUiState(), composerImpl);
            UsersUiState value = (UsersUiState) uiState.getValue();
            composerImpl.startReplaceGroup(-1224400529);
            // The sign-in block is rebuilt when onSignedOut (2048) or onSignedIn (256) is flagged
            // changed, or when the state holder or the shop changed. The non-short-circuit | makes
            // every changed() call run, so the composer sees the same sequence of comparisons on
            // each pass.
            boolean signInInvalid = (defaultsDirty & 0x1c00) == 2048 | ((defaultsDirty & 0x380) == 256 | composerImpl.changed(uiState) | composerImpl.changed(shop));
            Object signInEffect = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (signInInvalid || signInEffect == empty) {
                // The block captures onSignedIn, the shop, onSignedOut and the state holder, so a
                // rebuild is needed whenever any of them changes.
                signInEffect = new RetailUserSignInScreenKt$RetailUserSignInScreen$1$1(onSignedIn, shop, onSignedOut, uiState, null);
                composerImpl.updateRememberedValue(signInEffect);
            }
            Function2 onStateChanged = (Function2) signInEffect;
            composerImpl.end(false);
            // The sign-in block is passed the current state value, while the refresh block below
            // is passed Unit, which never changes.
            ComposeSupport.rememberEmitter(composerImpl, onStateChanged, value);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(5004770);
            boolean viewModelChanged = composerImpl.changedInstance(screenViewModel);
            Object refreshEffect = composerImpl.rememberedValue();
            if (viewModelChanged || refreshEffect == empty) {
                // The refresh block captures only the view model and is recreated only when that
                // instance changes.
                refreshEffect = new RetailUserSignInScreenKt$RetailUserSignInScreen$2$1(screenViewModel, null);
                composerImpl.updateRememberedValue(refreshEffect);
            }
            Function2 onFirstComposition = (Function2) refreshEffect;
            composerImpl.end(false);
            ComposeSupport.rememberEmitter(composerImpl, onFirstComposition, unit);
            // The scaffold content is a remembered composable lambda around
            // RetailUserSignInContent, which builds the action callbacks and renders
            // RetailUsersContent.
            LayoutScreens.scaffold(null, ComposableLambdaFactory.remember(260183194, new RetailUserSignInContent(screenViewModel, uiState), composerImpl), composerImpl, 48, 1);
        }

        // The restart block gets the view models actually used in this pass, so a restart reuses
        // the resolved instances rather than the caller's original arguments.
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenUpdateLambda(screenViewModel, screenGlobalViewModel, onSignedIn, onSignedOut, changed, 1);
        }
    }
}
