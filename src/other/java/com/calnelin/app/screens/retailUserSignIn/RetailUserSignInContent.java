/*
 * Composable body that reads the current users state from userState and renders
 * RetailUserSignInScreenKt.RetailUsersContent with it. First it builds five callbacks, each a
 * reference to one RetailUserSignInViewModel method: select, sign in, clear selection, sign out
 * and refresh. Each is remembered in its own replace group, so the same object is reused across
 * recompositions while the view model instance stays the same. The groups are opened and closed in
 * a fixed order, which the composer relies on to match remembered values to their slots.
 */
package com.calnelin.app.screens.retailUserSignIn;

import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.EmptyMarker;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.MutableState;
import unnamed.Unit;
import unnamed.UsersUiState;

public final class RetailUserSignInContent implements Function2 {
    public final RetailUserSignInViewModel viewModel;
    public final MutableState userState;

    public RetailUserSignInContent(RetailUserSignInViewModel viewModel, MutableState userState) {
        this.viewModel = viewModel;
        this.userState = userState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // Skips the whole body when the low two change bits equal 2 and the composer allows
        // skipping. For example, a flag value of 2 with skipping on leaves the previous output
        // untouched.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            UsersUiState state = (UsersUiState) this.userState.getValue();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(5004770);
            RetailUserSignInViewModel model = this.viewModel;
            boolean selectChanged = composerImpl.changedInstance(model);
            Object select = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // A new reference is built only when the view model instance changed, or when the slot
            // still holds the EMPTY marker as on first composition; otherwise the reference
            // remembered on the previous pass is reused.
            if (selectChanged || select == empty) {
                // Wraps setSelectedRetailUser, whose descriptor shows it takes one long id, as a
                // one-argument Function1.
                RetailUserSignInScreenKt$RetailUserSignInScreen$3$1$1 selectReference = new RetailUserSignInScreenKt$RetailUserSignInScreen$3$1$1(1,
                        model, RetailUserSignInViewModel.class, "setSelectedRetailUser", "setSelectedRetailUser(J)V", 0);
                composerImpl.updateRememberedValue(selectReference);
                select = selectReference;
            }
            composerImpl.end(false);
            Function1 onUserSelected = (Function1) select;
            composerImpl.startReplaceGroup(5004770);
            boolean signInChanged = composerImpl.changedInstance(model);
            Object signIn = composerImpl.rememberedValue();
            if (signInChanged || signIn == empty) {
                // Three-argument reference to signInToDBT, which per its descriptor takes a long,
                // a boolean and a String and returns a coroutine Job.
                RetailUserSignInScreenKt$RetailUserSignInScreen$3$2$1 signInReference = new RetailUserSignInScreenKt$RetailUserSignInScreen$3$2$1(3,
                        model, RetailUserSignInViewModel.class, "signInToDBT",
                        "signInToDBT(JZLjava/lang/String;)Lkotlinx/coroutines/Job;", 8);
                composerImpl.updateRememberedValue(signInReference);
                signIn = signInReference;
            }
            Function3 onSignIn = (Function3) signIn;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(5004770);
            boolean resetChanged = composerImpl.changedInstance(model);
            Object reset = composerImpl.rememberedValue();
            if (resetChanged || reset == empty) {
                // Zero-argument reference that clears the current selection in the view model.
                RetailUserSignInScreenKt$RetailUserSignInScreen$3$3$1 resetReference = new RetailUserSignInScreenKt$RetailUserSignInScreen$3$3$1(0,
                        model, RetailUserSignInViewModel.class, "resetSelectedRetailUser", "resetSelectedRetailUser()V", 0);
                composerImpl.updateRememberedValue(resetReference);
                reset = resetReference;
            }
            composerImpl.end(false);
            Function0 onClearSelection = (Function0) reset;
            composerImpl.startReplaceGroup(5004770);
            boolean signOutChanged = composerImpl.changedInstance(model);
            Object signOut = composerImpl.rememberedValue();
            if (signOutChanged || signOut == empty) {
                // signOut and refresh both return a Job per their descriptors; here they are
                // exposed as plain zero-argument Function0 values.
                signOut = new RetailUserSignInScreenKt$RetailUserSignInScreen$3$4$1(0, model, RetailUserSignInViewModel.class,
                        "signOut", "signOut()Lkotlinx/coroutines/Job;", 8);
                composerImpl.updateRememberedValue(signOut);
            }
            Function0 onSignOut = (Function0) signOut;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(5004770);
            boolean refreshChanged = composerImpl.changedInstance(model);
            Object refresh = composerImpl.rememberedValue();
            if (refreshChanged || refresh == empty) {
                refresh = new RetailUserSignInScreenKt$RetailUserSignInScreen$3$5$1(0, model, RetailUserSignInViewModel.class,
                        "refresh", "refresh()Lkotlinx/coroutines/Job;", 8);
                composerImpl.updateRememberedValue(refresh);
            }
            Function0 onRefresh = (Function0) refresh;
            composerImpl.end(false);
            // The trailing 0 passes no change flags, so RetailUsersContent compares every argument
            // itself. Because the callbacks are the same remembered references, only a change in
            // state can stop it from skipping.
            RetailUserSignInScreenKt.RetailUsersContent(state, onUserSelected, onSignIn, onClearSelection, onSignOut, onRefresh, composerImpl, 0);
        }

        return Unit.INSTANCE;
    }

}
