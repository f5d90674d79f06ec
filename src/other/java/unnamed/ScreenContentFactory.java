/*
 * Renders one navigation destination, chosen by the case number fixed at construction, as the
 * content of a navigation screen. renderScreen casts its four untyped arguments to a content
 * scope, the current back stack entry, the composer and a change-flags number, then runs the
 * branch for that case. Most branches keep navigation callbacks in the composer's remembered
 * slots, so each callback object is rebuilt only on first composition or when the controller
 * differs, and then pass them to a screen function. Other branches nest a further NavHost on the
 * same controller, resolve a BookingsViewModel scoped to another back stack entry, or read route
 * arguments from the entry's bundle.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import com.calnelin.app.models.Booking;
import com.calnelin.app.navigation.CaptureCustomerLambda;
import com.calnelin.app.navigation.MakeSaleLambda;
import com.calnelin.app.screens.bookings.BookingSellSheetKt;
import com.calnelin.app.screens.bookings.BookingsViewModel;
import com.calnelin.app.screens.changeMobile.ChangeMobileScreenKt;
import com.calnelin.app.screens.changePIN.ChangePINScreenKt;
import com.calnelin.app.screens.home.HomeScreenKt;
import com.calnelin.app.screens.invoices.InvoiceScreenKt;
import com.calnelin.app.screens.languageSelection.LanguageSelectionScreenKt;
import com.calnelin.app.screens.printer.PrinterComponentsKt;
import com.calnelin.app.screens.retailUserSignIn.RetailUserSignInScreenKt;
import com.calnelin.app.screens.shopAreaRegistration.ShopAreaRegistrationContentKt;
import com.calnelin.app.screens.signIn.SignInScreenKt;
import com.calnelin.app.screens.updateGSTIN.UpdateGSTINScreenKt;
import com.calnelin.app.screens.updatepin.UpdatePinScreenKt;
import com.calnelin.app.screens.users.UsersScreenKt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class ScreenContentFactory implements ComposableLambda4 {
    /**
     * Branch selector for renderScreen. Values 0 to 17 each have their own branch; any other
     * value, negative ones included, falls through to default, which draws the change-PIN screen.
     */
    public final int caseIndex;
    /**
     * Shared by every branch: each callback object captures it, each nested NavHost receives it,
     * and some branches use it to look up back stack entries.
     */
    public final NavHostController navController;

    /**
     * The controller comes first here although the fields are declared in the other order. Callers
     * pass the case number second; for example, new ScreenContentFactory(controller, 9) draws the
     * home screen with the booking sell sheet.
     */
    public ScreenContentFactory(NavHostController navHostController, int i) {
        this.caseIndex = i;
        this.navController = navHostController;
    }

    /**
     * Returns Unit.INSTANCE from every branch. obj must be a ContentScope, obj2 a
     * NavBackStackEntry, obj3 a ComposerImpl where a branch casts it, and obj4 a Number; otherwise
     * the casts throw ClassCastException.
     */
    @Override
    public final Object renderScreen(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // This remember pattern is used throughout. A replace group with a fixed key is
                // opened, and changedInstance compares the controller by identity with the one
                // recorded last time. The stored slot is replaced when that differs or when the
                // slot still holds ComposerEmpty.EMPTY on first composition. The group must be
                // closed by end(false) before the screen is called, or later slot reads land in
                // the wrong group.
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    // The second constructor argument selects the adapter's action. Branches 0 to
                    // 6 pass 7 through 12 and then 16, and case 9 passes 1 through 6, so no two
                    // adapters in this class share a value.
                    remembered = new NavCallbackAdapter(navHostController, 7);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 navAction = (Function0) remembered;
                composerImpl.end(false);
                // Only the cached callback carries data into SubscriptionScreen; the remaining
                // arguments are null or 0.
                ComposeUtils2.SubscriptionScreen(navAction, null, null, composerImpl, 0);
                break;
            }
            case 1: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    // Same caching as case 0, with adapter value 8; a new adapter is built only
                    // when a different controller instance arrives.
                    remembered = new NavCallbackAdapter(navHostController, 8);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 navAction = (Function0) remembered;
                composerImpl.end(false);
                // UpdatePinScreen takes the callback first, unlike the GSTIN screen in the next
                // branch.
                UpdatePinScreenKt.UpdatePinScreen(navAction, null, composerImpl, 0);
                break;
            }
            case 2: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    remembered = new NavCallbackAdapter(navHostController, 9);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 navAction = (Function0) remembered;
                composerImpl.end(false);
                // Here the callback is the second argument, after a null.
                UpdateGSTINScreenKt.UpdateGSTINScreen(null, navAction, composerImpl, 0);
                break;
            }
            case 3: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    remembered = new NavCallbackAdapter(navHostController, 10);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 navAction = (Function0) remembered;
                composerImpl.end(false);
                // ChangeMobileScreen takes the callback third, after two nulls.
                ChangeMobileScreenKt.ChangeMobileScreen(null, null, navAction, composerImpl, 0);
                break;
            }
            case 4: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    remembered = new NavCallbackAdapter(navHostController, 11);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 navAction = (Function0) remembered;
                composerImpl.end(false);
                // The printer connection screen receives the adapter with value 11 as its first
                // argument.
                PrinterComponentsKt.PrinterConnectionScreen(navAction, null, composerImpl, 0);
                break;
            }
            case 5: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    // Value 12 feeds the general settings callback, the last of the consecutive
                    // values 7 to 12 used by cases 0 to 5.
                    remembered = new NavCallbackAdapter(navHostController, 12);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 navAction = (Function0) remembered;
                composerImpl.end(false);
                ComposeSupport.GeneralSettingsScreen(navAction, null, composerImpl, 0);
                break;
            }
            case 6: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    // Value 16, not 13, goes to the shop area registration callback; values 13 to
                    // 15 appear in no branch of this class.
                    remembered = new NavCallbackAdapter(navHostController, 16);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 navAction = (Function0) remembered;
                composerImpl.end(false);
                ShopAreaRegistrationContentKt.ShopAreaRegistrationScreen(null, navAction, composerImpl, 0);
                break;
            }
            case 7: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                NavHostController navHostController = this.navController;
                // Nothing is remembered here. Each composition nests a NavHost on the same
                // controller, and its content is a composableLambda wrapping ContentLambda with
                // value 5. The composer is passed as received, without the ComposerImpl cast.
                AppNavHost.NavHost(navHostController, null, ComposableLambdaFactory.composableLambda(-2106440367, new ContentLambda(navHostController, 5), composer), composer, 384);
                break;
            }
            case 8: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                // This uses changed rather than changedInstance, so the cached entry is dropped
                // when the controller differs by equals rather than by identity.
                boolean changed = composerImpl.changed(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    // Caches the back stack entry of the ViewModelOwner destination. The view
                    // model below is therefore scoped to that entry rather than to the entry being
                    // drawn, and the lookup is skipped on recomposition.
                    remembered = navHostController.getBackStackEntry(Reflection.getOrCreateKotlinClass(ViewModelOwner.class));
                    composerImpl.updateRememberedValue(remembered);
                }
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) remembered;
                composerImpl.end(false);
                // The Hilt factory is built from the cached entry, which also serves as the view
                // model's owner below.
                dagger.hilt.android.internal.lifecycle.HiltViewModelFactory factory = MathUtils.createFactory(navBackStackEntry, composerImpl);
                // A null entry yields EmptyCreationExtras instead of the entry's default creation
                // extras.
                MutableCreationExtras defaultViewModelCreationExtras = navBackStackEntry != null ? navBackStackEntry.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                // Resolved against the ViewModelOwner entry, the same owner that case 9 uses.
                BookingsViewModel resolveViewModel = (BookingsViewModel) ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(BookingsViewModel.class), navBackStackEntry, factory, defaultViewModelCreationExtras, composerImpl);
                // The nested NavHost's content captures both the controller and the resolved view
                // model through BookingsContent with value 8.
                AppNavHost.NavHost(navHostController, null, ComposableLambdaFactory.composableLambda(365339666, new BookingsContent(8, navHostController, resolveViewModel), composerImpl), composerImpl, 384);
                break;
            }
            case 9: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changed(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    remembered = navHostController.getBackStackEntry(Reflection.getOrCreateKotlinClass(ViewModelOwner.class));
                    composerImpl.updateRememberedValue(remembered);
                }
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) remembered;
                composerImpl.end(false);
                // Same owner, factory and extras as case 8, so both branches request the
                // BookingsViewModel of the ViewModelOwner entry.
                dagger.hilt.android.internal.lifecycle.HiltViewModelFactory factory = MathUtils.createFactory(navBackStackEntry, composerImpl);
                MutableCreationExtras defaultViewModelCreationExtras = navBackStackEntry != null ? navBackStackEntry.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                BookingsViewModel resolveViewModel = (BookingsViewModel) ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(BookingsViewModel.class), navBackStackEntry, factory, defaultViewModelCreationExtras, composerImpl);
                // The pending booking id, UI state and recent buyers are each passed through the
                // same helper with the composer. Their current values are read with getValue only
                // after HomeScreen is composed.
                IntState pendingBookingId = androidx.lifecycle.compose.a.c(resolveViewModel.getPendingBookingId(), composerImpl);
                IntState uiState = androidx.lifecycle.compose.a.c(resolveViewModel.getUiState(), composerImpl);
                IntState recentBuyers = androidx.lifecycle.compose.a.c(resolveViewModel.getRecentBuyers(), composerImpl);
                Unit unit = Unit.INSTANCE;
                composerImpl.startReplaceGroup(5004770);
                boolean viewModelChanged = composerImpl.changedInstance(resolveViewModel);
                Object rememberedEffect = composerImpl.rememberedValue();
                if (viewModelChanged || rememberedEffect == ComposerEmpty.EMPTY) {
                    // Built once per view model instance and handed to rememberUpdated under the
                    // Unit key, which never changes between compositions.
                    rememberedEffect = new LambdaCallback(resolveViewModel, 23);
                    composerImpl.updateRememberedValue(rememberedEffect);
                }
                Function1 function1 = (Function1) rememberedEffect;
                composerImpl.end(false);
                ComposeSupport.rememberUpdated(unit, function1, composerImpl);
                composerImpl.startReplaceGroup(5004770);
                boolean navChanged = composerImpl.changedInstance(navHostController);
                Object rememberedFirst = composerImpl.rememberedValue();
                if (navChanged || rememberedFirst == ComposerEmpty.EMPTY) {
                    // Six home-screen callbacks follow, with adapter values 1 to 6 in order,
                    // filling HomeScreen's first six parameters in that order.
                    rememberedFirst = new NavCallbackAdapter(navHostController, 1);
                    composerImpl.updateRememberedValue(rememberedFirst);
                }
                Function0 firstNavAction = (Function0) rememberedFirst;
                // For the second to sixth callbacks, the change check comes from
                // ComposeHelpers.rememberChanged, given the composer, false, the same group key
                // and the controller. It replaces the explicit startReplaceGroup and
                // changedInstance calls used for the first callback, and a single end(false)
                // follows the sixth.
                boolean rememberChanged = ComposeHelpers.rememberChanged(composerImpl, false, 5004770, navHostController);
                Object rememberedSecond = composerImpl.rememberedValue();
                if (rememberChanged || rememberedSecond == ComposerEmpty.EMPTY) {
                    rememberedSecond = new NavCallbackAdapter(navHostController, 2);
                    composerImpl.updateRememberedValue(rememberedSecond);
                }
                Function0 secondNavAction = (Function0) rememberedSecond;
                boolean rememberChanged2 = ComposeHelpers.rememberChanged(composerImpl, false, 5004770, navHostController);
                Object rememberedThird = composerImpl.rememberedValue();
                if (rememberChanged2 || rememberedThird == ComposerEmpty.EMPTY) {
                    rememberedThird = new NavCallbackAdapter(navHostController, 3);
                    composerImpl.updateRememberedValue(rememberedThird);
                }
                Function0 thirdNavAction = (Function0) rememberedThird;
                boolean rememberChanged3 = ComposeHelpers.rememberChanged(composerImpl, false, 5004770, navHostController);
                Object rememberedFourth = composerImpl.rememberedValue();
                if (rememberChanged3 || rememberedFourth == ComposerEmpty.EMPTY) {
                    rememberedFourth = new NavCallbackAdapter(navHostController, 4);
                    composerImpl.updateRememberedValue(rememberedFourth);
                }
                Function0 fourthNavAction = (Function0) rememberedFourth;
                boolean rememberChanged4 = ComposeHelpers.rememberChanged(composerImpl, false, 5004770, navHostController);
                Object rememberedFifth = composerImpl.rememberedValue();
                if (rememberChanged4 || rememberedFifth == ComposerEmpty.EMPTY) {
                    rememberedFifth = new NavCallbackAdapter(navHostController, 5);
                    composerImpl.updateRememberedValue(rememberedFifth);
                }
                Function0 fifthNavAction = (Function0) rememberedFifth;
                boolean rememberChanged5 = ComposeHelpers.rememberChanged(composerImpl, false, 5004770, navHostController);
                Object rememberedSixth = composerImpl.rememberedValue();
                if (rememberChanged5 || rememberedSixth == ComposerEmpty.EMPTY) {
                    rememberedSixth = new NavCallbackAdapter(navHostController, 6);
                    composerImpl.updateRememberedValue(rememberedSixth);
                }
                Function0 sixthNavAction = (Function0) rememberedSixth;
                composerImpl.end(false);
                // The home screen is drawn on every pass of this branch; the sell sheet below is
                // added only when a pending booking is found.
                HomeScreenKt.HomeScreen(firstNavAction, secondNavAction, thirdNavAction, fourthNavAction, fifthNavAction, sixthNavAction, null, null, composerImpl, 0);
                BookingsUiState bookingsUiState = (BookingsUiState) uiState.getValue();
                // Only a LoadedBookingsState carries a bookings list. Any other UI state leaves
                // bookings null, so nothing is searched and no sheet is drawn.
                LoadedBookingsState loadedState = bookingsUiState instanceof LoadedBookingsState ? (LoadedBookingsState) bookingsUiState : null;
                Iterable bookings = loadedState != null ? loadedState.bookings : null;
                Booking booking = null;
                if (bookings != null) {
                    // the booking whose id matches the pending booking id
                    for (Object candidate : bookings) {
                        // The break keeps the first match: if two bookings share the pending id,
                        // the earlier one in list order is used.
                        if (ComposeSupport.areEqual(((Booking) candidate).getId(), (String) pendingBookingId.getValue())) {
                            booking = (Booking) candidate;
                            break;
                        }
                    }
                }
                if (booking != null) {
                    // Recent buyers are read only after a booking has matched.
                    List buyers = (List) recentBuyers.getValue();
                    composerImpl.startReplaceGroup(5004770);
                    boolean buyerChanged = composerImpl.changedInstance(resolveViewModel);
                    Object rememberedBuyer = composerImpl.rememberedValue();
                    if (buyerChanged || rememberedBuyer == ComposerEmpty.EMPTY) {
                        // Cached per view model instance, with value 16.
                        rememberedBuyer = new LambdaCapture(resolveViewModel, 16);
                        composerImpl.updateRememberedValue(rememberedBuyer);
                    }
                    Function0 buyerAction = (Function0) rememberedBuyer;
                    composerImpl.end(false);
                    composerImpl.startReplaceGroup(-1746271574);
                    // Bitwise | runs all three change checks on every pass instead of stopping at
                    // the first true one. The sell callback is rebuilt when the view model or
                    // controller instance differs, or when the matched booking no longer equals
                    // the cached one.
                    boolean sellChanged = composerImpl.changedInstance(resolveViewModel) | composerImpl.changedInstance(navHostController) | composerImpl.changed(booking);
                    Object rememberedSell = composerImpl.rememberedValue();
                    if (sellChanged || rememberedSell == ComposerEmpty.EMPTY) {
                        // Captures the view model, the matched booking and the controller, with
                        // value 7.
                        rememberedSell = new ContentLambda2(resolveViewModel, booking, navHostController, 7);
                        composerImpl.updateRememberedValue(rememberedSell);
                    }
                    Function2 function2 = (Function2) rememberedSell;
                    composerImpl.end(false);
                    // Receives the matched booking, the current buyers list, the buyer callback
                    // and the two-argument sell callback.
                    BookingSellSheetKt.BookingSellSheet(booking, buyers, buyerAction, function2, composerImpl, 0);
                }
                break;
            }
            case 10: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                NavHostController navHostController = this.navController;
                // Like case 7, this nests a NavHost on each composition, with
                // CaptureCustomerLambda over the same controller as its content and nothing
                // remembered.
                AppNavHost.NavHost(navHostController, null, ComposableLambdaFactory.composableLambda(-1087888758, new CaptureCustomerLambda(navHostController), composer), composer, 384);
                break;
            }
            case 11: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                KClassRef navViewModel = Reflection.getOrCreateKotlinClass(NavViewModel.class);
                // Route arguments of the entry being drawn. When they are absent, an empty bundle
                // built from zero pairs is used instead, so the factory below always receives a
                // bundle.
                Bundle bundle = it.arguments.getBundle();
                if (bundle == null) {
                    kotlin.collections.b.q();
                    bundle = BundleFactory.of(Arrays.copyOf(new Pair[0], 0));
                }
                // Copies the destination's declared arguments into an insertion-ordered map with
                // the same keys, taking each SemanticsConfig's value field. A destination with no
                // arguments gives an empty extras map.
                Map savedStateMap = it.destination.getArguments();
                int size = kotlin.collections.b.s(savedStateMap.size());
                LinkedHashMap extrasMap = new LinkedHashMap<>(size);
                for (Map.Entry entry : (Set<Map.Entry>) savedStateMap.entrySet()) {
                    extrasMap.put(entry.getKey(), ((SemanticsConfig) entry.getValue()).value);
                }
                // The NavViewModel is created through ComposerUpdater.resolve on the class
                // reference, with a ViewModelFactory built over the bundle and the copied extras.
                NavViewModel navViewModel2 = (NavViewModel) ComposerUpdater.resolve(navViewModel).create(new ViewModelFactory(bundle, extrasMap));
                NavHostController navHostController = this.navController;
                // MakeSaleLambda receives both the controller and that view model.
                AppNavHost.NavHost(navHostController, null, ComposableLambdaFactory.composableLambda(1383891275, new MakeSaleLambda(navHostController, navViewModel2), composer), composer, 384);
                break;
            }
            case 12: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    // ScreenLambda is a separate callback type with its own values: 3 here, 4 and
                    // 5 for invoices, 6 for users, 7 for language, 8 and 9 for the sign-in
                    // screens, and 10 and 11 for change PIN.
                    remembered = new ScreenLambda(navHostController, 3);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 navAction = (Function0) remembered;
                composerImpl.end(false);
                // The callback goes first, followed by two nulls.
                Brush.ComposableScreen(navAction, null, null, composerImpl, 0);
                break;
            }
            case 13: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    remembered = new ScreenLambda(navHostController, 4);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 firstNavAction = (Function0) remembered;
                boolean rememberChanged = ComposeHelpers.rememberChanged(composerImpl, false, 5004770, navHostController);
                Object rememberedSecond = composerImpl.rememberedValue();
                if (rememberChanged || rememberedSecond == ComposerEmpty.EMPTY) {
                    rememberedSecond = new ScreenLambda(navHostController, 5);
                    composerImpl.updateRememberedValue(rememberedSecond);
                }
                Function0 secondNavAction = (Function0) rememberedSecond;
                composerImpl.end(false);
                // Two callbacks, values 4 then 5, fill InvoiceScreen's first two parameters.
                InvoiceScreenKt.InvoiceScreen(firstNavAction, secondNavAction, null, null, composerImpl, 0);
                break;
            }
            case 14: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    remembered = new ScreenLambda(navHostController, 6);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 navAction = (Function0) remembered;
                composerImpl.end(false);
                UsersScreenKt.UsersScreen(navAction, null, null, composerImpl, 0);
                break;
            }
            case 15: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    remembered = new ScreenLambda(navHostController, 7);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 navAction = (Function0) remembered;
                composerImpl.end(false);
                // LanguageSelectionScreen takes the callback second, after a null.
                LanguageSelectionScreenKt.LanguageSelectionScreen(null, navAction, composerImpl, 0);
                break;
            }
            case 16: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                // Defaults to false. It becomes true only when the entry has an arguments bundle
                // whose showPinChangeSuccess entry is true, since getBoolean returns false for a
                // missing key.
                boolean showPinChangeSuccess = false;
                BaseBundle bundle = it.arguments.getBundle();
                if (bundle != null) {
                    showPinChangeSuccess = bundle.getBoolean("showPinChangeSuccess");
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    // Unlike most callbacks in this class, this one is a one-argument Function1:
                    // RouteBuilderAction with value 8.
                    remembered = new RouteBuilderAction(navHostController, 8);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function1 routeAction = (Function1) remembered;
                boolean rememberChanged = ComposeHelpers.rememberChanged(composerImpl, false, 5004770, navHostController);
                Object rememberedNav = composerImpl.rememberedValue();
                if (rememberChanged || rememberedNav == ComposerEmpty.EMPTY) {
                    rememberedNav = new ScreenLambda(navHostController, 8);
                    composerImpl.updateRememberedValue(rememberedNav);
                }
                Function0 navAction = (Function0) rememberedNav;
                composerImpl.end(false);
                // The flag read above goes in fifth position, after the one-argument and
                // zero-argument callbacks.
                SignInScreenKt.SignInScreen(null, null, routeAction, navAction, showPinChangeSuccess, composerImpl, 0);
                break;
            }
            case 17: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    // A two-argument AuthCallback with value 1 is cached alongside ScreenLambda 9.
                    remembered = new AuthCallback(navHostController, 1);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function2 authAction = (Function2) remembered;
                boolean rememberChanged = ComposeHelpers.rememberChanged(composerImpl, false, 5004770, navHostController);
                Object rememberedNav = composerImpl.rememberedValue();
                if (rememberChanged || rememberedNav == ComposerEmpty.EMPTY) {
                    rememberedNav = new ScreenLambda(navHostController, 9);
                    composerImpl.updateRememberedValue(rememberedNav);
                }
                Function0 navAction = (Function0) rememberedNav;
                composerImpl.end(false);
                // The auth callback goes third and the navigation callback fourth, after two
                // nulls.
                RetailUserSignInScreenKt.RetailUserSignInScreen(null, null, authAction, navAction, composerImpl, 0);
                break;
            }
            default: {
                ContentScope $receiver = (ContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                // Reached for every caseIndex outside 0 to 17. The same arguments bundle is
                // fetched three times, once per argument.
                NavArguments navArguments = it.arguments;
                BaseBundle bundle = navArguments.getBundle();
                Long mobileNumber = null;
                String retailerIdText;
                Long initialRetailerId;
                // initialRetailerId is carried as text and parsed with TextParsing.toLongOrNull.
                // With no bundle or no such key it stays null; for example, a route without
                // arguments gives null, null and false for the three values.
                if (bundle != null && (retailerIdText = bundle.getString("initialRetailerId")) != null) {
                    initialRetailerId = TextParsing.toLongOrNull(retailerIdText);
                } else {
                    initialRetailerId = null;
                }
                BaseBundle mobileBundle = navArguments.getBundle();
                if (mobileBundle != null) {
                    // mobileNumber follows the same text-to-Long path and stays null when the
                    // bundle or the key is missing.
                    String mobileText = mobileBundle.getString("mobileNumber");
                    if (mobileText != null) {
                        mobileNumber = TextParsing.toLongOrNull(mobileText);
                    }
                }
                BaseBundle signedInBundle = navArguments.getBundle();
                boolean isUserSignedIn = false;
                if (signedInBundle != null) {
                    // getBoolean gives false for a missing key, matching the default set above.
                    isUserSignedIn = signedInBundle.getBoolean("isUserSignedIn");
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                NavHostController navHostController = this.navController;
                boolean changed = composerImpl.changedInstance(navHostController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    // Both callbacks use ScreenLambda, with values 10 and 11.
                    remembered = new ScreenLambda(navHostController, 10);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 firstNavAction = (Function0) remembered;
                boolean rememberChanged = ComposeHelpers.rememberChanged(composerImpl, false, 5004770, navHostController);
                Object rememberedSecond = composerImpl.rememberedValue();
                if (rememberChanged || rememberedSecond == ComposerEmpty.EMPTY) {
                    rememberedSecond = new ScreenLambda(navHostController, 11);
                    composerImpl.updateRememberedValue(rememberedSecond);
                }
                Function0 secondNavAction = (Function0) rememberedSecond;
                composerImpl.end(false);
                // Either parsed number may be null, so both are passed as Long objects rather than
                // primitives.
                ChangePINScreenKt.ChangePINScreen(initialRetailerId, mobileNumber, isUserSignedIn, firstNavAction, secondNavAction, null, composerImpl, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
