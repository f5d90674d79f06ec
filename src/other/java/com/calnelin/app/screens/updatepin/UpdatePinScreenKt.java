/*
 * Builds the update-PIN screen. UpdatePinScreen resolves an UpdatePinViewModel from the
 * LocalViewModelStoreOwner when it is not skipping, passes two effect objects tied to that model
 * to xO.y, and hands a scaffold an UpdatePinContentLambda built on the same model, which calls
 * UpdatePinForm. UpdatePinForm keeps the new and confirm PIN texts in local holders that start
 * empty and derives match and completeness flags from them. The current UpdatePinUiState controls
 * whether the fields are editable and whether the capture button shows its capturing flag.
 * onUpdatePin is reached only through the capture handler.
 */
package com.calnelin.app.screens.updatepin;

import androidx.compose.runtime.f;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.k;

import com.melnotro.R;

import unnamed.A8;
import unnamed.ActionHandler;
import unnamed.Bh;
import unnamed.Br;
import unnamed.ContentLambda2;
import unnamed.Cv0;
import unnamed.FingerprintState;
import unnamed.Gl;
import unnamed.Ho0;
import unnamed.Il;
import unnamed.Jp0;
import unnamed.LoadingIndicator;
import unnamed.Ly0;
import unnamed.MB0;
import unnamed.PinEntryState;
import unnamed.Ql;
import unnamed.SX;
import unnamed.ScreenScaffold;
import unnamed.Sl;
import unnamed.St;
import unnamed.T00;
import unnamed.TextFieldHandler;
import unnamed.UpdatePinScreenUpdate;
import unnamed.UpdatePinUiState;
import unnamed.W00;
import unnamed.We0;
import unnamed.XY;
import unnamed.Xj0;
import unnamed.Yn;
import unnamed.Zn;
import unnamed.ay0;
import unnamed.cZ;
import unnamed.cy0;
import unnamed.fZ;
import unnamed.gX;
import unnamed.ho;
import unnamed.iE;
import unnamed.iH;
import unnamed.jH;
import unnamed.jf0;
import unnamed.jv0;
import unnamed.mH;
import unnamed.nJ;
import unnamed.p20;
import unnamed.pN;
import unnamed.vD;
import unnamed.wO;
import unnamed.x90;
import unnamed.xO;
import unnamed.yW;
import unnamed.zJ;
import unnamed.zn0;
import unnamed.zr;

public abstract class UpdatePinScreenKt {
    public static final void UpdatePinForm(W00 modifier, UpdatePinUiState uiState, mH onUpdatePin, Zn composer, int changed) {
        ho composerImpl = (ho) composer;
        composerImpl.e0(-917200653);
        Integer pinLength = 4;
        // Each argument gets its own three-bit group: modifier uses 4 or 2, uiState uses 32 or 16,
        // and onUpdatePin uses 256 or 128.
        int dirty = changed | (composerImpl.g(modifier) ? 4 : 2) | (composerImpl.g(uiState) ? 32 : 16)
                | (composerImpl.i(onUpdatePin) ? 256 : 128);
        // 0x93 keeps bit 0 and the code bits 1, 4 and 7. The result equals 146 (0x92) only when
        // all three groups hold their lower codes and bit 0 is clear.
        if ((dirty & 0x93) == 146 && composerImpl.F()) {
            composerImpl.W();
        } else {
            composerImpl.c0(1849434622);
            Object pinValue = composerImpl.Q();
            Bh empty = Yn.a;
            if (pinValue == empty) {
                // Both PIN holders start from "" and are created only when Q() returns Yn.a.
                pinValue = f.j("");
                composerImpl.n0(pinValue);
            }
            p20 pinState = (p20) pinValue;
            Object confirmPinValue = pN.h(composerImpl, false, 1849434622);
            if (confirmPinValue == empty) {
                confirmPinValue = f.j("");
                composerImpl.n0(confirmPinValue);
            }
            p20 confirmPinState = (p20) confirmPinValue;
            composerImpl.q(false);
            Ho0 density = (Ho0) composerImpl.k(k.p);
            vD focusRequesterHolderRememberFocusState = SX.K(composerImpl);
            Xj0 scrollState = wO.M(composerImpl);
            // pinsMatch comes from xO.G applied to the two current texts.
            boolean pinsMatch = xO.G((String) pinState.getValue(), (String) confirmPinState.getValue());
            // Both texts must be exactly four characters long; for example, "123" and "1234" gives
            // false. This literal 4 is separate from pinLength, which is passed to both fields.
            boolean pinsComplete = ((String) pinState.getValue()).length() == 4
                    && ((String) confirmPinState.getValue()).length() == 4;
            // editable is true only for PinEntryState. Both fields receive it, and it is also part
            // of canCapture.
            boolean editable = uiState instanceof PinEntryState;
            // The scroll modifier built from modifier and scrollState is padded by 16 through
            // St.x0.
            W00 paddedModifier = St.x0(wO.O(modifier, scrollState, true), 16, 0.0F, 2);
            Sl columnPolicy = Ql.a(A8.g(20), zJ.t, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            x90 localMap = composerImpl.m();
            W00 materializedModifier = androidx.compose.ui.b.c(composerImpl, paddedModifier);
            iH nodeConstructor = d.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            XY.u(composerImpl, d.f, columnPolicy);
            XY.u(composerImpl, d.e, localMap);
            XY.l(composerImpl, compositeKeyHash, d.g);
            XY.q(composerImpl, d.h_2);
            XY.u(composerImpl, d.d, materializedModifier);
            String description = gX.s(composerImpl, R.string.updatePinDescription);
            Jp0 typographyLocal = cy0.a;
            Cv0 bodyStyle = ((ay0) composerImpl.k(typographyLocal)).k;
            T00 companion = T00.a;
            jv0.b(description, zn0.c(companion, 1.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    composerImpl, 48, 0, 131068);
            W00 newPinModifier = zn0.c(companion, 1.0F);
            String newPinLabel = gX.s(composerImpl, R.string.newPin);
            String newPinText = (String) pinState.getValue();
            composerImpl.c0(5004770);
            Object newPinHandler = composerImpl.Q();
            if (newPinHandler == empty) {
                // These handlers have no dirty check and are built once. The new-PIN handler is
                // TextFieldHandler(pinState, 3), and the confirm handler below is
                // TextFieldHandler(confirmPinState, 4).
                newPinHandler = new TextFieldHandler(pinState, 3);
                composerImpl.n0(newPinHandler);
            }
            jH onNewPinChange = (jH) newPinHandler;
            composerImpl.q(false);
            com.calnelin.app.components.ComposeScreens.CustomTextField(newPinModifier, newPinLabel, newPinText,
                    onNewPinChange, null, pinLength, editable, false, null, null, null, null, null, null, composerImpl,
                    199686, 0, 65424);
            W00 confirmPinModifier = zn0.c(companion, 1.0F);
            String confirmPinLabel = gX.s(composerImpl, R.string.confirmNewPin);
            String confirmPinText = (String) confirmPinState.getValue();
            composerImpl.c0(5004770);
            Object confirmPinHandler = composerImpl.Q();
            if (confirmPinHandler == empty) {
                confirmPinHandler = new TextFieldHandler(confirmPinState, 4);
                composerImpl.n0(confirmPinHandler);
            }
            jH onConfirmPinChange = (jH) confirmPinHandler;
            composerImpl.q(false);
            com.calnelin.app.components.ComposeScreens.CustomTextField(confirmPinModifier, confirmPinLabel,
                    confirmPinText, onConfirmPinChange, null, pinLength, editable, false, null, null, null, null, null,
                    null, composerImpl, 12782598, 0, 65296);
            composerImpl.c0(-1633593029);
            // The error text is drawn only once both PINs are complete and pinsMatch is false, so
            // a partly typed PIN never shows it. Its colour comes from the w field of the Gl read
            // through Il.a.
            if (pinsComplete && !pinsMatch) {
                String mismatchMessage = gX.s(composerImpl, R.string.pinMismatchError);
                Cv0 errorStyle = ((ay0) composerImpl.k(typographyLocal)).l;
                long errorColor = ((Gl) composerImpl.k(Il.a)).w;
                jv0.b(mismatchMessage, zn0.c(companion, 1.0F), errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        errorStyle, composerImpl, 48, 0, 131064);
            }
            composerImpl.q(false);
            String fingerprintLabel = gX.s(composerImpl, R.string.captureFingerprint);
            // All three flags must be true. For example, "1234" twice with uiState a PinEntryState
            // gives true, but the same texts under FingerprintState give false.
            boolean canCapture = pinsComplete && pinsMatch && editable;
            // capturing is true only for FingerprintState and goes to the button as its third
            // argument.
            boolean capturing = uiState instanceof FingerprintState;
            composerImpl.c0(-1224400529);
            // The single | is used rather than ||, so both g calls run on every pass. The handler
            // is rebuilt if either call is true or if bits 7 to 9 equal 256.
            boolean captureChanged = composerImpl.g(density) | composerImpl.g(focusRequesterHolderRememberFocusState)
                    | (dirty & 0x380) == 256;
            Object captureHandler = composerImpl.Q();
            if (captureChanged || captureHandler == empty) {
                // ActionHandler receives pinState but not confirmPinState, so the confirm text
                // affects only the flags.
                captureHandler = new ActionHandler(density, focusRequesterHolderRememberFocusState, onUpdatePin, pinState);
                composerImpl.n0(captureHandler);
            }
            iH onCapture = (iH) captureHandler;
            composerImpl.q(false);
            LoadingIndicator.textButton(null, fingerprintLabel, capturing, canCapture, onCapture, composerImpl, 0, 1);
            // This q(true) pairs with the g0() call that opened the column.
            composerImpl.q(true);
        }
        We0 scope = composerImpl.u();
        if (scope != null) {
            // The recorded object carries changed, the literal 13 and the original arguments, not
            // dirty.
            scope.d = new ContentLambda2(changed, 13, modifier, uiState, onUpdatePin);
        }
    }

    /**
     * updatePinViewModel is replaced by a resolved instance unless the skip or W() path is taken.
     * The same instance is then given to both effects and to the content lambda.
     */
    public static final void UpdatePinScreen(iH onBack, UpdatePinViewModel updatePinViewModel, Zn composer, int changed) {
        ho composerImpl = (ho) composer;
        composerImpl.e0(2139902064);
        // 0x10 is always set in the view-model group. Only the onBack group depends on i(onBack).
        int dirty = (composerImpl.i(onBack) ? 4 : 2) | changed | 0x10;
        // The result equals 18 only when i(onBack) gave 2, bit 0 is clear and F() returns true.
        if ((dirty & 0x13) == 18 && composerImpl.F()) {
            composerImpl.W();
        } else {
            composerImpl.Y();
            // When bit 0 of changed is set and C() is false, the passed view model is kept rather
            // than resolved again.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
            } else {
                MB0 storeOwner = yW.a(composerImpl);
                // A missing store owner throws IllegalStateException before any view model is
                // created.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltFactory = fZ.w(storeOwner, composerImpl);
                // The default extras come from g() only when the store owner is an nJ; otherwise
                // zr.b is used.
                Br defaultExtras = storeOwner instanceof nJ ? ((nJ) storeOwner).g() : zr.b;
                // The view model is obtained through cZ.r with the class key from jf0.a, the store
                // owner, the factory from fZ.w and the chosen extras.
                updatePinViewModel = (UpdatePinViewModel) cZ.r(jf0.a(UpdatePinViewModel.class), storeOwner, hiltFactory,
                        defaultExtras, composerImpl);
            }
            // the view model slot is always treated as resolved from defaults
            int dirtyWithoutModel = dirty & ~0x70;
            // r() follows Y() on both the W() path and the resolution path.
            composerImpl.r();
            UpdatePinUiState uiState = updatePinViewModel.getUiState();
            composerImpl.c0(5004770);
            boolean modelChanged = composerImpl.i(updatePinViewModel);
            Object stateEffect = composerImpl.Q();
            Bh empty = Yn.a;
            if (modelChanged || stateEffect == empty) {
                stateEffect = new UpdatePinScreenKt$UpdatePinScreen$1$1(updatePinViewModel, null);
                composerImpl.n0(stateEffect);
            }
            mH onUiState = (mH) stateEffect;
            composerImpl.q(false);
            // The first effect object is given the current uiState as its last argument.
            xO.y(composerImpl, onUiState, uiState);
            Ly0 unit = Ly0.a;
            composerImpl.c0(5004770);
            boolean modelChangedForStart = composerImpl.i(updatePinViewModel);
            Object startEffect = composerImpl.Q();
            if (modelChangedForStart || startEffect == empty) {
                startEffect = new UpdatePinScreenKt$UpdatePinScreen$2$1(updatePinViewModel, null);
                composerImpl.n0(startEffect);
            }
            mH onStart = (mH) startEffect;
            composerImpl.q(false);
            // The second effect is given Ly0.a, which is the same object on every pass, while the
            // first is given uiState.
            xO.y(composerImpl, onStart, unit);
            // Only the onBack code survives the mask 0xe, and 0x180 is ORed in. For example, with
            // i(onBack) true and changed 0, dirty is 0x14, giving 0x4 after the clear and 0x184
            // for the scaffold.
            ScreenScaffold.scaffold(onBack, gX.s(composerImpl, R.string.updatePinTitle),
                    iE.A(-1868185631, new UpdatePinContentLambda(updatePinViewModel), composerImpl), null, null,
                    composerImpl, dirtyWithoutModel & 0xe | 0x180, 24);
        }
        We0 scope = composerImpl.u();
        if (scope != null) {
            // The recorded object carries onBack, the view model as it stands after resolution,
            // and the original changed.
            scope.d = new UpdatePinScreenUpdate(onBack, updatePinViewModel, changed);
        }
    }
}
