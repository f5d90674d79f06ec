/*
 * Supplies the body of the update-PIN scaffold. It pads T00.a with the given content padding,
 * reads the view model's current UpdatePinUiState, and hands both to UpdatePinForm. Along with
 * them it passes a callback object that refers to the view model's updatePin(String, String)
 * method, which returns a Job.
 */
package com.calnelin.app.screens.updatepin;

import unnamed.Ly0;
import unnamed.O70;
import unnamed.St;
import unnamed.T00;
import unnamed.UpdatePinUiState;
import unnamed.W00;
import unnamed.Yn;
import unnamed.Zn;
import unnamed.ho;
import unnamed.mH;
import unnamed.pH;

public final class UpdatePinContentLambda implements pH {
    public final UpdatePinViewModel viewModel;

    @Override
    public final Object b(Object padding, Object composerArg, Object changedArg) {
        O70 contentPadding = (O70) padding;
        Zn composer = (Zn) composerArg;
        int changed = ((Number) changedArg).intValue();
        ho skippingComposer;
        // When bits 1 and 2 of changed are zero, g(contentPadding) adds either 4 or 2. Skipping
        // requires the result masked with 0x13 to equal 18, and F() to return true. For example,
        // changed 16 with g false gives 18.
        if ((((changed & 6) == 0 ? changed | (((ho) composer).g(contentPadding) ? 4 : 2) : changed) & 0x13) == 18
                && (skippingComposer = (ho) composer).F()) {
            skippingComposer.W();
        } else {
            W00 modifier = St.u0(T00.a, contentPadding);
            UpdatePinViewModel updatePinViewModel = viewModel;
            UpdatePinUiState uiState = updatePinViewModel.getUiState();
            ho composerImpl = (ho) composer;
            composerImpl.c0(5004770);
            boolean modelChanged = composerImpl.i(updatePinViewModel);
            Object rememberedValue = composerImpl.Q();
            // The updatePin reference object is rebuilt when i(viewModel) is true, so a different
            // view model instance gets a fresh callback.
            if (modelChanged || rememberedValue == Yn.a) {
                UpdatePinScreenKt$UpdatePinScreen$3$1$1 updatePin = new UpdatePinScreenKt$UpdatePinScreen$3$1$1(2,
                        updatePinViewModel, UpdatePinViewModel.class, "updatePin",
                        "updatePin(Ljava/lang/String;Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
                composerImpl.n0(updatePin);
                rememberedValue = updatePin;
            }
            mH onUpdatePin = (mH) rememberedValue;
            composerImpl.q(false);
            UpdatePinScreenKt.UpdatePinForm(modifier, uiState, onUpdatePin, composerImpl, 0);
        }
        return Ly0.a;
    }

    public UpdatePinContentLambda(UpdatePinViewModel updatePinViewModel) {
        viewModel = updatePinViewModel;
    }
}
