/*
 * Renders the sign-in card: a column holding a retailer-id field, a PIN field, a row with a text
 * button, a loading sign-in button, and a terms line carrying a link annotation. invoke receives
 * the composer and the change flags. The retailer id and PIN live in state objects stored in
 * composer slots, so they survive recomposition. Every callback handed to a field or button is
 * remembered and rebuilt only when the values it captures change. $uiState is read on each run: a
 * LoadingUiState sets the loading flag shared by both fields and the button, and an ErrorUiState
 * sets the button's third argument.
 */
package com.calnelin.app.screens.signIn.components;

import androidx.compose.runtime.f;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;

import com.melnotro.R;

import com.calnelin.app.components.ComposeScreens;

import java.util.ArrayList;

import unnamed.A8;
import unnamed.Bh;
import unnamed.ComposableSingletons;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Cv0;
import unnamed.De;
import unnamed.ErrorUiState;
import unnamed.F80;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Jh0;
import unnamed.Jt0;
import unnamed.LoadingIndicator;
import unnamed.LoadingUiState;
import unnamed.Modifier;
import unnamed.PU;
import unnamed.PinChangeLambda;
import unnamed.Ql;
import unnamed.RetailerChangeLambda;
import unnamed.SignInClickLambda;
import unnamed.SignInUiState;
import unnamed.Sl;
import unnamed.St;
import unnamed.State;
import unnamed.SubmitClickLambda;
import unnamed.T00;
import unnamed.Unit;
import unnamed.WD0;
import unnamed.Wn;
import unnamed.Wo0;
import unnamed.XY;
import unnamed.Yn;
import unnamed.ay0;
import unnamed.cy0;
import unnamed.gX;
import unnamed.jv0;
import unnamed.ni0;
import unnamed.oi0;
import unnamed.pN;
import unnamed.rq;
import unnamed.tR;
import unnamed.uA0;
import unnamed.w6;
import unnamed.x6;
import unnamed.x90;
import unnamed.xO;
import unnamed.z6;
import unnamed.zJ;
import unnamed.zl;
import unnamed.zn0;

/**
 * Holds the values captured through the constructor. invoke reads $retailerId and $uiState on each
 * run and wraps the three callbacks in remembered handlers.
 */
public final class SignInContentBody implements Function2 {
    public final String $retailerId;
    public final T00 $modifier;
    public final SignInUiState $uiState;
    public final Function2 $onRetailerIdChange;
    public final Function2 $onSignInClick;
    public final Function1 $onSubmit;

    public SignInContentBody(String str, T00 modifierCompanion, SignInUiState signInUiState, Function2 function2, Function2 function22, Function1 function1) {
        this.$retailerId = str;
        this.$modifier = modifierCompanion;
        this.$uiState = signInUiState;
        this.$onRetailerIdChange = function2;
        this.$onSignInClick = function22;
        this.$onSubmit = function1;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composerArg = (Composer) arg0;
        ComposerImpl skipping;
        // When the low two change bits equal 2 and F() returns true, the body is bypassed through
        // W() and no state or node is touched.
        if ((((Number) arg1).intValue() & 3) == 2 && (skipping = (ComposerImpl) composerArg).F()) {
            skipping.W();
        } else {
            ComposerImpl composer2 = (ComposerImpl) composerArg;
            composer2.c0(1849434622);
            Object remembered = composer2.Q();
            Bh empty = Yn.a;
            String str2 = this.$retailerId;
            // The retailer-id state is seeded from $retailerId only while the slot is empty. Later
            // values of $retailerId do not reset it here; they reach the keyed effect below
            // instead.
            if (remembered == empty) {
                remembered = f.j(str2);
                composer2.n0(remembered);
            }
            State retailerId$delegate = (State) remembered;
            Object rememberedPin = pN.h(composer2, false, 1849434622);
            if (rememberedPin == empty) {
                // The PIN state starts as an empty string and then keeps its value across
                // recompositions, because the same state object is read back from the slot.
                rememberedPin = f.j("");
                composer2.n0(rememberedPin);
            }
            State password = (State) rememberedPin;
            composer2.q(false);
            uA0 retailerIdTextFieldState = ComposeScreens.rememberTextFieldState(composer2);
            composer2.c0(-1746271574);
            // The sync block is rebuilt when the incoming retailer id or the text field state
            // changes. xO.y also receives str2 as its key, so a new retailer id from outside
            // relaunches the block with the current state objects.
            boolean invalidate$iv = composer2.g(str2) | composer2.g(retailerIdTextFieldState);
            Object syncEffect = composer2.Q();
            if (invalidate$iv || syncEffect == empty) {
                syncEffect = new SignInContentKt$SignInContent$2$1$1(str2, retailerIdTextFieldState, retailerId$delegate, null);
                composer2.n0(syncEffect);
            }
            Function2 function2 = (Function2) syncEffect;
            composer2.q(false);
            xO.y(composer2, function2, str2);
            Modifier fullWidth = zn0.c($modifier, 1.0F);
            long backgroundColor = zl.f;
            float spacing = 16;
            Modifier cardModifier = St.w0(WD0.o(fullWidth, backgroundColor, Jh0.a(spacing)), 24, 28);
            De horizontalAlignment = zJ.t;
            Sl columnPolicy = Ql.a(A8.c, horizontalAlignment, composer2, 48);
            // The key hash is taken from the composer's T value at this point. The row below
            // repeats the same step, so each node records the hash current when it was emitted.
            int columnKeyHash = Long.hashCode(composer2.T);
            x90 localMap$iv = composer2.m();
            Modifier then$iv = b.c(composer2, cardModifier);
            Wn.j.getClass();
            Function0 constructor = d.b;
            // Column node: create it while inserting, otherwise reuse the existing one
            composer2.g0();
            if (composer2.S) {
                composer2.l(constructor);
            } else {
                composer2.q0();
            }
            // Measure policy, local map, key hash and modifier are written into the node just
            // emitted. The row below reuses the same setters with its own values.
            Function2 setMeasurePolicy = d.f;
            XY.u(composer2, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = d.e;
            XY.u(composer2, setLocalMap, localMap$iv);
            Integer columnKey = columnKeyHash;
            Function2 setKeyHash = d.g;
            XY.l(composer2, columnKey, setKeyHash);
            Function1 applyKeyHash = d.h_2;
            XY.q(composer2, applyKeyHash);
            Function2 setModifier = d.d;
            XY.u(composer2, setModifier, then$iv);
            T00 companion2 = T00.a;
            Modifier it$iv = zn0.c(companion2, 1.0F);
            String retailerIdLabel = gX.s(composer2, R.string.retailerId);
            String text2 = (String) retailerId$delegate.getValue();
            SignInUiState uiState$delegate = this.$uiState;
            // isLoading is passed to both text fields and the sign-in button, so a LoadingUiState
            // reaches all three at once.
            boolean isLoading = uiState$delegate instanceof LoadingUiState;
            composer2.c0(-1633490746);
            Object retailerIdChange = composer2.Q();
            // This handler is remembered without keys. It captures only the retailer-id and PIN
            // state objects, which keep their identity once stored, so it is built once.
            if (retailerIdChange == empty) {
                retailerIdChange = new RetailerChangeLambda(retailerId$delegate, password, 2);
                composer2.n0(retailerIdChange);
            }
            Function1 function1 = (Function1) retailerIdChange;
            composer2.q(false);
            Integer inputType = 5;
            Integer maxLength = 9;
            composer2.c0(-1633490746);
            boolean invalidate$iv3 = composer2.g(str2);
            Function2 onRetailerIdChange = this.$onRetailerIdChange;
            boolean invalidateRetailerId = invalidate$iv3 | composer2.i(onRetailerIdChange);
            Object remember$iv2 = composer2.Q();
            // Rebuilt when the retailer id or the onRetailerIdChange callback changes, so the
            // field's action handler holds the latest callback.
            if (invalidateRetailerId || remember$iv2 == empty) {
                remember$iv2 = new SignInContentKt$SignInContent$2$2$2$1(str2, onRetailerIdChange, null);
                composer2.n0(remember$iv2);
            }
            Function2 retailerIdAction = (Function2) remember$iv2;
            composer2.q(false);
            ComposeScreens.CustomTextField(it$iv, retailerIdLabel, text2, function1, inputType, maxLength, isLoading, false, null, null, null, retailerIdTextFieldState, retailerIdAction,
                    null, composer2, 12807174, 0, 40704);
            LoadingIndicator.spacer(composer2, zn0.e(companion2, spacing));
            Modifier it$iv2 = zn0.c(companion2, 1.0F);
            String str5 = gX.s(composer2, R.string.pin);
            String str6 = (String) password.getValue();
            F80 passwordVisualTransformation = new F80();
            composer2.c0(5004770);
            Object remember$iv3 = composer2.Q();
            if (remember$iv3 == empty) {
                // Like the retailer-id change handler, this one is built once, because its only
                // capture is the PIN state.
                remember$iv3 = new PinChangeLambda(password, 28);
                composer2.n0(remember$iv3);
            }
            Function1 onPinChange = (Function1) remember$iv3;
            composer2.q(false);
            // Compared with the retailer field, the PIN field passes null in the input-type
            // position and 4 where the other passes 9. It adds the visual transformation and
            // supplies no text field state or action handler.
            ComposeScreens.CustomTextField(it$iv2, str5, str6, onPinChange, null, 4, isLoading, false, passwordVisualTransformation, null, null, null, null, null,
                    composer2, 12782598, 0, 64784);
            LoadingIndicator.spacer(composer2, zn0.e(companion2, 4));
            Modifier rowModifier = zn0.c(companion2, 1.0F);
            oi0 rowPolicy = ni0.a(A8.b, zJ.p, composer2, 6);
            int rowKeyHash = Long.hashCode(composer2.T);
            x90 rowLocalMap = composer2.m();
            Modifier then$iv3 = b.c(composer2, rowModifier);
            composer2.g0();
            if (composer2.S) {
                composer2.l(constructor);
            } else {
                composer2.q0();
            }
            XY.u(composer2, setMeasurePolicy, rowPolicy);
            XY.u(composer2, setLocalMap, rowLocalMap);
            // rq.v replaces the separate key-hash calls used for the column and receives the same
            // setKeyHash and applyKeyHash functions.
            rq.v(rowKeyHash, composer2, setKeyHash, composer2, applyKeyHash);
            XY.u(composer2, setModifier, then$iv3);
            composer2.c0(-1633490746);
            Function1 onSubmit = this.$onSubmit;
            boolean invalidateSubmit = composer2.g(onSubmit);
            Object remember$iv4 = composer2.Q();
            // The submit handler is given the retailer-id state object rather than a copied
            // string, so anything it reads from it later is current. Only a new onSubmit rebuilds
            // it.
            if (invalidateSubmit || remember$iv4 == empty) {
                remember$iv4 = new SubmitClickLambda(onSubmit, retailerId$delegate, 5);
                composer2.n0(remember$iv4);
            }
            Function0 onSubmitClick = (Function0) remember$iv4;
            composer2.q(false);
            androidx.compose.material3.a.f(onSubmitClick, null, false, null, null, null, ComposableSingletons.textButtonContent, composer2, 805306368, 510);
            composer2.q(true);
            LoadingIndicator.spacer(composer2, zn0.e(companion2, 8));
            String str7 = gX.s(composer2, R.string.error_invalid_retailer_id);
            String it$iv3 = gX.s(composer2, R.string.signInButtonLabel);
            // Only an ErrorUiState sets the button's third argument. Any other state,
            // LoadingUiState included, leaves it false.
            boolean interactionSource$iv = uiState$delegate instanceof ErrorUiState;
            composer2.c0(-1224400529);
            // The keys are the text field state, the localized error message and the sign-in
            // callback. The retailer-id and PIN states it also captures keep their identity, so
            // they need no key.
            boolean invalidate$iv4 = composer2.g(retailerIdTextFieldState) | composer2.g(str7);
            Function2 onSignInClick = this.$onSignInClick;
            boolean invalidate$iv5 = invalidate$iv4 | composer2.g(onSignInClick);
            Object remember$iv5 = composer2.Q();
            if (invalidate$iv5 || remember$iv5 == empty) {
                SignInClickLambda signInClickLambda = new SignInClickLambda((Object) retailerIdTextFieldState, (Object) str7, (Object) onSignInClick,
                        (Object) retailerId$delegate, (Object) password, 3);
                composer2.n0(signInClickLambda);
                remember$iv5 = signInClickLambda;
            }
            Function0 onSignIn = (Function0) remember$iv5;
            composer2.q(false);
            LoadingIndicator.LoadingButton(null, it$iv3, interactionSource$iv, isLoading, onSignIn, composer2, 0, 1);
            LoadingIndicator.spacer(composer2, zn0.e(companion2, spacing));
            composer2.c0(535208701);
            x6 termsBuilder = new x6();
            StringBuilder termsText = termsBuilder.a;
            composer2.c0(535209569);
            // d() returns a value that c() takes back in the finally block. This keeps the call
            // pair matched even if the append throws.
            int prefixStyle = termsBuilder.d(new Wo0(tR.s, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                termsText.append(gX.s(composer2, R.string.termsPrefix));
            } finally {
                termsBuilder.c(prefixStyle);
            }
            composer2.q(false);
            composer2.c0(535215503);
            int linkStyle = termsBuilder.d(new Wo0(tR.f, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                // Link annotation covering the terms-of-use text appended below
                PU url = new PU("https://app.example/legal/terms-of-service", null, 6);
                // The range start is termsText.length() taken before the terms-of-use text is
                // appended, so it begins at that text's first character. With a 30-character
                // prefix, for example, it starts at 30.
                w6 linkRange = new w6(url, termsText.length(), 0, 12);
                ArrayList ranges = termsBuilder.b;
                ranges.add(linkRange);
                termsBuilder.c.add(linkRange);
                ranges.size();
                termsText.append(gX.s(composer2, R.string.termsOfUse));
                termsBuilder.b();
            } finally {
                termsBuilder.c(linkStyle);
            }
            composer2.q(false);
            z6 annotatedString = termsBuilder.e();
            composer2.q(false);
            Cv0 textStyle = ((ay0) composer2.k(cy0.a)).l;
            // The finished annotated string, including the link range, is drawn with the text
            // style read from cy0.a.
            jv0.c(annotatedString, null, 0L, 0L, 0L, new Jt0(3), 0L, 0, false, 0, 0, null, null, textStyle, composer2, 0);
            composer2.q(true);
        }
        return Unit.a;
    }
}
