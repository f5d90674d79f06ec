/*
 * Draws a GSTIN change form whose lower part depends on the GstinUiState subclass. The form has a
 * notice card and two GSTIN text fields, followed by one of four things: a get-OTP button, a
 * progress indicator, an OTP block with update and cancel buttons, or nothing for GstinDoneState.
 * The gstin and confirmGstin arguments seed two local text holders when the first pass builds
 * them, and a third holder for the OTP starts empty. Edits to the GSTIN fields go through
 * GstinEditHandler objects together with onValidate. onSend, onUpdate and onCancel are handed to
 * the button handler objects, each rebuilt only when its bits in dirty or the density check report
 * a change. A state outside the four handled subclasses throws NoWhenBranchMatchedException.
 */
package com.calnelin.app.screens.updateGSTIN.components;

import androidx.compose.runtime.f;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.k;

import com.melnotro.R;
import com.calnelin.app.components.InputType;

import kotlin.NoWhenBranchMatchedException;

import unnamed.A8;
import unnamed.ActionHandler;
import unnamed.Bh;
import unnamed.CancelClickHandler;
import unnamed.De;
import unnamed.GstinContentUpdate;
import unnamed.GstinDoneState;
import unnamed.GstinEditHandler;
import unnamed.GstinInputState;
import unnamed.GstinLoadingState;
import unnamed.GstinNoticeCardContent;
import unnamed.GstinUiState;
import unnamed.Ho0;
import unnamed.Jh0;
import unnamed.LoadingIndicator;
import unnamed.OtpRequestedState;
import unnamed.Ql;
import unnamed.Si;
import unnamed.Sl;
import unnamed.St;
import unnamed.T00;
import unnamed.TextFieldHandler;
import unnamed.UpdatePinHandler;
import unnamed.VH;
import unnamed.W00;
import unnamed.WD0;
import unnamed.We0;
import unnamed.XY;
import unnamed.Yn;
import unnamed.Zn;
import unnamed.ay0;
import unnamed.cy0;
import unnamed.gX;
import unnamed.ho;
import unnamed.iH;
import unnamed.jH;
import unnamed.jv0;
import unnamed.mH;
import unnamed.p20;
import unnamed.pN;
import unnamed.qE;
import unnamed.rq;
import unnamed.wO;
import unnamed.x90;
import unnamed.xO;
import unnamed.zJ;
import unnamed.zn0;

public abstract class UpdateGSTINContentKt {
    /**
     * state selects the lower block of the form, and changed is the caller's bit set. changed is
     * ORed into dirty here and is also recorded, unchanged, in the GstinContentUpdate at the end.
     */
    public static final void UpdateGSTINContent(GstinUiState state, String gstin, String confirmGstin, jH onSend, mH onUpdate,
            iH onCancel, mH onValidate, W00 modifier, Zn composer, int changed) {
        ho composerImpl = (ho) composer;
        composerImpl.e0(-2140666627);
        // Each argument gets a three-bit group, and the i or g result picks the higher or lower
        // code for that group, while 0xc00000 is always ORed in. For example, if g(state) is
        // false, group 0 holds 2. If all seven checks give their lower codes and changed is 0,
        // dirty is 0x492492 plus bit 23.
        int dirty = changed | (composerImpl.g(state) ? 4 : 2) | (composerImpl.g(gstin) ? 32 : 16)
                | (composerImpl.g(confirmGstin) ? 256 : 128) | (composerImpl.i(onSend) ? 2048 : 1024)
                | (composerImpl.i(onUpdate) ? 16384 : 8192) | (composerImpl.i(onCancel) ? 131072 : 65536)
                | (composerImpl.i(onValidate) ? 1048576 : 524288) | 0xc00000;
        W00 usedModifier;
        // The mask 0x492493 keeps bit 0 and the two low code bits of each group. The result equals
        // 4793490 (0x492492) only when every group holds its lower code and bit 0 is clear, and
        // F() must then also return true for this branch to run.
        if ((0x492493 & dirty) == 4793490 && composerImpl.F()) {
            composerImpl.W();
            usedModifier = modifier;
        } else {
            T00 companion = T00.a;
            Ho0 density = (Ho0) composerImpl.k(k.p);
            composerImpl.c0(1849434622);
            // f.j(gstin) runs only when Q() returns Yn.a, so the gstin argument is read into the
            // holder on that pass alone. The object built further down is given both gstin and
            // gstinState.
            Object gstinValue = composerImpl.Q();
            Bh empty = Yn.a;
            if (gstinValue == empty) {
                gstinValue = f.j(gstin);
                composerImpl.n0(gstinValue);
            }
            p20 gstinState = (p20) gstinValue;
            Object confirmGstinValue = pN.h(composerImpl, false, 1849434622);
            if (confirmGstinValue == empty) {
                confirmGstinValue = f.j(confirmGstin);
                composerImpl.n0(confirmGstinValue);
            }
            p20 confirmGstinState = (p20) confirmGstinValue;
            Object otpValue = pN.h(composerImpl, false, 1849434622);
            if (otpValue == empty) {
                // The OTP holder has no argument to seed it and starts from "".
                otpValue = f.j("");
                composerImpl.n0(otpValue);
            }
            p20 otpState = (p20) otpValue;
            composerImpl.q(false);
            composerImpl.c0(-1633490746);
            // This is true only when bits 4 to 6 of dirty are exactly 32. For example, with
            // changed 0 and g(gstin) true the group is 32, so the object is rebuilt. With g false
            // the group is 16, so the object is built only when Q() returns Yn.a.
            boolean gstinChanged = (dirty & 0x70) == 32;
            Object gstinEffect = composerImpl.Q();
            if (gstinChanged || gstinEffect == empty) {
                gstinEffect = new UpdateGSTINContentKt$UpdateGSTINContent$1$1(gstin, gstinState, null);
                composerImpl.n0(gstinEffect);
            }
            mH syncGstin = (mH) gstinEffect;
            composerImpl.q(false);
            // xO.y receives gstin as its last argument, alongside the object built from gstin and
            // gstinState.
            xO.y(composerImpl, syncGstin, gstin);
            composerImpl.c0(-1633490746);
            // This is the same test for confirmGstin, using bits 7 to 9 and the value 256.
            boolean confirmGstinChanged = (dirty & 0x380) == 256;
            Object confirmGstinEffect = composerImpl.Q();
            if (confirmGstinChanged || confirmGstinEffect == empty) {
                confirmGstinEffect = new UpdateGSTINContentKt$UpdateGSTINContent$2$1(confirmGstin, confirmGstinState, null);
                composerImpl.n0(confirmGstinEffect);
            }
            mH syncConfirmGstin = (mH) confirmGstinEffect;
            composerImpl.q(false);
            xO.y(composerImpl, syncConfirmGstin, confirmGstin);
            W00 scrollModifier = wO.O(zn0.c, wO.M(composerImpl), true);
            Sl columnPolicy = Ql.a(A8.c, zJ.s, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            x90 localMap = composerImpl.m();
            W00 materializedModifier = b.c(composerImpl, scrollModifier);
            iH nodeConstructor = d.b;
            composerImpl.g0();
            // S picks between l(nodeConstructor) and q0(). Both paths continue into the same XY
            // setters, so the column gets its policy, local map, key hash and modifier either way.
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            mH setMeasurePolicy = d.f;
            XY.u(composerImpl, setMeasurePolicy, columnPolicy);
            mH setLocalMap = d.e;
            XY.u(composerImpl, setLocalMap, localMap);
            Integer hashKey = compositeKeyHash;
            mH setCompositeKeyHash = d.g;
            XY.l(composerImpl, hashKey, setCompositeKeyHash);
            jH updateNode = d.h_2;
            XY.q(composerImpl, updateNode);
            mH setModifier = d.d;
            XY.u(composerImpl, setModifier, materializedModifier);
            W00 cardWidth = zn0.c(companion, 1.0F);
            float cardPadding = 8;
            W00 cardModifier = St.x0(cardWidth, 0.0F, cardPadding, 1);
            Si cardColors = qE.g(WD0.e(4294964173L), 0L, composerImpl, 6, 14);
            // The card's content comes from GstinNoticeCardContent.content, and cardPadding 8 is
            // used both in the modifier and in Jh0.a.
            VH.b(cardModifier, Jh0.a(cardPadding), cardColors, null, GstinNoticeCardContent.content, composerImpl, 196614, 24);
            LoadingIndicator.spacer(composerImpl, zn0.e(companion, 32));
            W00 formWidth = zn0.c(companion, 1.0F);
            De centerHorizontally = zJ.t;
            // The inner column is built with A8.g(16) and zJ.t, in place of the A8.c and zJ.s of
            // the outer column.
            Sl formPolicy = Ql.a(A8.g(16), centerHorizontally, composerImpl, 54);
            int formKeyHash = Long.hashCode(composerImpl.T);
            x90 formLocalMap = composerImpl.m();
            W00 formModifier = b.c(composerImpl, formWidth);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            XY.u(composerImpl, setMeasurePolicy, formPolicy);
            XY.u(composerImpl, setLocalMap, formLocalMap);
            // rq.v takes the place of the separate XY.l and XY.q calls used for the outer column,
            // with the same d.g and d.h_2 values.
            rq.v(formKeyHash, composerImpl, setCompositeKeyHash, composerImpl, updateNode);
            XY.u(composerImpl, setModifier, formModifier);
            W00 newGstinModifier = zn0.c(companion, 1.0F);
            String newGstinLabel = gX.s(composerImpl, R.string.enterNewGSTIN);
            String newGstinText = (String) gstinState.getValue();
            // inputEnabled is true only for GstinInputState. The same flag goes to both GSTIN
            // fields and selects the get-OTP branch below, so in the loading, OTP and done states
            // both fields receive false.
            boolean inputEnabled = state instanceof GstinInputState;
            InputType inputType = InputType.TEXT;
            composerImpl.c0(-1746271574);
            // validateBits is masked once and used by both GSTIN handlers. Each handler is rebuilt
            // only when bits 20 to 22 equal 1048576, which is the code set when i(onValidate) is
            // true.
            int validateBits = dirty & 0x380000;
            boolean validateChanged = validateBits == 1048576;
            Object newGstinHandler = composerImpl.Q();
            if (validateChanged || newGstinHandler == empty) {
                // The handler gets onValidate, the holder being edited, the other holder, and then
                // 0. The confirm field's handler swaps the two holders and passes 1.
                newGstinHandler = new GstinEditHandler(onValidate, gstinState, confirmGstinState, 0);
                composerImpl.n0(newGstinHandler);
            }
            jH onNewGstinChange = (jH) newGstinHandler;
            composerImpl.q(false);
            // The literal 15 passed here and maxLength for the confirm field are the same value,
            // held in two separate places.
            com.calnelin.app.components.ComposeScreens.CustomTextField(newGstinModifier, newGstinLabel, newGstinText,
                    onNewGstinChange, null, 15, inputEnabled, false, null, null, inputType, null, null, null, composerImpl,
                    196614, 48, 63376);
            W00 confirmGstinModifier = zn0.c(companion, 1.0F);
            String confirmGstinLabel = gX.s(composerImpl, R.string.confirmNewGSTIN);
            String confirmGstinText = (String) confirmGstinState.getValue();
            composerImpl.c0(-1746271574);
            boolean validateChangedForConfirm = validateBits == 1048576;
            Object confirmGstinHandler = composerImpl.Q();
            if (validateChangedForConfirm || confirmGstinHandler == empty) {
                confirmGstinHandler = new GstinEditHandler(onValidate, confirmGstinState, gstinState, 1);
                composerImpl.n0(confirmGstinHandler);
            }
            jH onConfirmGstinChange = (jH) confirmGstinHandler;
            composerImpl.q(false);
            Integer maxLength = 15;
            com.calnelin.app.components.ComposeScreens.CustomTextField(confirmGstinModifier, confirmGstinLabel,
                    confirmGstinText, onConfirmGstinChange, null, maxLength, inputEnabled, false, null, null, inputType,
                    null, null, null, composerImpl, 196614, 48, 63376);
            if (inputEnabled) {
                composerImpl.c0(1575705422);
                String getOtpLabel = gX.s(composerImpl, R.string.getOTP);
                // Both holders must be non-empty, and the texts are not compared here. For
                // example, "A" and "" gives false, while "A" and "B" gives true.
                boolean canRequestOtp = ((String) gstinState.getValue()).length() > 0
                        && ((String) confirmGstinState.getValue()).length() > 0;
                composerImpl.c0(-1224400529);
                // The single | is used rather than ||, so g(density) runs on every pass. The
                // handler is rebuilt if that check is true or if bits 10 to 12 equal 2048.
                boolean sendChanged = composerImpl.g(density) | (dirty & 0x1c00) == 2048;
                Object sendHandler = composerImpl.Q();
                if (sendChanged || sendHandler == empty) {
                    // ActionHandler receives density, onSend, both GSTIN holders and 4, so it
                    // reads the field texts from the holders rather than from the gstin arguments.
                    sendHandler = new ActionHandler(density, onSend, gstinState, confirmGstinState, 4);
                    composerImpl.n0(sendHandler);
                }
                iH onGetOtp = (iH) sendHandler;
                composerImpl.q(false);
                // canRequestOtp is passed as the fourth argument, which is the slot where the
                // cancel button below passes false.
                LoadingIndicator.textButton(null, getOtpLabel, false, canRequestOtp, onGetOtp, composerImpl, 0, 5);
                composerImpl.q(false);
            } else if (state instanceof GstinLoadingState) {
                composerImpl.c0(1576664996);
                LoadingIndicator.progressIndicator(0, 1, composerImpl, null);
                composerImpl.q(false);
            } else if (state instanceof OtpRequestedState) {
                composerImpl.c0(1576814354);
                String referenceLabel = gX.s(composerImpl, R.string.referenceNumber);
                OtpRequestedState otpRequestedState = (OtpRequestedState) state;
                // The shown text is the localized label, then ": ", then referenceNumber from the
                // OtpRequestedState.
                jv0.b(referenceLabel + ": " + otpRequestedState.referenceNumber, null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, ((ay0) composerImpl.k(cy0.a)).k, composerImpl, 0, 0, 131070);
                W00 otpModifier = zn0.c(companion, 1.0F);
                String otpLabel = gX.s(composerImpl, R.string.enterOTP);
                String otpText = (String) otpState.getValue();
                boolean verifying = otpRequestedState.isVerifying;
                // While isVerifying is true, the OTP field receives false and a progress indicator
                // replaces the Update button.
                boolean otpEnabled = !verifying;
                composerImpl.c0(5004770);
                Object otpHandler = composerImpl.Q();
                // This handler has no dirty check and is built only when Q() returns Yn.a, from
                // otpState and 2.
                if (otpHandler == empty) {
                    otpHandler = new TextFieldHandler(otpState, 2);
                    composerImpl.n0(otpHandler);
                }
                jH onOtpChange = (jH) otpHandler;
                composerImpl.q(false);
                // The OTP field passes 6 as its sixth argument and null where the GSTIN fields
                // pass InputType.TEXT.
                com.calnelin.app.components.ComposeScreens.CustomTextField(otpModifier, otpLabel, otpText, onOtpChange,
                        null, 6, otpEnabled, false, null, null, null, null, null, null, composerImpl, 199686, 0, 65424);
                if (verifying) {
                    composerImpl.c0(1577399324);
                    LoadingIndicator.progressIndicator(0, 1, composerImpl, null);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(1577475987);
                    String updateLabel = gX.s(composerImpl, R.string.update);
                    // Only the OTP text is tested; for example, "" gives false and "1" gives true.
                    boolean canUpdate = ((String) otpState.getValue()).length() > 0;
                    composerImpl.c0(-1224400529);
                    boolean updateChanged = composerImpl.g(density) | (dirty & 0xe000) == 16384;
                    Object updateHandler = composerImpl.Q();
                    if (updateChanged || updateHandler == empty) {
                        // UpdatePinHandler receives gstinState and otpState but not
                        // confirmGstinState.
                        updateHandler = new UpdatePinHandler(density, onUpdate, gstinState, otpState, 1);
                        composerImpl.n0(updateHandler);
                    }
                    iH onUpdateClick = (iH) updateHandler;
                    composerImpl.q(false);
                    LoadingIndicator.textButton(null, updateLabel, false, canUpdate, onUpdateClick, composerImpl, 0, 5);
                    composerImpl.q(false);
                }
                String cancelLabel = gX.s(composerImpl, R.string.cancel);
                composerImpl.c0(-1746271574);
                // The handler is rebuilt when g(density) is true or when bits 16 to 18 equal
                // 131072, the code set when i(onCancel) is true.
                boolean cancelChanged = composerImpl.g(density) | (dirty & 0x70000) == 131072;
                Object cancelHandler = composerImpl.Q();
                if (cancelChanged || cancelHandler == empty) {
                    // CancelClickHandler receives otpState along with density and onCancel.
                    cancelHandler = new CancelClickHandler(density, onCancel, otpState, 2);
                    composerImpl.n0(cancelHandler);
                }
                iH onCancelClick = (iH) cancelHandler;
                composerImpl.q(false);
                // The cancel button passes false as its fourth argument and 13 as its last
                // argument, where the other two buttons pass their readiness flag and 5.
                LoadingIndicator.textButton(null, cancelLabel, false, false, onCancelClick, composerImpl, 0, 13);
                composerImpl.q(false);
            } else {
                // q(false) runs before the throw so that the c0 call just above is matched on this
                // path too, as it is in every other branch.
                if (!(state instanceof GstinDoneState)) {
                    composerImpl.c0(1020660301);
                    composerImpl.q(false);
                    throw new NoWhenBranchMatchedException();
                }
                composerImpl.c0(1578226218);
                composerImpl.q(false);
            }
            // These two q(true) calls pair with the two g0() calls made earlier: the first for the
            // inner column, the second for the outer one.
            composerImpl.q(true);
            composerImpl.q(true);
            // On this path the recorded modifier is T00.a. On the skip path it is the modifier
            // argument.
            usedModifier = companion;
        }
        We0 scope = composerImpl.u();
        if (scope != null) {
            // The recorded object carries the original arguments and changed, not dirty.
            scope.d = new GstinContentUpdate(state, gstin, confirmGstin, onSend, onUpdate, onCancel, onValidate,
                    usedModifier, changed);
        }
    }
}
