/*
 * Composes the change-PIN body unless the changed bits allow it to skip. When it does compose, it
 * reads the current UI state and binds four ChangePINViewModel methods (sendOTP, verifyOTP,
 * cancelOTP and signOut) as function references. Each reference is cached in its own replace group
 * and rebuilt only when the view-model instance changes. The four references are passed with the
 * retailer id, edit flag, mobile number and back handler to ChangePINContentKt.ChangePINContent.
 */
package com.calnelin.app.screens.changePIN;

import com.calnelin.app.screens.changePIN.components.ChangePINContentKt;

import unnamed.ComposableContent;
import unnamed.ChangePINUiState;
import unnamed.ComposeScopeRef;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.SuspendFunction2;
import unnamed.Unit;

/**
 * Renders the change-PIN screen body — binds the OTP/PIN handlers from the view model
 * into [ChangePINContent].
 */
public final class ChangePINContent implements ComposableContent {
    /**
     * Both ids are boxed and may be null; they are passed through to the content as they are.
     */
    public final Long retailerId;
    public final boolean isEditMode;
    public final Long mobileNo;
    public final Function0<Unit> onBack;
    public final ChangePINViewModel viewModel;
    /**
     * Read on each composition that is not skipped, so the content sees the latest UI state.
     */
    public final MutableState<ChangePINUiState> uiState;

    /** Stores the navigation args, back handler and view-model needed to compose the change-PIN form. */
    public ChangePINContent(ChangePINViewModel viewModel, Long retailerId, boolean isEditMode, Long mobileNo, Function0<Unit> onBack, MutableState<ChangePINUiState> uiState) {
        this.viewModel = viewModel;
        this.retailerId =retailerId;
        this.isEditMode =isEditMode;
        this.mobileNo =mobileNo;
        this.onBack =onBack;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ComposeScopeRef innerPadding = (ComposeScopeRef) scopeArg;
        Composer column = (Composer) composerArg;
        // Mask 0x11 keeps the bits 1 and 16, and only the value 0x10 with a skipping composer
        // skips. For example, changedArg 0x10 may skip, while 0x11 always composes.
        if ((((Number) changedArg).intValue() & 0x11) != 0x10 || !((ComposerImpl) column).isSkipping()) {
            ChangePINViewModel vm = viewModel;

            ChangePINUiState currentUiState = uiState.getValue();
            ComposerImpl composer = (ComposerImpl) column;

            // The same remember pattern is used four times. The stored reference is reused unless
            // vm is a different instance or nothing is stored yet (the ComposerEmpty sentinel),
            // which keeps the function objects stable across recompositions.
            composer.startReplaceGroup(5004770);
            boolean invalidated = composer.changedInstance(vm);
            Object rememberSendOTP = composer.rememberedValue();
            MultiValueHolder multiValueHolder = ComposerEmpty.INSTANCE;

            if (invalidated || rememberSendOTP == multiValueHolder) {
                // sendOTP takes the retailer id as a long, so it is bound with arity 1 and used as
                // a one-argument function.
                ChangePINScreenKt$ChangePINScreen$5$1$1
                callableReference = new ChangePINScreenKt$ChangePINScreen$5$1$1(1, vm, ChangePINViewModel.class, "sendOTP",
                        "sendOTP(J)Lkotlinx/coroutines/Job;", 8);
                composer.updateRememberedValue(callableReference);
                rememberSendOTP = callableReference;
            }
            Function1<Object, Unit> sendOTP = (Function1<Object, Unit>) rememberSendOTP;
            composer.endReplaceGroup(false);

            composer.startReplaceGroup(5004770);
            boolean invalidated2 = composer.changedInstance(vm);
            Object verifyRef = composer.rememberedValue();
            if (invalidated2 || verifyRef == multiValueHolder) {
                // verifyOTP takes a long and a string, so it is bound with arity 2 and used as a
                // two-argument function.
                ChangePINScreenKt$ChangePINScreen$5$2$1
                verifyReference =
                        new ChangePINScreenKt$ChangePINScreen$5$2$1(2, vm, ChangePINViewModel.class, "verifyOTP", "verifyOTP(JLjava/lang/String;)Lkotlinx/coroutines/Job;", 8);
                composer.updateRememberedValue(verifyReference);
                verifyRef = verifyReference;
            }
            SuspendFunction2 verifyOTP = (SuspendFunction2) verifyRef;
            composer.endReplaceGroup(false);

            composer.startReplaceGroup(5004770);
            boolean invalidated3 = composer.changedInstance(vm);
            Object cancelRef = composer.rememberedValue();
            if (invalidated3 || cancelRef == multiValueHolder) {
                // cancelOTP here and signOut below take no arguments and are bound with arity 0.
                ChangePINScreenKt$ChangePINScreen$5$3$1
                cancelReference = new ChangePINScreenKt$ChangePINScreen$5$3$1(0, vm, ChangePINViewModel.class, "cancelOTP", "cancelOTP()V", 0);
                composer.updateRememberedValue(cancelReference);
                cancelRef = cancelReference;
            }
            Function0<Unit> cancelOTP = (Function0<Unit>) cancelRef;
            composer.endReplaceGroup(false);

            composer.startReplaceGroup(5004770);
            boolean invalidated4 = composer.changedInstance(vm);
            Object rememberedValue4 = composer.rememberedValue();

            if (invalidated4 || rememberedValue4 == multiValueHolder) {
                ChangePINScreenKt$ChangePINScreen$5$4$1 callableReference4 = new ChangePINScreenKt$ChangePINScreen$5$4$1(0, vm, ChangePINViewModel.class, "signOut", "signOut()Lkotlinx/coroutines/Job;", 8);
                composer.updateRememberedValue(callableReference4);
                rememberedValue4 = callableReference4;
            }

            Function0<Unit> signOut = (Function0<Unit>) rememberedValue4;

            composer.endReplaceGroup(false);
            ChangePINContentKt.ChangePINContent(currentUiState, retailerId, isEditMode, mobileNo, sendOTP, verifyOTP, cancelOTP, signOut, onBack, null, column, 0);
        } else {
            ((ComposerImpl) column).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
