/*
 * Builds a home screen with Compose. HomeScreen looks up two view models when the caller passes
 * none. It collects the printer status, printer connection and active banner flows into state. It
 * stops early while the global config or the shop is still null. With a shop present, it lays out
 * a rounded top bar holding a navigation button, the agency name and a shop button. It also adds a
 * location dialog driven by a remembered flag, and a ButtonContainer whose bottom bar and content
 * lambda share a second remembered flag, panelVisible. ScanAndSellButtons and
 * PrinterStatusIndicator follow the same pattern: merge change bits, skip or emit nodes, then
 * store an update object carrying their arguments in the scope returned by u().
 */
package com.calnelin.app.screens.home;

import androidx.compose.runtime.f;
import androidx.compose.ui.b;
import androidx.compose.ui.input.nestedscroll.c;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.k;

import com.melnotro.R;
import com.calnelin.app.models.Shop;
import com.calnelin.app.models.ShopDBTAuth;
import com.calnelin.app.util.PrinterStatus;
import com.calnelin.app.viewModels.GlobalViewModel;

import java.util.WeakHashMap;

import kotlin.collections.EmptyList;

import unnamed.DpUtils;
import unnamed.ShapeValues;
import unnamed.MultiValueHolder;
import unnamed.ShapeKeyResolver;
import unnamed.ExtraValues;
import unnamed.BundleFactory;
import unnamed.ButtonContainer;
import unnamed.BookingSection;
import unnamed.Preconditions;
import unnamed.Alignment;
import unnamed.ColorScheme;
import unnamed.ContentLambda;
import unnamed.EmptyListRef;
import unnamed.ColorKey;
import unnamed.ColorsLocal;
import unnamed.DpUnit;
import unnamed.CompositionLocalKey;
import unnamed.ColorFilter2;
import unnamed.Unit;
import unnamed.StoreOwner;
import unnamed.BoxMeasurePolicy;
import unnamed.ResolverScope;
import unnamed.ScanAndSellUpdate;
import unnamed.ContentColor;
import unnamed.ModifierUtils;
import unnamed.ModifierCompanion;
import unnamed.RoundedShape;
import unnamed.LocalDensityHelper;
import unnamed.ComposeUtils;
import unnamed.HomeScreenUpdate;
import unnamed.LoadingIndicator;
import unnamed.Modifier;
import unnamed.ColorUtils;
import unnamed.ShopTapHandler;
import unnamed.ScopeUpdater;
import unnamed.ComposeNodeFactory;
import unnamed.ComposerUpdater;
import unnamed.TextComposable;
import unnamed.ComposerEmpty;
import unnamed.ShopContentLambda;
import unnamed.Composer;
import unnamed.ViewModelResolver;
import unnamed.MathUtils;
import unnamed.ScrollConfig;
import unnamed.DispatchLambda;
import unnamed.EmptyAction;
import unnamed.StringResources;
import unnamed.ScreenContentLambda;
import unnamed.ComposerImpl;
import unnamed.ComposableLambdaFactory;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.ReportTable;
import unnamed.KClassFactory;
import unnamed.WindowInsetsCache;
import unnamed.SuspendFunction2;
import unnamed.ImageVectorBuilder;
import unnamed.DefaultFactoryOwner;
import unnamed.ImageSource;
import unnamed.WeightModifier;
import unnamed.RowPolicies;
import unnamed.LayoutPolicy;
import unnamed.RowPolicy;
import unnamed.MutableState;
import unnamed.StringFormat;
import unnamed.ColorOf;
import unnamed.TextOverflowValues;
import unnamed.ComposeHelpers;
import unnamed.PrinterConnection;
import unnamed.PathBuilder;
import unnamed.SemanticsBlock;
import unnamed.LanguageClickHandler;
import unnamed.CompositionLocalMap;
import unnamed.StringComparer;
import unnamed.LocalStoreOwnerProvider;
import unnamed.ArrangementValues;
import unnamed.LongValue;
import unnamed.SizeModifiers;
import unnamed.EmptyCreationExtras;
import unnamed.HostStateFactory;
import unnamed.ClickWrapper;

/**
 * Holds only static composable functions. Each takes the Composer and a changed bit field last,
 * and builds its own dirty value from them before deciding whether to emit anything.
 */
public abstract class HomeScreenKt {
    /**
     * Draws an optional scan box beside a sell box that takes the remaining row width through
     * weight 1. The row gets an 8 spacing from RowPolicies.a. onScanClick is wrapped and used only
     * when showScanButton is true, while onSellClick is always wired.
     */
    public static final void ScanAndSellButtons(Modifier modifier, boolean showScanButton, Function0 onSellClick, Function0 onScanClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(2136512279);
        // Each checked parameter owns a pair of bits: showScanButton 16/32, onSellClick 128/256
        // and onScanClick 1024/2048. A check that returns true ORs the higher value. modifier is
        // never checked, so its bits come only from changed.
        int dirty = changed | (composerImpl.h(showScanButton) ? 32 : 16) | (composerImpl.i(onSellClick) ? 256 : 128) | (composerImpl.i(onScanClick) ? 2048 : 1024);
        // 0x493 is 1171, which keeps bits 0, 1, 4, 7 and 10. Matching 1170 = 2|16|128|1024 needs
        // bit 0 clear and every lower bit set. If onSellClick's check returns true, 256 is ORed
        // instead of 128, so bit 7 is missing unless changed supplied it, and the body runs.
        if ((dirty & 0x493) == 1170 && composerImpl.F()) {
            composerImpl.W();
        } else {
            // The single value 56 sets both the scan box size and, through cornerRadius, the sell
            // box clip, so changing it changes both.
            float buttonHeight = 56;
            // 56 / 2 = 28, half the button height, passed to DpUnit.a for the sell box clip.
            float cornerRadius = buttonHeight / 2;
            RowPolicy rowPolicy = RowPolicies.a(DpUtils.g(8), ArrangementValues.q, composerImpl, 54);
            // The key hash is read from T before each node is opened; the same read is repeated
            // for every child box below.
            int rowKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap rowLocalMap = composerImpl.m();
            Modifier rowModifier = b.c(composerImpl, modifier);
            ComposeNodeFactory.j.getClass();
            Function0 constructor = d.b;
            // Each node is opened the same way: g0, then l(constructor) when S is true and q0
            // otherwise, then the setters for measure policy, local map, key hash and modifier, in
            // that order. The scan and sell boxes repeat this sequence, and each opening pairs
            // with a later q(true).
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            SuspendFunction2 setMeasurePolicy = d.f;
            ComposerUpdater.u(composerImpl, setMeasurePolicy, rowPolicy);
            SuspendFunction2 setLocalMap = d.e;
            ComposerUpdater.u(composerImpl, setLocalMap, rowLocalMap);
            Integer keyHash = rowKeyHash;
            SuspendFunction2 setKeyHash = d.g;
            ComposerUpdater.l(composerImpl, keyHash, setKeyHash);
            Function1 applyKeyHash = d.h_2;
            ComposerUpdater.q(composerImpl, applyKeyHash);
            SuspendFunction2 setModifier = d.d;
            ComposerUpdater.u(composerImpl, setModifier, rowModifier);
            composerImpl.c0(-1995527732);
            Alignment alignment = ArrangementValues.f;
            // Values read with Q() are compared against this object; equality means nothing is
            // cached yet, so a fresh value is built and stored with n0.
            MultiValueHolder empty = ComposerEmpty.a;
            ColorKey colorKey = BundleFactory.e_2;
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            // With showScanButton false, the whole scan box is left out, including its remembered
            // click wrapper and icon, and the sell box alone fills the row.
            if (showScanButton) {
                // The scan box is sized by SizeModifiers.l with buttonHeight, passed to
                // ReportTable.x with DpUnit.a and filled with the color scheme's a color.
                Modifier scanClip = ReportTable.x(SizeModifiers.l(modifierCompanion, buttonHeight), DpUnit.a);
                CompositionLocalKey compositionLocalKey = ColorsLocal.a;
                Modifier scanBackground = ColorUtils.o(scanClip, ((ColorScheme) composerImpl.k(compositionLocalKey)).a, colorKey);
                // The scan_qr string serves as the click label here and is read again as the icon
                // description further down.
                String scanLabel = StringResources.s(composerImpl, R.string.scan_qr);
                SemanticsBlock semanticsBlock = new SemanticsBlock(0);
                composerImpl.c0(5004770);
                // 0x1c00 keeps bits 10 to 12. It equals 2048 only when onScanClick's check
                // returned true and changed added neither 1024 nor 4096 there, so a new callback
                // object leads to a new wrapper.
                int scanChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                Object scanCallback = composerImpl.Q();
                // The wrapper is rebuilt on first composition or on a changed callback and is
                // otherwise reused, so the click modifier gets the same instance while onScanClick
                // stays the same.
                if (scanChanged != 0 || scanCallback == empty) {
                    scanCallback = new ClickWrapper(onScanClick, 4);
                    composerImpl.n0(scanCallback);
                }
                Function0 scanClick = (Function0) scanCallback;
                composerImpl.q(false);
                // The sell box passes the same trailing 9. The SemanticsBlock(0) is created anew
                // on every pass rather than remembered.
                Modifier scanModifier = ModifierUtils.z(scanBackground, false, scanLabel, semanticsBlock, scanClick, 9);
                LayoutPolicy scanPolicy = BoxMeasurePolicy.d(alignment, false);
                int scanKeyHash = Long.hashCode(composerImpl.T);
                CompositionLocalMap scanLocalMap = composerImpl.m();
                Modifier scanMaterialized = b.c(composerImpl, scanModifier);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.q0();
                }
                ComposerUpdater.u(composerImpl, setMeasurePolicy, scanPolicy);
                ComposerUpdater.u(composerImpl, setLocalMap, scanLocalMap);
                ComposeHelpers.v(scanKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                ComposerUpdater.u(composerImpl, setModifier, scanMaterialized);
                // The QR scanner icon is built once and cached
                ImageSource imageSource = ViewModelResolver.a_3;
                // The static ViewModelResolver.a_3 is shared by all calls and compositions, and
                // this file never resets it. Edits to the path below therefore only take effect in
                // a process where the static is still null.
                if (imageSource == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.QrCodeScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    EmptyList emptyList = EmptyListRef.a;
                    ColorFilter2 colorFilter2 = new ColorFilter2(LongValue.b);
                    // All subpaths go into one PathBuilder, whose b list is handed to
                    // ImageVectorBuilder.a with colorFilter2 built from LongValue.b. The built
                    // result then replaces the null static.
                    PathBuilder pathBuilder = new PathBuilder(2);
                    pathBuilder.i(9.5f, 6.5f);
                    pathBuilder.m(3.0f);
                    pathBuilder.f(-3.0f);
                    pathBuilder.m(-3.0f);
                    pathBuilder.e(9.5f);
                    pathBuilder.i(11.0f, 5.0f);
                    pathBuilder.e(5.0f);
                    pathBuilder.m(6.0f);
                    pathBuilder.f(6.0f);
                    pathBuilder.l(5.0f);
                    pathBuilder.g(11.0f, 5.0f);
                    pathBuilder.b();
                    pathBuilder.i(9.5f, 14.5f);
                    pathBuilder.m(3.0f);
                    pathBuilder.f(-3.0f);
                    pathBuilder.m(-3.0f);
                    pathBuilder.e(9.5f);
                    pathBuilder.i(11.0f, 13.0f);
                    pathBuilder.e(5.0f);
                    pathBuilder.m(6.0f);
                    pathBuilder.f(6.0f);
                    pathBuilder.l(13.0f);
                    pathBuilder.g(11.0f, 13.0f);
                    pathBuilder.b();
                    pathBuilder.i(17.5f, 6.5f);
                    pathBuilder.m(3.0f);
                    pathBuilder.f(-3.0f);
                    pathBuilder.m(-3.0f);
                    pathBuilder.e(17.5f);
                    pathBuilder.i(19.0f, 5.0f);
                    pathBuilder.f(-6.0f);
                    pathBuilder.m(6.0f);
                    pathBuilder.f(6.0f);
                    pathBuilder.l(5.0f);
                    pathBuilder.g(19.0f, 5.0f);
                    pathBuilder.b();
                    pathBuilder.i(13.0f, 13.0f);
                    pathBuilder.f(1.5f);
                    pathBuilder.m(1.5f);
                    pathBuilder.e(13.0f);
                    pathBuilder.l(13.0f);
                    pathBuilder.b();
                    pathBuilder.i(14.5f, 14.5f);
                    pathBuilder.e(16.0f);
                    pathBuilder.l(16.0f);
                    pathBuilder.f(-1.5f);
                    pathBuilder.l(14.5f);
                    pathBuilder.b();
                    pathBuilder.i(16.0f, 13.0f);
                    pathBuilder.f(1.5f);
                    pathBuilder.m(1.5f);
                    pathBuilder.e(16.0f);
                    pathBuilder.l(13.0f);
                    pathBuilder.b();
                    pathBuilder.i(13.0f, 16.0f);
                    pathBuilder.f(1.5f);
                    pathBuilder.m(1.5f);
                    pathBuilder.e(13.0f);
                    pathBuilder.l(16.0f);
                    pathBuilder.b();
                    pathBuilder.i(14.5f, 17.5f);
                    pathBuilder.e(16.0f);
                    pathBuilder.l(19.0f);
                    pathBuilder.f(-1.5f);
                    pathBuilder.l(17.5f);
                    pathBuilder.b();
                    pathBuilder.i(16.0f, 16.0f);
                    pathBuilder.f(1.5f);
                    pathBuilder.m(1.5f);
                    pathBuilder.e(16.0f);
                    pathBuilder.l(16.0f);
                    pathBuilder.b();
                    pathBuilder.i(17.5f, 14.5f);
                    pathBuilder.e(19.0f);
                    pathBuilder.l(16.0f);
                    pathBuilder.f(-1.5f);
                    pathBuilder.l(14.5f);
                    pathBuilder.b();
                    pathBuilder.i(17.5f, 17.5f);
                    pathBuilder.e(19.0f);
                    pathBuilder.l(19.0f);
                    pathBuilder.f(-1.5f);
                    pathBuilder.l(17.5f);
                    pathBuilder.b();
                    pathBuilder.i(22.0f, 7.0f);
                    pathBuilder.f(-2.0f);
                    pathBuilder.l(4.0f);
                    pathBuilder.f(-3.0f);
                    pathBuilder.l(2.0f);
                    pathBuilder.f(5.0f);
                    pathBuilder.l(7.0f);
                    pathBuilder.b();
                    pathBuilder.i(22.0f, 22.0f);
                    pathBuilder.m(-5.0f);
                    pathBuilder.f(-2.0f);
                    pathBuilder.m(3.0f);
                    pathBuilder.f(-3.0f);
                    pathBuilder.m(2.0f);
                    pathBuilder.e(22.0f);
                    pathBuilder.b();
                    pathBuilder.i(2.0f, 22.0f);
                    pathBuilder.f(5.0f);
                    pathBuilder.m(-2.0f);
                    pathBuilder.e(4.0f);
                    pathBuilder.m(-3.0f);
                    pathBuilder.e(2.0f);
                    pathBuilder.l(22.0f);
                    pathBuilder.b();
                    pathBuilder.i(2.0f, 2.0f);
                    pathBuilder.m(5.0f);
                    pathBuilder.f(2.0f);
                    pathBuilder.l(4.0f);
                    pathBuilder.f(3.0f);
                    pathBuilder.l(2.0f);
                    pathBuilder.e(2.0f);
                    pathBuilder.b();
                    ImageVectorBuilder.a(imageVectorBuilder, pathBuilder.b, colorFilter2);
                    imageSource = imageVectorBuilder.b();
                    ViewModelResolver.a_3 = imageSource;
                }
                // The icon is sized 26 inside the 56 box. Its tint is the scheme's b color, the
                // same color the sell text uses.
                String scanDescription = StringResources.s(composerImpl, R.string.scan_qr);
                long scanTint = ((ColorScheme) composerImpl.k(compositionLocalKey)).b;
                TextComposable.a(imageSource, scanDescription, SizeModifiers.l(modifierCompanion, 26), scanTint, composerImpl, 384, 0);
                // This closes the scan box opened by g0 above. The q(false) after the if closes
                // the -1995527732 group, whether or not the scan box was drawn.
                composerImpl.q(true);
            }
            composerImpl.q(false);
            if (!(1.0f > 0.0)) {
                Preconditions.a("invalid weight; must be greater than zero");
            }
            // The sell box gets WeightModifier(1.0f) plus SizeModifiers.b with 1.0, so it takes
            // the row space left after the optional scan box and the 8 spacing. Its clip uses
            // cornerRadius 28.
            Modifier sellClip = ReportTable.x(SizeModifiers.b(new WeightModifier(1.0f, true), 1.0f), DpUnit.a(cornerRadius));
            CompositionLocalKey compositionLocalKey2 = ColorsLocal.a;
            Modifier sellBackground = ColorUtils.o(sellClip, ((ColorScheme) composerImpl.k(compositionLocalKey2)).a, colorKey);
            String sellLabel = StringResources.s(composerImpl, R.string.sell);
            SemanticsBlock semanticsBlock2 = new SemanticsBlock(0);
            composerImpl.c0(5004770);
            // 0x380 keeps bits 7 to 9. It equals 256 only when onSellClick's check returned true
            // and changed set no other bit in that group.
            int sellChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object sellCallback = composerImpl.Q();
            if (sellChanged != 0 || sellCallback == empty) {
                sellCallback = new ClickWrapper(onSellClick, 5);
                composerImpl.n0(sellCallback);
            }
            Function0 sellClick = (Function0) sellCallback;
            composerImpl.q(false);
            Modifier sellModifier = ModifierUtils.z(sellBackground, false, sellLabel, semanticsBlock2, sellClick, 9);
            LayoutPolicy sellPolicy = BoxMeasurePolicy.d(alignment, false);
            int sellKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap sellLocalMap = composerImpl.m();
            Modifier sellMaterialized = b.c(composerImpl, sellModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            ComposerUpdater.u(composerImpl, setMeasurePolicy, sellPolicy);
            ComposerUpdater.u(composerImpl, setLocalMap, sellLocalMap);
            ComposeHelpers.v(sellKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            ComposerUpdater.u(composerImpl, setModifier, sellMaterialized);
            // The sell string is read twice: once above as the click label and here as the visible
            // text.
            String sellText = StringResources.s(composerImpl, R.string.sell);
            long sellTextColor = ((ColorScheme) composerImpl.k(compositionLocalKey2)).b;
            TextOverflowValues fontWeight = TextOverflowValues.f;
            StringComparer.n(sellText, ModifierUtils.x0(modifierCompanion, 16, 0.0f, 2), sellTextColor, 0, fontWeight, 1, 0.0f, 0.0f, composerImpl, 221232, 200);
            // The two q(true) calls close the sell box and then the row, matching the g0 calls
            // that opened those two nodes.
            composerImpl.q(true);
            composerImpl.q(true);
        }
        // This runs on both the skipped and the executed paths. A non-null scope receives a
        // ScanAndSellUpdate holding the original arguments and changed, not dirty, so dirty is
        // rebuilt from those inputs whenever the update is used.
        ScopeUpdater scopeUpdater = composerImpl.u();
        if (scopeUpdater != null) {
            scopeUpdater.d = new ScanAndSellUpdate(modifier, showScanButton, onSellClick, onScanClick, changed, 1);
        }
    }

    /**
     * The two view model parameters are taken as given only when changed has bit 0 set and C()
     * returns false. In every other case both are looked up from the local store owner and the
     * passed values are ignored.
     */
    public static final void HomeScreen(Function0 onSellClick, Function0 onScanClick, Function0 onNavigationClick, Function0 onShopClick, Function0 onBookingClick, Function0 onBottomActionClick, HomeScreenViewModel homeScreenViewModel, GlobalViewModel globalViewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-547667503);
        // The six callbacks get the bit pairs 2/4, 16/32, 128/256, 1024/2048, 8192/16384 and
        // 65536/131072. The view model slots are never checked; 0x480000 (bits 19 and 22) is
        // always ORed in, so those slots always carry their lower bit.
        int dirty = changed | (composerImpl.i(onSellClick) ? 4 : 2) | (composerImpl.i(onScanClick) ? 32 : 16) | (composerImpl.i(onNavigationClick) ? 256 : 128) | (composerImpl.i(onShopClick) ? 2048 : 1024)
                | (composerImpl.i(onBookingClick) ? 16384 : 8192) | (composerImpl.i(onBottomActionClick) ? 131072 : 65536) | 0x480000;
        HomeScreenViewModel homeScreenViewModel2;
        GlobalViewModel globalViewModel2;
        // 0x492493 keeps bit 0 plus the lower bit of each of the eight 3-bit groups. 4793490 is
        // 0x492492, so skipping needs bit 0 clear and every callback check false; bits 19 and 22
        // are always present from the forced 0x480000.
        if ((0x492493 & dirty) == 4793490 && composerImpl.F()) {
            composerImpl.W();
            homeScreenViewModel2 = homeScreenViewModel;
            globalViewModel2 = globalViewModel;
        } else {
            composerImpl.Y();
            int dirtyAfterDefaults;
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                // 0xfe07ffff clears bits 19 to 24, the two groups of the view model slots. Later
                // masks such as 0x380 and 0x1c00 therefore see only callback bits.
                dirtyAfterDefaults = dirty & 0xfe07ffff;
                homeScreenViewModel2 = homeScreenViewModel;
                globalViewModel2 = globalViewModel;
            } else {
                // Each lookup throws IllegalStateException when no store owner is available, so a
                // store owner must be present whenever this branch runs.
                StoreOwner storeOwner = LocalStoreOwnerProvider.a(composerImpl);
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = MathUtils.w(storeOwner, composerImpl);
                // An owner that is a DefaultFactoryOwner supplies its extras through g(); any
                // other owner gets EmptyCreationExtras.b.
                ExtraValues extras = storeOwner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) storeOwner).g() : EmptyCreationExtras.b;
                homeScreenViewModel2 = (HomeScreenViewModel) ViewModelResolver.r(KClassFactory.a(HomeScreenViewModel.class), storeOwner, factory, extras, composerImpl);
                // The owner, factory and extras are fetched again for GlobalViewModel instead of
                // reusing the first set.
                StoreOwner storeOwner2 = LocalStoreOwnerProvider.a(composerImpl);
                if (storeOwner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory2 = MathUtils.w(storeOwner2, composerImpl);
                ExtraValues extras2 = storeOwner2 instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) storeOwner2).g() : EmptyCreationExtras.b;
                globalViewModel2 = (GlobalViewModel) ViewModelResolver.r(KClassFactory.a(GlobalViewModel.class), storeOwner2, factory2, extras2, composerImpl);
                // This is the same mask as in the other branch, so dirtyAfterDefaults means the
                // same thing however the view models were obtained.
                dirtyAfterDefaults = dirty & 0xfe07ffff;
            }
            composerImpl.r();
            // scrollConfig is built from HostStateFactory.a, and its c value is later attached to
            // the content modifier.
            ScrollConfig scrollConfig = ComposeUtils.o(HostStateFactory.a(composerImpl), composerImpl);
            // Printer status and connection come from the view model's printer manager. HomeScreen
            // never reads their values itself; they are only handed to the content lambda.
            MutableState printerStatusState = androidx.lifecycle.compose.a.c(homeScreenViewModel2.getPrinterManager().status, composerImpl);
            MutableState printerConnectionState = androidx.lifecycle.compose.a.c(homeScreenViewModel2.getPrinterManager().connection, composerImpl);
            MutableState activeBannerState = androidx.lifecycle.compose.a.c(homeScreenViewModel2.getInAppMessageManager().getActiveBanner(), composerImpl);
            // While getConfig returns null, nothing else is emitted: a HomeScreenUpdate tagged 0
            // is stored and the function returns, so only a pass with a config reaches the layout.
            if (globalViewModel2.getConfig(composerImpl, 0) == null) {
                ScopeUpdater scopeUpdater = composerImpl.u();
                if (scopeUpdater != null) {
                    scopeUpdater.d = new HomeScreenUpdate(onSellClick, onScanClick, onNavigationClick, onShopClick, onBookingClick, onBottomActionClick, homeScreenViewModel2, globalViewModel2, changed, 0);
                    return;
                }
                return;
            }
            // A null shop takes the same early exit with tag 1. The normal end stores tag 2, so
            // each of the three exits stores a different tag.
            Shop shop = globalViewModel2.getShop(composerImpl, 0);
            if (shop == null) {
                ScopeUpdater scopeUpdater2 = composerImpl.u();
                if (scopeUpdater2 != null) {
                    scopeUpdater2.d = new HomeScreenUpdate(onSellClick, onScanClick, onNavigationClick, onShopClick, onBookingClick, onBottomActionClick, homeScreenViewModel2, globalViewModel2, changed, 1);
                    return;
                }
                return;
            }
            composerImpl.c0(1849434622);
            // showLocationDialog starts false and is created only when the slot is empty, so its
            // value carries over to later passes. The dismiss handler and the shop click handler
            // both receive this same object.
            Object locationDialogValue = composerImpl.Q();
            MultiValueHolder empty = ComposerEmpty.a;
            if (locationDialogValue == empty) {
                locationDialogValue = f.j(Boolean.FALSE);
                composerImpl.n0(locationDialogValue);
            }
            MutableState showLocationDialog = (MutableState) locationDialogValue;
            // panelVisible is remembered the same way. The bottom bar lambda and the content
            // lambda both receive this one state object.
            Object panelValue = StringFormat.h(composerImpl, false, 1849434622);
            if (panelValue == empty) {
                panelValue = f.j(Boolean.FALSE);
                composerImpl.n0(panelValue);
            }
            MutableState panelVisible = (MutableState) panelValue;
            composerImpl.q(false);
            ShopDBTAuth dbtAuth = shop.getDbtAuth();
            // Booking counts as disabled when getDbtAuth() returns null. Only a non-null record
            // whose isBookingEnabled is true turns it on.
            boolean bookingEnabled = dbtAuth != null && dbtAuth.isBookingEnabled();
            Unit unit = Unit.a;
            composerImpl.c0(1849434622);
            Object effectValue = composerImpl.Q();
            if (effectValue == empty) {
                // The suspend block is created once and passed with Unit.a as its key, so it is
                // not rebuilt when the shop, callbacks or view models change.
                effectValue = new HomeScreenKt$HomeScreen$1$1(2, null);
                composerImpl.n0(effectValue);
            }
            SuspendFunction2 effectBlock = (SuspendFunction2) effectValue;
            composerImpl.q(false);
            StringComparer.y(composerImpl, effectBlock, unit);
            composerImpl.c0(1972548902);
            // The dialog is added only while the flag is true. Latitude and longitude each fall
            // back to null on their own when the shop has no auth record.
            if ((Boolean) showLocationDialog.getValue()) {
                ShopDBTAuth dbtAuth2 = shop.getDbtAuth();
                Double latitude = dbtAuth2 != null ? dbtAuth2.getLatitude() : null;
                ShopDBTAuth dbtAuth3 = shop.getDbtAuth();
                Double longitude = dbtAuth3 != null ? dbtAuth3.getLongitude() : null;
                composerImpl.c0(5004770);
                Object dismissValue = composerImpl.Q();
                if (dismissValue == empty) {
                    // The handler is remembered without a key because it only captures the
                    // remembered flag, whose identity stays the same across passes.
                    dismissValue = new ShopTapHandler(showLocationDialog, 0);
                    composerImpl.n0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composerImpl.q(false);
                MathUtils.l(latitude, longitude, onDismiss, composerImpl, 384);
            }
            composerImpl.q(false);
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            // The root box and the top bar both use alignment b. Children inside the top bar place
            // themselves through boxScope.k.
            Alignment alignment = ArrangementValues.b;
            LayoutPolicy rootPolicy = BoxMeasurePolicy.d(alignment, false);
            int rootKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap rootLocalMap = composerImpl.m();
            Modifier rootModifier = b.c(composerImpl, modifierCompanion);
            ComposeNodeFactory.j.getClass();
            Function0 constructor = d.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            SuspendFunction2 setMeasurePolicy = d.f;
            ComposerUpdater.u(composerImpl, setMeasurePolicy, rootPolicy);
            SuspendFunction2 setLocalMap = d.e;
            ComposerUpdater.u(composerImpl, setLocalMap, rootLocalMap);
            Integer keyHash = rootKeyHash;
            SuspendFunction2 setKeyHash = d.g;
            ComposerUpdater.l(composerImpl, keyHash, setKeyHash);
            Function1 applyKeyHash = d.h_2;
            ComposerUpdater.q(composerImpl, applyKeyHash);
            SuspendFunction2 setModifier = d.d;
            ComposerUpdater.u(composerImpl, setModifier, rootModifier);
            // The top bar spans full width (1.0) and uses RoundedShape(10). It is filled with the
            // scheme's a color, and i0 wraps the background before the height of 48 is applied.
            Modifier topBarShape = SizeModifiers.c(modifierCompanion, 1.0f).i(new RoundedShape(10.0f));
            CompositionLocalKey compositionLocalKey = ColorsLocal.a;
            Modifier topBarBackground = StringComparer.i0(ColorUtils.o(topBarShape, ((ColorScheme) composerImpl.k(compositionLocalKey)).a, BundleFactory.e_2));
            float topBarHeight = 48;
            Modifier topBarModifier = SizeModifiers.e(topBarBackground, topBarHeight);
            LayoutPolicy topBarPolicy = BoxMeasurePolicy.d(alignment, false);
            int topBarKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap topBarLocalMap = composerImpl.m();
            Modifier topBarMaterialized = b.c(composerImpl, topBarModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            ComposerUpdater.u(composerImpl, setMeasurePolicy, topBarPolicy);
            ComposerUpdater.u(composerImpl, setLocalMap, topBarLocalMap);
            ComposeHelpers.v(topBarKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            ComposerUpdater.u(composerImpl, setModifier, topBarMaterialized);
            ArrangementValues boxScope = ArrangementValues.w;
            composerImpl.c0(5004770);
            // This is the same 0x380 group as in ScanAndSellButtons, but here it holds
            // onNavigationClick and is read from dirtyAfterDefaults; equality with 256 means its
            // check returned true.
            int navigationChanged = (dirtyAfterDefaults & 0x380) == 256 ? 1 : 0;
            Object navigationCallback = composerImpl.Q();
            if (navigationChanged != 0 || navigationCallback == empty) {
                navigationCallback = new ClickWrapper(onNavigationClick, 3);
                composerImpl.n0(navigationCallback);
            }
            Function0 navigationClick = (Function0) navigationCallback;
            composerImpl.q(false);
            ReportTable.i(navigationClick, boxScope.k(modifierCompanion, ArrangementValues.e_2), false, null, null, EmptyAction.a, composerImpl, 1572864, 60);
            String cleanedAgencyName = shop.getCleanedAgencyName();
            long titleColor = ((ColorScheme) composerImpl.k(compositionLocalKey)).f;
            // The title passes topBarHeight as its x0 argument, so this value follows any change
            // to the 48 height.
            StringComparer.n(cleanedAgencyName, ModifierUtils.x0(boxScope.k(modifierCompanion, ArrangementValues.f), topBarHeight, 0.0f, 2), titleColor, 0, null, 1, 12.0f, 18.0f, composerImpl, 14352384, 24);
            composerImpl.c0(-1746271574);
            // The non-short-circuit | makes g(shop) run on every pass, even when the onShopClick
            // bits already report a change. The handler is rebuilt for a new callback or a shop
            // that g reports as changed.
            boolean shopChanged = (dirtyAfterDefaults & 0x1c00) == 2048 | composerImpl.g(shop);
            Object shopCallback = composerImpl.Q();
            if (shopChanged || shopCallback == empty) {
                // Apart from the dismiss handler, this is the only place that receives
                // showLocationDialog; it gets the flag together with the shop and onShopClick.
                shopCallback = new LanguageClickHandler(shop, onShopClick, showLocationDialog, 6);
                composerImpl.n0(shopCallback);
            }
            Function0 shopClick = (Function0) shopCallback;
            composerImpl.q(false);
            // The shop button's content comes from ContentLambda(shop, 6), built on each pass from
            // the current shop.
            ReportTable.i(shopClick, boxScope.k(modifierCompanion, ArrangementValues.l), false, null, null, ComposableLambdaFactory.A(-324411598, new ContentLambda(shop, 6), composerImpl), composerImpl, 1572864, 60);
            // This closes the top bar box, so the content below is its sibling inside the root
            // box.
            composerImpl.q(true);
            WeakHashMap insetsCache = WindowInsetsCache.w;
            WindowInsetsCache windowInsets = LocalDensityHelper.m(composerImpl);
            // Content starts below the status bar plus the top bar
            Modifier contentModifier = c.a(ModifierUtils.y0(modifierCompanion, 0.0f, ((ResolverScope) composerImpl.k(k.h)).t0(windowInsets.f_2.e().b) + topBarHeight, 0.0f, 0.0f, 13), scrollConfig.c, null);
            // This is a second WindowInsetsCache read, separate from the one used for the top
            // offset; its e value goes to the container.
            WindowInsetsCache scaffoldInsets = LocalDensityHelper.m(composerImpl);
            // BookingSection receives bookingEnabled, so the bottom bar follows the shop's auth
            // record. onSellClick goes to both the bottom bar and the content.
            androidx.compose.runtime.internal.a bottomBar = ComposableLambdaFactory.A(-819959202, new BookingSection(bookingEnabled, onBookingClick, onSellClick, onBottomActionClick, panelVisible), composerImpl);
            // The content lambda captures the three collected states and the view model, so
            // printer and banner updates reach it without HomeScreen reading them.
            androidx.compose.runtime.internal.a content = ComposableLambdaFactory.A(1667717414, new ShopContentLambda(shop, onSellClick, onScanClick, activeBannerState, homeScreenViewModel2, printerStatusState, printerConnectionState, panelVisible), composerImpl);
            ButtonContainer.a(contentModifier, null, null, null, bottomBar, 0, 0L, 0L, scaffoldInsets.e, content, composerImpl, 805330944, 238);
            composerImpl.q(true);
        }
        ScopeUpdater scopeUpdater3 = composerImpl.u();
        if (scopeUpdater3 != null) {
            // The normal exit stores tag 2 with the original changed and the view models actually
            // in use, whether they came from the caller or from the store owner.
            scopeUpdater3.d = new HomeScreenUpdate(onSellClick, onScanClick, onNavigationClick, onShopClick, onBookingClick, onBottomActionClick, homeScreenViewModel2, globalViewModel2, changed, 2);
        }
    }

    /**
     * Draws the printer indicator unless the status is DISCONNECTED and the connection is null;
     * DISCONNECTED with a non-null connection still shows it. printerStatus must be non-null
     * because its ordinal is read before any check.
     */
    public static final void PrinterStatusIndicator(PrinterStatus printerStatus, PrinterConnection printerConnection, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1416559206);
        // Status is tracked by ordinal and adds 2 or 4; the connection is checked with g() and
        // adds 16 or 32. Matching 18 = 2|16 under mask 0x13 needs bit 0 clear, and each check
        // false or changed supplying the lower bit.
        if ((((composerImpl.e(printerStatus.ordinal()) ? 4 : 2) | changed | (composerImpl.g(printerConnection) ? 32 : 16)) & 0x13) == 18 && composerImpl.F()) {
            composerImpl.W();
        } else if (printerStatus != PrinterStatus.DISCONNECTED || printerConnection != null) {
            Modifier sizedModifier = SizeModifiers.c(ModifierCompanion.a, 1.0f);
            // The color comes from the scheme's p color through ColorOf.g, and the shape is the b
            // entry of ShapeValues.
            ContentColor contentColor = ColorOf.g(((ColorScheme) composerImpl.k(ColorsLocal.a)).p, 0L, composerImpl, 0, 14);
            androidx.compose.material3.b elevation = ColorOf.h(62, 1);
            // Status and connection go to ScreenContentLambda for the inner content; this function
            // only decides whether the surface appears.
            LoadingIndicator.b(sizedModifier, ((ShapeValues) composerImpl.k(ShapeKeyResolver.a)).b, contentColor, elevation, ComposableLambdaFactory.A(-351683795, new ScreenContentLambda(2, printerStatus, printerConnection), composerImpl), composerImpl, 196614, 16);
        }
        // This update is stored on all three paths: skipped, hidden and drawn.
        ScopeUpdater scopeUpdater = composerImpl.u();
        if (scopeUpdater != null) {
            scopeUpdater.d = new DispatchLambda(printerStatus, printerConnection, changed, 9);
        }
    }
}
