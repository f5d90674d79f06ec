/*
 * Supplies the content lambda for the sign-in screen. b reads the current ui state and last
 * retailer id from the two State holders, builds two remembered callbacks, and passes them with
 * onNavigate to SignInContentKt.SignInContent. The sign-in callback captures both the density and
 * the view model, so a change in either rebuilds it. The retailer-id callback captures only the
 * view model.
 */
package com.calnelin.app.screens.signIn;

import unnamed.Bh;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.DispatchLambda;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Ho0;
import unnamed.SignInContentKt;
import unnamed.SignInUiState;
import unnamed.State;
import unnamed.Unit;
import unnamed.Yn;
import unnamed.pH;

/**
 * Every field is set once in the constructor. uiState and lastRetailerId are read again on each b
 * call, so the content gets their values as of that call.
 */
public final class SignInScreenContent implements pH {
    public final Function1 onNavigate;
    public final Ho0 density;
    public final SignInViewModel viewModel;
    public final State uiState;
    public final State lastRetailerId;

    public SignInScreenContent(Function1 onNavigate, Ho0 density,
                               SignInViewModel viewModel,
                               State uiState, State lastRetailerId) {
        this.onNavigate = onNavigate;
        this.density = density;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.lastRetailerId = lastRetailerId;
    }

    @Override
    public final Object b(Object scope, Object p1, Object changed) {
        Composer c = (Composer) p1;
        ComposerImpl skipping;
        // When the change flags masked with 0x11 equal 16 and F() on the composer returns true,
        // the body is bypassed after W(). Unit.a is still returned.
        if ((((Number) changed).intValue() & 0x11) == 16 && (skipping = (ComposerImpl) c).F()) {
            skipping.W();
        } else {
            // The State reads sit inside the else branch, so they happen only when the body
            // actually runs.
            SignInUiState uiStateValue = (SignInUiState) uiState.getValue();
            String lastRetailerIdValue = (String) lastRetailerId.getValue();
            ComposerImpl composer = (ComposerImpl) c;
            composer.c0(-1633490746);
            Ho0 density = this.density;
            boolean densityChanged = composer.g(density);
            SignInViewModel viewModel = this.viewModel;
            boolean invalid = densityChanged | composer.i(viewModel);
            // Q() returns the stored slot value. Yn.a in that slot means nothing has been stored
            // yet, so the first run always builds the callback.
            Object signInAction = composer.Q();
            Bh empty = Yn.a;
            // Remembered callbacks are rebuilt only when their captured values change
            if (invalid || signInAction == empty) {
                signInAction = new DispatchLambda(24, density, viewModel);
                composer.n0(signInAction);
            }
            Function2 onSignIn = (Function2) signInAction;
            composer.q(false);
            composer.c0(5004770);
            boolean viewModelChanged = composer.i(viewModel);
            Object retailerIdAction = composer.Q();
            // Only the view model is checked because it is the only captured value here. The null
            // passed to the constructor is not a tracked input.
            if (viewModelChanged || retailerIdAction == empty) {
                retailerIdAction = new SignInScreenKt$SignInScreen$4$2$1(viewModel, null);
                composer.n0(retailerIdAction);
            }
            Function2 onRetailerIdChange = (Function2) retailerIdAction;
            composer.q(false);
            SignInContentKt.SignInContent(uiStateValue, lastRetailerIdValue, onNavigate, onSignIn, onRetailerIdChange, null, composer, 0);
        }
        return Unit.a;
    }
}
