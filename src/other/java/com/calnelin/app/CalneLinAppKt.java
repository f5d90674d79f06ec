/*
 * Decides where the user must go at app start, from config loading, login state and shop data, and
 * draws the shared app frame with navigation, notices, in-app messages and a snackbar. CalneLinApp
 * resolves a GlobalViewModel and hands off to CalneLinAppContent, which lays out the navigation
 * host, AuthGate and a snackbar layer. AuthGate derives an AuthStatus, launches one effect per new
 * status, and then shows the upgrade, banned-shop, store or website link, WhatsApp and in-app
 * message parts. Each composable resolves any null view model from the current ViewModelStoreOwner
 * through the Hilt factory, and registers a restart block that carries the resolved values.
 */
package com.calnelin.app;

import android.content.Context;

import androidx.compose.runtime.f;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.e;

import com.calnelin.app.common.snackbar.CustomSnackbarKt;
import com.calnelin.app.common.snackbar.SnackbarType;
import com.calnelin.app.components.ComposeScreens;
import com.calnelin.app.core.AppPreferences;
import com.calnelin.app.core.InAppMessageManager;
import com.calnelin.app.models.Config;
import com.calnelin.app.models.InAppMessage;
import com.calnelin.app.models.Shop;
import com.calnelin.app.models.StateConfig;
import com.calnelin.app.update.components.UpgradeAppModalKt;
import com.calnelin.app.viewModels.GlobalViewModel;
import com.calnelin.app.viewModels.LanguageViewModel;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AuthStatus;
import unnamed.MultiValueHolder;
import unnamed.ExtraValues;
import unnamed.ErrorState;
import unnamed.LoadingState;
import unnamed.SuccessState;
import unnamed.SnackbarDismissAction;
import unnamed.DataState;
import unnamed.StringSplitter;
import unnamed.Unit;
import unnamed.ContentLambda2;
import unnamed.StoreOwner;
import unnamed.InfoIconCache;
import unnamed.BoxMeasurePolicy;
import unnamed.Modifier;
import unnamed.ScopeUpdater;
import unnamed.ComposerUpdater;
import unnamed.ComposerEmpty;
import unnamed.Composer;
import unnamed.InAppMessageHostUpdater;
import unnamed.ViewModelResolver;
import unnamed.MathUtils;
import unnamed.DispatchLambda;
import unnamed.StringResources;
import unnamed.ComposerImpl;
import unnamed.Function0;
import unnamed.InAppMessageAction;
import unnamed.FillMaxModifier;
import unnamed.Function1;
import unnamed.KClassFactory;
import unnamed.TextComposable;
import unnamed.SuspendFunction2;
import unnamed.NavHostController;
import unnamed.DefaultFactoryOwner;
import unnamed.LayoutPolicy;
import unnamed.MutableState;
import unnamed.StringFormat;
import unnamed.ComposeHelpers;
import unnamed.PlayStoreLink;
import unnamed.DeviceNotRegistered;
import unnamed.CalneLinContentUpdater;
import unnamed.WebsiteLink;
import unnamed.ErrorStatus;
import unnamed.ScopeUpdateLambda;
import unnamed.IntState;
import unnamed.DbtAuthRequired;
import unnamed.UnknownStatus;
import unnamed.CompositionContext;
import unnamed.ComposeSupport;
import unnamed.RegistrationRequired;
import unnamed.LocalStoreOwnerProvider;
import unnamed.LoggedIn;
import unnamed.ArrangementValues;
import unnamed.SizeModifiers;
import unnamed.EmptyCreationExtras;

/**
 * Holds only static composables, and is never instantiated. The call chain runs CalneLinApp, then
 * CalneLinAppContent, then AuthGate, which calls WhatsAppJoinPrompt and InAppMessageHost.
 */
public abstract class CalneLinAppKt {

    /**
     * Null view model arguments are filled in from the ViewModelStoreOwner during the defaults
     * phase. navHostController is the only argument whose change is tested, using the flag bits
     * 1024 and 2048 in i.
     */
    public static final void AuthGate(CalneLinViewModel calneLinViewModel, GlobalViewModel globalViewModel, LanguageViewModel languageViewModel, NavHostController navHostController, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1917169109);
        int i2;
        // The first three parameter slots are always treated as uncertain (bits 2, 16 and 128), so
        // only navHostController can let this call be skipped. For example, with i = 0 and an
        // unchanged controller, i2 becomes 2|16|128|1024 = 1170, and 1170 & 1171 = 1170, so the
        // group is skipped when skipping is allowed. A changed controller gives 2194, and 2194 &
        // 1171 = 146, so the body runs again.
        if ((i & 6) == 0) {
            i2 = i | 2;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= 16;
        }
        if ((i & 384) == 0) {
            i2 |= 128;
        }
        CalneLinViewModel calneLinViewModel2;
        GlobalViewModel globalViewModel2;
        LanguageViewModel languageViewModel2;
        if ((((i & 3072) == 0 ? i2 | (composerImpl.changedInstance(navHostController) ? 2048 : 1024) : i2) & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            calneLinViewModel2 = calneLinViewModel;
            globalViewModel2 = globalViewModel;
            languageViewModel2 = languageViewModel;
        } else {
            composerImpl.startDefaults();
            // Bit 1 of i together with valid defaults means the arguments were already resolved in
            // an earlier pass. In that case the passed values are kept and no view model lookup
            // happens.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                calneLinViewModel2 = calneLinViewModel;
                globalViewModel2 = globalViewModel;
                languageViewModel2 = languageViewModel;
            } else {
                // Each of the three view models is looked up the same way: take the current store
                // owner, build a Hilt factory for it, and use the owner's default creation extras
                // if it has any, otherwise the empty extras. With no owner in scope the lookup
                // throws IllegalStateException.
                StoreOwner current = LocalStoreOwnerProvider.current(composerImpl);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory = MathUtils.hiltViewModelFactory(current, composerImpl);
                ExtraValues extras = current instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) current).getDefaultCreationExtras() : EmptyCreationExtras.EMPTY;
                calneLinViewModel2 = (CalneLinViewModel) ViewModelResolver.resolveViewModel(KClassFactory.of(CalneLinViewModel.class), current, hiltViewModelFactory, extras, composerImpl);
                StoreOwner current2 = LocalStoreOwnerProvider.current(composerImpl);
                if (current2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory2 = MathUtils.hiltViewModelFactory(current2, composerImpl);
                ExtraValues extras2 = current2 instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) current2).getDefaultCreationExtras() : EmptyCreationExtras.EMPTY;
                globalViewModel2 = (GlobalViewModel) ViewModelResolver.resolveViewModel(KClassFactory.of(GlobalViewModel.class), current2, hiltViewModelFactory2, extras2, composerImpl);
                StoreOwner current3 = LocalStoreOwnerProvider.current(composerImpl);
                if (current3 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory3 = MathUtils.hiltViewModelFactory(current3, composerImpl);
                ExtraValues extras3 = current3 instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) current3).getDefaultCreationExtras() : EmptyCreationExtras.EMPTY;
                languageViewModel2 = (LanguageViewModel) ViewModelResolver.resolveViewModel(KClassFactory.of(LanguageViewModel.class), current3, hiltViewModelFactory3, extras3, composerImpl);
            }
            composerImpl.endDefaults();
            // These are the current values of the config state, the shop state and the login flag,
            // read again on each recomposition. A change in any of them can therefore change the
            // derived status.
            DataState dataState = (DataState) androidx.lifecycle.compose.a.c(globalViewModel2.getConfigDataState(), composerImpl).getValue();
            DataState dataState2 = (DataState) androidx.lifecycle.compose.a.c(globalViewModel2.getShopDataState(), composerImpl).getValue();
            boolean booleanValue = ((Boolean) androidx.lifecycle.compose.a.c(calneLinViewModel2.getAuthState(), composerImpl).getValue()).booleanValue();
            boolean configLoading = dataState instanceof LoadingState;
            UnknownStatus unknownStatus = UnknownStatus.INSTANCE;
            // Derive where the user has to go from the config, login and shop state
            AuthStatus authStatus;
            // The checks run in this order. If config is still loading, the status is unknown.
            // Otherwise a true login flag wins over all shop state. A loading shop gives unknown,
            // and a shop error carries its message. For example, with config loaded, the user not
            // logged in and a shop mac of "AA BB", the space in the mac leads to
            // DeviceNotRegistered.
            if (!configLoading) {
                if (booleanValue) {
                    authStatus = LoggedIn.INSTANCE;
                } else if (!(dataState2 instanceof LoadingState)) {
                    if (dataState2 instanceof ErrorState) {
                        authStatus = new ErrorStatus(((ErrorState) dataState2).getMessage());
                    } else if (dataState2 instanceof SuccessState) {
                        Shop shop = (Shop) ((SuccessState) dataState2).getData();
                        // A mac that is non-null and has no space counts as registered. In that
                        // case the presence of dbtAuth picks the next step: a null dbtAuth gives
                        // RegistrationRequired and any other value gives DbtAuthRequired.
                        if (shop.getMac() != null && !StringSplitter.contains(shop.getMac(), " ", false)) {
                            if (shop.getDbtAuth() == null) {
                                authStatus = RegistrationRequired.INSTANCE;
                            } else {
                                authStatus = DbtAuthRequired.INSTANCE;
                            }
                        } else {
                            authStatus = DeviceNotRegistered.INSTANCE;
                        }
                    } else {
                        authStatus = unknownStatus;
                    }
                } else {
                    authStatus = unknownStatus;
                }
            } else {
                authStatus = unknownStatus;
            }
            // The remembered holder starts at null and is built only on the first composition,
            // when the slot still holds the empty marker. It is handed to every status effect
            // below.
            composerImpl.startReplaceGroup(1849434622);
            Object Q = composerImpl.rememberedValue();
            MultiValueHolder multiValueHolder = ComposerEmpty.EMPTY;
            if (Q == multiValueHolder) {
                Q = f.j(null);
                composerImpl.updateRememberedValue(Q);
            }
            MutableState mutableState = (MutableState) Q;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(141507054);
            // An effect is launched only when the derived status differs from the held value and
            // is not unknown. This stops a status equal to the held one from starting the same
            // effect again.
            if (!authStatus.equals((AuthStatus) mutableState.getValue()) && !authStatus.equals(unknownStatus)) {
                if (authStatus instanceof LoggedIn) {
                    composerImpl.startReplaceGroup(91836630);
                    composerImpl.startReplaceGroup(-1224400529);
                    // The LoggedIn effect is rebuilt when the language view model, the controller
                    // or the status changes. All effects are keyed on Unit, so each one starts
                    // when its branch enters the composition.
                    boolean i3 = composerImpl.changedInstance(languageViewModel2) | composerImpl.changedInstance(navHostController) | composerImpl.changed(authStatus);
                    Object Q2 = composerImpl.rememberedValue();
                    if (i3 || Q2 == multiValueHolder) {
                        Q2 = new CalneLinAppKt$AuthState$1$1(languageViewModel2, navHostController, authStatus, mutableState, null);
                        composerImpl.updateRememberedValue(Q2);
                    }
                    composerImpl.end(false);
                    ComposeSupport.launchedEffect(composerImpl, (SuspendFunction2) Q2, Unit.INSTANCE);
                    composerImpl.end(false);
                } else if (authStatus instanceof DeviceNotRegistered) {
                    composerImpl.startReplaceGroup(92357244);
                    composerImpl.startReplaceGroup(-1746271574);
                    // The DeviceNotRegistered, RegistrationRequired and DbtAuthRequired branches
                    // share one pattern. Each remembers an effect keyed on the controller and the
                    // status, and passes the shared holder to it.
                    boolean i4 = composerImpl.changedInstance(navHostController) | composerImpl.changed(authStatus);
                    Object Q3 = composerImpl.rememberedValue();
                    if (i4 || Q3 == multiValueHolder) {
                        Q3 = new CalneLinAppKt$AuthState$2$1(navHostController, authStatus, mutableState, null);
                        composerImpl.updateRememberedValue(Q3);
                    }
                    composerImpl.end(false);
                    ComposeSupport.launchedEffect(composerImpl, (SuspendFunction2) Q3, Unit.INSTANCE);
                    composerImpl.end(false);
                } else if (authStatus instanceof RegistrationRequired) {
                    composerImpl.startReplaceGroup(92747255);
                    composerImpl.startReplaceGroup(-1746271574);
                    boolean i5 = composerImpl.changedInstance(navHostController) | composerImpl.changed(authStatus);
                    Object Q4 = composerImpl.rememberedValue();
                    if (i5 || Q4 == multiValueHolder) {
                        Q4 = new CalneLinAppKt$AuthState$3$1(navHostController, authStatus, mutableState, null);
                        composerImpl.updateRememberedValue(Q4);
                    }
                    composerImpl.end(false);
                    ComposeSupport.launchedEffect(composerImpl, (SuspendFunction2) Q4, Unit.INSTANCE);
                    composerImpl.end(false);
                } else if (authStatus instanceof DbtAuthRequired) {
                    composerImpl.startReplaceGroup(93129547);
                    composerImpl.startReplaceGroup(-1746271574);
                    boolean i6 = composerImpl.changedInstance(navHostController) | composerImpl.changed(authStatus);
                    Object Q5 = composerImpl.rememberedValue();
                    if (i6 || Q5 == multiValueHolder) {
                        Q5 = new CalneLinAppKt$AuthState$4$1(navHostController, authStatus, mutableState, null);
                        composerImpl.updateRememberedValue(Q5);
                    }
                    composerImpl.end(false);
                    ComposeSupport.launchedEffect(composerImpl, (SuspendFunction2) Q5, Unit.INSTANCE);
                    composerImpl.end(false);
                } else if (authStatus instanceof ErrorStatus) {
                    composerImpl.startReplaceGroup(93489488);
                    composerImpl.startReplaceGroup(5004770);
                    // The error effect depends only on the status. That status carries the shop
                    // error message, and the effect receives neither the controller nor the
                    // holder.
                    boolean g = composerImpl.changed(authStatus);
                    Object Q6 = composerImpl.rememberedValue();
                    if (g || Q6 == multiValueHolder) {
                        Q6 = new CalneLinAppKt$AuthState$5$1(authStatus, null);
                        composerImpl.updateRememberedValue(Q6);
                    }
                    composerImpl.end(false);
                    ComposeSupport.launchedEffect(composerImpl, (SuspendFunction2) Q6, Unit.INSTANCE);
                    composerImpl.end(false);
                } else if (!authStatus.equals(unknownStatus)) {
                    composerImpl.startReplaceGroup(141509590);
                    composerImpl.end(false);
                    throw new NoWhenBranchMatchedException();
                } else {
                    composerImpl.startReplaceGroup(93715168);
                    composerImpl.end(false);
                }
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(141573560);
            // A plain "Loading..." text shows for as long as the status is unknown, whether that
            // is because config or shop data is still loading or because of an unhandled data
            // state.
            if (authStatus.equals(unknownStatus)) {
                TextComposable.Text("Loading...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(141578837);
            if (dataState instanceof SuccessState) {
                Config config = (Config) ((SuccessState) dataState).getData();
                // The upgrade modal is drawn whenever the loaded config reports a stableRelease
                // above 226. It does not depend on the login or shop state.
                if (config.getStableRelease() > 226) {
                    UpgradeAppModalKt.UpgradeAppModal(config, composerImpl, 0);
                }
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(141590666);
            if (dataState2 instanceof SuccessState) {
                SuccessState successState = (SuccessState) dataState2;
                String banned = ((Shop) successState.getData()).getBanned();
                // A banned value that is null or empty hides the notice. Any non-empty value shows
                // it, with the shop's retailer id and cleaned agency name.
                if (!(banned == null || banned.length() == 0)) {
                    MathUtils.ShopBannedNotice(((Shop) successState.getData()).getRetailerId(), ((Shop) successState.getData()).getCleanedAgencyName(), composerImpl, 0);
                }
            }
            composerImpl.end(false);
            // The link, WhatsApp and in-app message parts appear only once both config and shop
            // have loaded successfully. At most one of the Play Store link and the website link is
            // launched, and the Play Store check is made first.
            if ((dataState instanceof SuccessState) && (dataState2 instanceof SuccessState)) {
                Config config2 = (Config) ((SuccessState) dataState).getData();
                Long blockedWebsiteUntilVersion = config2.getBlockedWebsiteUntilVersion();
                // The Play Store link needs a blockedWebsiteUntilVersion of at least 226 and a
                // non-null Play Store URL. The website link needs a blockedPlayStoreUntilVersion
                // of at least 226 and a non-empty app website. For example,
                // blockedWebsiteUntilVersion = 230 with a URL present selects the Play Store
                // branch.
                boolean z = blockedWebsiteUntilVersion != null && 226 <= config2.getBlockedWebsiteUntilVersion().longValue() && config2.getPlaystoreUrl() != null;
                boolean z2 = config2.getBlockedPlayStoreUntilVersion() != null && 226 <= config2.getBlockedPlayStoreUntilVersion().longValue() && config2.getAppWebsite().length() > 0;
                if (z) {
                    composerImpl.startReplaceGroup(95314706);
                    String playstoreUrl = config2.getPlaystoreUrl();
                    if (playstoreUrl == null) {
                        playstoreUrl = "https://play.google.com/store/apps";
                    }
                    String playstoreAppName = config2.getPlaystoreAppName();
                    if (playstoreAppName == null) {
                        playstoreAppName = "SampleApp";
                    }
                    InfoIconCache.launch(new PlayStoreLink(playstoreUrl, playstoreAppName), composerImpl, 0);
                    composerImpl.end(false);
                } else if (z2) {
                    composerImpl.startReplaceGroup(95671144);
                    String appWebsite = config2.getAppWebsite();
                    if (appWebsite.length() == 0) {
                        appWebsite = "https://app-site.example";
                    }
                    InfoIconCache.launch(new WebsiteLink(appWebsite), composerImpl, 0);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(95910743);
                    composerImpl.end(false);
                }
                // The WhatsApp prompt gets null preferences here, so it resolves them from
                // CalneLinViewModel on its own.
                WhatsAppJoinPrompt(config2, (Shop) ((SuccessState) dataState2).getData(), null, composerImpl, 0);
                InAppMessageHost(calneLinViewModel2.getInAppMessageManager(), composerImpl, 0);
            }
        }
        // endRestartGroup returns null when nothing in this scope was read in a way that needs a
        // restart. Otherwise the block re-invokes the composable with the view models resolved
        // above, so a restart does not look them up again.
        ScopeUpdater u = composerImpl.endRestartGroup();
        if (u == null) {
            return;
        }
        u.block = new ScopeUpdateLambda(calneLinViewModel2, globalViewModel2, languageViewModel2, navHostController, i, 3);
    }

    /**
     * Draws at most one modal and one bottom sheet, taken from the manager's two active-message
     * streams. Either one, or both, can be shown at the same time.
     */
    public static final void InAppMessageHost(final InAppMessageManager inAppMessageManager, Composer composer, final int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1395246914);
        // Only the manager is tested for change here. When it is unchanged and i = 0, i2 = 2, (2 &
        // 3) == 2, and the group is skipped when skipping is allowed. A changed manager sets bit
        // 4, which gives 0 and forces a rerun.
        i2 = (composerImpl.changedInstance(inAppMessageManager) ? 4 : 2) | i;
        if ((i2 & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IntState modalState = androidx.lifecycle.compose.a.c(inAppMessageManager.getActiveModal(), composerImpl);
            IntState bottomSheetState = androidx.lifecycle.compose.a.c(inAppMessageManager.getActiveBottomSheet(), composerImpl);
            final InAppMessage inAppMessage = (InAppMessage) modalState.getValue();
            composerImpl.startReplaceGroup(802497034);
            MultiValueHolder multiValueHolder = ComposerEmpty.EMPTY;
            // A null active modal draws nothing. When a modal is present, three callbacks are
            // built with action codes 1, 2 and 3. Each is remembered against both the manager and
            // that message, so a new message replaces callbacks that held the old one.
            if (inAppMessage != null) {
                composerImpl.startReplaceGroup(-1633490746);
                boolean i3 = composerImpl.changedInstance(inAppMessageManager) | composerImpl.changed(inAppMessage);
                Object Q = composerImpl.rememberedValue();
                if (i3 || Q == multiValueHolder) {
                    Q = new InAppMessageAction(inAppMessageManager, inAppMessage, 1);
                    composerImpl.updateRememberedValue(Q);
                }
                Function0 function0 = (Function0) Q;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(-1633490746);
                boolean i4 = composerImpl.changedInstance(inAppMessageManager) | composerImpl.changed(inAppMessage);
                Object Q2 = composerImpl.rememberedValue();
                if (i4 || Q2 == multiValueHolder) {
                    Q2 = new InAppMessageAction(inAppMessageManager, inAppMessage, 2);
                    composerImpl.updateRememberedValue(Q2);
                }
                Function0 function02 = (Function0) Q2;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(-1633490746);
                boolean i5 = composerImpl.changedInstance(inAppMessageManager) | composerImpl.changed(inAppMessage);
                Object Q3 = composerImpl.rememberedValue();
                if (i5 || Q3 == multiValueHolder) {
                    Q3 = new InAppMessageAction(inAppMessageManager, inAppMessage, 3);
                    composerImpl.updateRememberedValue(Q3);
                }
                Function0 function0Third = (Function0) Q3;
                composerImpl.end(false);
                ComposeScreens.InAppMessageModal(inAppMessage, function0, function02, function0Third, composerImpl, 0);
            }
            composerImpl.end(false);
            final InAppMessage inAppMessage2 = (InAppMessage) bottomSheetState.getValue();
            // The bottom sheet works the same way as the modal, using action codes 4, 5 and 0 for
            // its three callbacks.
            if (inAppMessage2 != null) {
                composerImpl.startReplaceGroup(-1633490746);
                boolean i6 = composerImpl.changedInstance(inAppMessageManager) | composerImpl.changed(inAppMessage2);
                Object Q4 = composerImpl.rememberedValue();
                if (i6 || Q4 == multiValueHolder) {
                    Q4 = new InAppMessageAction(inAppMessageManager, inAppMessage2, 4);
                    composerImpl.updateRememberedValue(Q4);
                }
                Function0 function03 = (Function0) Q4;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(-1633490746);
                boolean i7 = composerImpl.changedInstance(inAppMessageManager) | composerImpl.changed(inAppMessage2);
                Object Q5 = composerImpl.rememberedValue();
                if (i7 || Q5 == multiValueHolder) {
                    Q5 = new InAppMessageAction(inAppMessageManager, inAppMessage2, 5);
                    composerImpl.updateRememberedValue(Q5);
                }
                Function0 function04 = (Function0) Q5;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(-1633490746);
                boolean i8 = composerImpl.changedInstance(inAppMessageManager) | composerImpl.changed(inAppMessage2);
                Object Q6 = composerImpl.rememberedValue();
                if (i8 || Q6 == multiValueHolder) {
                    Q6 = new InAppMessageAction(inAppMessageManager, inAppMessage2, 0);
                    composerImpl.updateRememberedValue(Q6);
                }
                Function0 function05 = (Function0) Q6;
                composerImpl.end(false);
                ComposeScreens.InAppMessageBottomSheet(inAppMessage2, function03, function04, function05, composerImpl, 0);
            }
        }
        ScopeUpdater u = composerImpl.endRestartGroup();
        if (u == null) {
            return;
        }
        // The restart block carries the same manager and flags, so a recomposition redraws against
        // the current modal and sheet values.
        u.block = new InAppMessageHostUpdater(inAppMessageManager, i, 10);
    }

    /**
     * The incoming GlobalViewModel is always treated as uncertain (bit 2) and is replaced through
     * the defaults lookup unless bit 1 marks it as already resolved.
     */
    public static final void CalneLinApp(GlobalViewModel globalViewModel, final NavHostController navHostController, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1929383413);
        // With i = 0 and an unchanged controller, g = 2|16 = 18, and 18 & 19 = 18, so the call is
        // skipped when skipping is allowed. A changed controller gives 34 & 19 = 2, which runs the
        // body.
        int g = i | 2 | (composerImpl.changedInstance(navHostController) ? 32 : 16);
        if ((g & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                StoreOwner current = LocalStoreOwnerProvider.current(composerImpl);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory = MathUtils.hiltViewModelFactory(current, composerImpl);
                ExtraValues extras = current instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) current).getDefaultCreationExtras() : EmptyCreationExtras.EMPTY;
                globalViewModel = (GlobalViewModel) ViewModelResolver.resolveViewModel(KClassFactory.of(GlobalViewModel.class), current, hiltViewModelFactory, extras, composerImpl);
            }
            // Masking with -15 clears bits 2, 4 and 8, and masking with 126 keeps bits 2 to 64.
            // The controller's change bit, 16 or 32, therefore reaches CalneLinAppContent in its
            // second parameter slot.
            int g2 = g & -15;
            composerImpl.endDefaults();
            CalneLinAppContent(globalViewModel, navHostController, null, composerImpl, g2 & 126);
        }
        ScopeUpdater u = composerImpl.endRestartGroup();
        if (u == null) {
            return;
        }
        u.block = new DispatchLambda(globalViewModel, navHostController, i, 10);
    }

    /**
     * The only view model this composable resolves on its own is CalneLinViewModel. The
     * GlobalViewModel is taken as given and passed on only to the restart block.
     */
    public static final void CalneLinAppContent(GlobalViewModel globalViewModel, NavHostController navHostController, CalneLinViewModel calneLinViewModel, Composer composer, int i) {
        Context context;
        LayoutPolicy m2;
        Modifier c;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-599711611);
        int i3;
        // Caller flags in bits 16 or 32 are reused. Only when neither is set is the controller
        // tested here. The view model slot is always marked uncertain with bit 128.
        if ((i & 48) == 0) {
            i3 = (composerImpl.changedInstance(navHostController) ? 32 : 16) | i;
        } else {
            i3 = i;
        }
        if ((i & 384) == 0) {
            i3 |= 128;
        }
        CalneLinViewModel calneLinViewModel2;
        // 145 is 128 + 16 + 1. An unchanged controller (16) plus the forced 128 gives 144, which
        // allows a skip.
        if ((i3 & 145) == 144 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            calneLinViewModel2 = calneLinViewModel;
        } else {
            composerImpl.startDefaults();
            int i2;
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Masking with -897 clears the view model slot bits 128, 256 and 512, so the later
                // shifts carry only the controller's bits.
                i2 = i3 & -897;
                calneLinViewModel2 = calneLinViewModel;
            } else {
                StoreOwner current = LocalStoreOwnerProvider.current(composerImpl);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory = MathUtils.hiltViewModelFactory(current, composerImpl);
                ExtraValues extras = current instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) current).getDefaultCreationExtras() : EmptyCreationExtras.EMPTY;
                calneLinViewModel2 = (CalneLinViewModel) ViewModelResolver.resolveViewModel(KClassFactory.of(CalneLinViewModel.class), current, hiltViewModelFactory, extras, composerImpl);
                i2 = i3 & -897;
            }
            composerImpl.endDefaults();
            context = (Context) composerImpl.consume(e.b);
            // These three holders make up the snackbar's state: the message text (null means no
            // snackbar), its type (INFO to start) and a Boolean flag (false to start). Each is
            // built once and shared with the second effect and the dismiss action.
            composerImpl.startReplaceGroup(1849434622);
            Object Q = composerImpl.rememberedValue();
            MultiValueHolder multiValueHolder = ComposerEmpty.EMPTY;
            if (Q == multiValueHolder) {
                Q = f.j(null);
                composerImpl.updateRememberedValue(Q);
            }
            MutableState mutableState = (MutableState) Q;
            Object Q2 = StringFormat.nextGroupSlot(composerImpl, false, 1849434622);
            if (Q2 == multiValueHolder) {
                Q2 = f.j(SnackbarType.INFO);
                composerImpl.updateRememberedValue(Q2);
            }
            MutableState mutableState2 = (MutableState) Q2;
            Object Q3 = StringFormat.nextGroupSlot(composerImpl, false, 1849434622);
            if (Q3 == multiValueHolder) {
                Q3 = f.j(Boolean.FALSE);
                composerImpl.updateRememberedValue(Q3);
            }
            MutableState mutableState3 = (MutableState) Q3;
            composerImpl.end(false);
            // This effect is rebuilt when the controller or the view model instance changes, and
            // it starts when it first enters the composition.
            composerImpl.startReplaceGroup(-1633490746);
            boolean i4 = composerImpl.changedInstance(navHostController) | composerImpl.changedInstance(calneLinViewModel2);
            Object Q4 = composerImpl.rememberedValue();
            if (i4 || Q4 == multiValueHolder) {
                Q4 = new CalneLinAppKt$CalneLinAppContent$1$1(navHostController, calneLinViewModel2, null);
                composerImpl.updateRememberedValue(Q4);
            }
            composerImpl.end(false);
            ComposeSupport.launchedEffect(composerImpl, (SuspendFunction2) Q4, Unit.INSTANCE);
            // This effect depends only on the Context. It receives all three snackbar holders, so
            // it can set the message, its type and the flag from outside the layout.
            composerImpl.startReplaceGroup(-1224400529);
            boolean i5 = composerImpl.changedInstance(context);
            Object Q5 = composerImpl.rememberedValue();
            if (i5 || Q5 == multiValueHolder) {
                Q5 = new CalneLinAppKt$CalneLinAppContent$2$1(context, mutableState, mutableState2, mutableState3, null);
                composerImpl.updateRememberedValue(Q5);
            }
            composerImpl.end(false);
            ComposeSupport.launchedEffect(composerImpl, (SuspendFunction2) Q5, Unit.INSTANCE);
            // The outer box fills the screen and centres its children. The node is created when
            // the composer is inserting, and reused otherwise.
            FillMaxModifier modifier = SizeModifiers.FillMax;
            m2 = BoxMeasurePolicy.create(ArrangementValues.Center, false);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            c = b.c(composerImpl, modifier);
            Function0 function0 = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            SuspendFunction2 setMeasurePolicy = d.f;
            ComposerUpdater.set(composerImpl, setMeasurePolicy, m2);
            SuspendFunction2 setLocalMap = d.e;
            ComposerUpdater.set(composerImpl, setLocalMap, localMap);
            Integer valueOf = compositeKeyHash;
            final SuspendFunction2 suspendFunction2 = d.g;
            ComposerUpdater.setHash(composerImpl, valueOf, suspendFunction2);
            final Function1 function1 = d.h_2;
            ComposerUpdater.runUpdate(composerImpl, function1);
            final SuspendFunction2 suspendFunction22 = d.d;
            ComposerUpdater.set(composerImpl, suspendFunction22, c);
            // A right shift by 3 moves the controller bits 16 and 32 down to 2 and 4, the first
            // slot of AppNavHost. Masking with 14 drops everything else.
            StringResources.AppNavHost(navHostController, composerImpl, (i2 >> 3) & 14);
            // The view model arguments are null so that AuthGate resolves its own. A left shift by
            // 6 moves 16 and 32 up to 1024 and 2048, and 7168 keeps only the fourth slot, which
            // matches AuthGate's controller check against 3072.
            AuthGate(null, null, null, navHostController, composerImpl, (i2 << 6) & 7168);
            // The inner box fills the same area with top-start alignment. Because it is added
            // after the navigation host and AuthGate, the snackbar is drawn above them.
            m2 = BoxMeasurePolicy.create(ArrangementValues.TopStart, false);
            compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            localMap = composerImpl.currentCompositionLocalMap();
            c = b.c(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, setMeasurePolicy, m2);
            ComposerUpdater.set(composerImpl, setLocalMap, localMap);
            ComposeHelpers.applyKeyHash(compositeKeyHash, composerImpl, suspendFunction2, composerImpl, function1);
            ComposerUpdater.set(composerImpl, suspendFunction22, c);
            final String str = (String) mutableState.getValue();
            composerImpl.startReplaceGroup(1429799041);
            if (str != null) {
                final SnackbarType snackbarType = (SnackbarType) mutableState2.getValue();
                final boolean booleanValue = ((Boolean) mutableState3.getValue()).booleanValue();
                composerImpl.startReplaceGroup(-1633490746);
                // The dismiss action is remembered with no keys. The two holders it captures are
                // themselves remembered once, so the action never needs rebuilding.
                Object Q6 = composerImpl.rememberedValue();
                if (Q6 == multiValueHolder) {
                    Q6 = new SnackbarDismissAction(mutableState3, mutableState, 3);
                    composerImpl.updateRememberedValue(Q6);
                }
                Function0 function02 = (Function0) Q6;
                composerImpl.end(false);
                CustomSnackbarKt.CustomSnackbar(str, snackbarType, booleanValue, function02, 0L, composerImpl, 3072);
            }
            composerImpl.end(false);
            // These two end(true) calls close the inner node and then the outer one, in that
            // order. They must balance the two startReusableNode calls above.
            composerImpl.end(true);
            composerImpl.end(true);
        }
        ScopeUpdater u = composerImpl.endRestartGroup();
        if (u == null) {
            return;
        }
        // On a restart the resolved CalneLinViewModel is passed back, together with the same
        // GlobalViewModel and controller.
        u.block = new CalneLinContentUpdater(i, 8, globalViewModel, navHostController, calneLinViewModel2);
    }

    /**
     * Shows the WhatsApp group dialog when the shop's state has a non-empty WhatsApp id and
     * preferences say the group has not been joined. Callers may pass null preferences, which are
     * then taken from CalneLinViewModel.
     */
    public static final void WhatsAppJoinPrompt(final Config config, final Shop shop, AppPreferences appPreferences, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(983913429);
        // The config is tested by instance and the shop by value. The preferences slot is always
        // marked uncertain with bit 128. With both unchanged and i = 0, g = 2|16|128 = 146, and
        // 146 & 147 = 146, which allows a skip.
        int g = (composerImpl.changedInstance(config) ? 4 : 2) | i | (composerImpl.changed(shop) ? 32 : 16) | 128;
        if ((g & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                StoreOwner current = LocalStoreOwnerProvider.current(composerImpl);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory = MathUtils.hiltViewModelFactory(current, composerImpl);
                ExtraValues extras = current instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) current).getDefaultCreationExtras() : EmptyCreationExtras.EMPTY;
                appPreferences = ((CalneLinViewModel) ViewModelResolver.resolveViewModel(KClassFactory.of(CalneLinViewModel.class), current, hiltViewModelFactory, extras, composerImpl)).getAppPreferences();
            }
            composerImpl.endDefaults();
            // The joined flag is read from preferences on each recomposition, so once it turns
            // true the dialog is no longer drawn.
            IntState hasJoinedState = androidx.lifecycle.compose.a.c(appPreferences.getHasJoinedWhatsAppGroup(), composerImpl);
            // The shop's state string is the key into the config's per-state settings. A missing
            // entry leaves the join link null.
            StateConfig stateConfig = (StateConfig) config.getStatesConfig().get(shop.getState());
            String joinUrl = null;
            if (stateConfig != null) {
                String whatsAppId = stateConfig.getWhatsAppId();
                if (whatsAppId != null) {
                    // An empty WhatsApp id is treated like a missing one. For example, "" gives no
                    // link and no dialog, while any non-empty id is appended to the chat base URL.
                    String whatsAppId2 = whatsAppId.length() > 0 ? whatsAppId : null;
                    joinUrl = whatsAppId2 != null ? "https://chat.whatsapp.com/".concat(whatsAppId2) : null;
                }
            }
            boolean z = ((Boolean) hasJoinedState.getValue()).booleanValue();
            if (!(z || joinUrl == null || joinUrl.length() == 0)) {
                // The dialog title uses the state config's name when there is one, and otherwise
                // falls back to the shop's raw state string.
                String name = stateConfig != null ? stateConfig.getName() : null;
                if (name == null) {
                    name = shop.getState();
                }
                StringResources.WhatsAppGroupDialog(joinUrl, name, appPreferences, composerImpl, 0);
            }
        }
        // The restart block receives the resolved preferences, so a restart does not look them up
        // again.
        AppPreferences appPreferences2 = appPreferences;
        ScopeUpdater u = composerImpl.endRestartGroup();
        if (u == null) {
            return;
        }
        u.block = new ContentLambda2(i, 8, config, shop, appPreferences2);
    }
}
