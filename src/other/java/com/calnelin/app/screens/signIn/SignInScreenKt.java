/*
 * Composes the sign-in screen. SignInScreen resolves the sign-in and global view models, collects
 * the ui state and last retailer id as State holders, and reads the WhatsApp number from the
 * global config. It then launches a start effect, plus a second effect when showContent is true,
 * and hands two content lambdas to ComposeScreens.AuthScreenLayout. The second lambda is a
 * SignInScreenContent carrying onNavigate, the current density, the view model and both State
 * holders. Afterwards it registers a SignInScreenRestart with the same arguments on the scope from
 * u(), passing the view models that were actually used rather than the parameters.
 */
package com.calnelin.app.screens.signIn;

import android.content.Context;

import androidx.compose.ui.platform.e;
import androidx.compose.ui.platform.k;

import com.calnelin.app.components.ComposeScreens;
import com.calnelin.app.models.Config;
import com.calnelin.app.viewModels.GlobalViewModel;

import unnamed.Bh;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CreationExtras;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.HasDefaultViewModelProviderFactory;
import unnamed.Ho0;
import unnamed.SalesScreenContent;
import unnamed.SignInScreenRestart;
import unnamed.State;
import unnamed.Unit;
import unnamed.ViewModelStoreOwner;
import unnamed.We0;
import unnamed.Yn;
import unnamed.cZ;
import unnamed.fZ;
import unnamed.iE;
import unnamed.jf0;
import unnamed.xO;
import unnamed.yW;
import unnamed.zr;

public abstract class SignInScreenKt {
    public static final void SignInScreen(SignInViewModel viewModel, GlobalViewModel globalViewModel, Function1 onNavigate, Function0 onBack, boolean showContent, Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.e0(-415982958);
        SignInViewModel signInViewModel;
        GlobalViewModel globalViewModel2;
        // Worked example: when i() is false for onNavigate and onBack and h() is false for
        // showContent, the OR adds 128, 1024 and 8192 to 0x12, giving 9362. Masking with 0x2493
        // keeps 9362 only if bit 0 of $changed is clear; F() then decides whether the body is
        // bypassed.
        if ((($changed | 0x12 | (composer.i(onNavigate) ? 256 : 128) | (composer.i(onBack) ? 2048 : 1024)
                | (composer.h(showContent) ? 16384 : 8192)) & 0x2493) == 9362 && composer.F()) {
            composer.W();
            signInViewModel = viewModel;
            globalViewModel2 = globalViewModel;
        } else {
            composer.Y();
            // Only when bit 0 of $changed is set and C() is false are the passed view models kept.
            // In every other case both are looked up from the store owner and the parameters are
            // ignored.
            if (($changed & 1) != 0 && !composer.C()) {
                composer.W();
                signInViewModel = viewModel;
                globalViewModel2 = globalViewModel;
            } else {
                // Resolve both view models from the current store owner
                ViewModelStoreOwner storeOwner = yW.a(composer);
                // A missing store owner throws, because neither view model can be obtained without
                // one.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory = fZ.w(storeOwner, composer);
                // Owners that implement HasDefaultViewModelProviderFactory contribute their extras
                // through g(). Any other owner falls back to zr.b.
                CreationExtras defaultExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).g() : zr.b;
                signInViewModel = (SignInViewModel) cZ.r(jf0.a(SignInViewModel.class), storeOwner, hiltViewModelFactory, defaultExtras, composer);
                ViewModelStoreOwner globalStoreOwner = yW.a(composer);
                if (globalStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory2 = fZ.w(globalStoreOwner, composer);
                CreationExtras defaultExtras2 = globalStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) globalStoreOwner).g() : zr.b;
                globalViewModel2 = (GlobalViewModel) cZ.r(jf0.a(GlobalViewModel.class), globalStoreOwner, hiltViewModelFactory2, defaultExtras2, composer);
            }
            composer.r();
            Ho0 localDensity = (Ho0) composer.k(k.p);
            // Both flows become State holders that are handed to SignInScreenContent, which reads
            // their values when its body runs.
            State uiState$delegate = androidx.lifecycle.compose.a.c(signInViewModel.getUiState(), composer);
            State lastRetailerId$delegate = androidx.lifecycle.compose.a.c(signInViewModel.getLastRetailerId(), composer);
            Config config = globalViewModel2.getConfig(composer, 0);
            Long whatsAppNumber;
            String str;
            // A null config or a null number leaves str null. Otherwise the Long becomes its
            // decimal string, so 5550100 becomes "5550100".
            if (config != null && (whatsAppNumber = config.getWhatsAppNumber()) != null) {
                str = whatsAppNumber.toString();
            } else {
                str = null;
            }
            Unit unit = Unit.a;
            composer.c0(5004770);
            boolean invalidate$iv = composer.i(signInViewModel);
            Object remembered = composer.Q();
            Bh empty = Yn.a;
            // The start effect receives Unit.a as its key argument on every run. Only a change of
            // view model, detected by i(), rebuilds the remembered block.
            if (invalidate$iv || remembered == empty) {
                remembered = new SignInScreenKt$SignInScreen$1$1(signInViewModel, null);
                composer.n0(remembered);
            }
            Function2 startEffect = (Function2) remembered;
            composer.q(false);
            xO.y(composer, startEffect, unit);
            composer.c0(-327640802);
            // The extra effect is composed only while showContent is true. Its block captures no
            // screen values, so it is built once and never rebuilt.
            if (showContent) {
                composer.c0(1849434622);
                Object remembered2 = composer.Q();
                if (remembered2 == empty) {
                    remembered2 = new SignInScreenKt$SignInScreen$2$1(2, null);
                    composer.n0(remembered2);
                }
                Function2 showContentEffect = (Function2) remembered2;
                composer.q(false);
                xO.y(composer, showContentEffect, unit);
            }
            composer.q(false);
            Context context = (Context) composer.k(e.b);
            // The first content lambda receives onBack, the WhatsApp string (which may be null)
            // and the current Context. The second lambda carries the sign-in form.
            ComposeScreens.AuthScreenLayout(null, iE.A(-1989021818, new SalesScreenContent(onBack, str, context, 5), composer), true,
                    iE.A(-452200208, new SignInScreenContent(onNavigate, localDensity, signInViewModel, uiState$delegate, lastRetailerId$delegate), composer),
                    composer, 3504, 1);
        }
        // u() may return null, in which case no restart is registered.
        We0 scope = composer.u();
        if (scope != null) {
            scope.d = new SignInScreenRestart(signInViewModel, globalViewModel2, onNavigate, onBack, showContent, $changed);
        }
    }
}
