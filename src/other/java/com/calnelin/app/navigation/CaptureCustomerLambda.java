/*
 * Draws the capture-customer destination by passing CaptureCustomerScreen two callbacks, both
 * built from the stored navController. Each callback is reused from one call to the next and is
 * rebuilt only when its changed check is true or the value read back by Q equals the Yn.a marker.
 * The method returns Ly0.a on both the skipped path and the drawn path.
 */
package com.calnelin.app.navigation;

import com.calnelin.app.screens.captureCustomer.CaptureCustomerScreenKt;

import unnamed.AuthCallback;
import unnamed.Bh;
import unnamed.Ly0;
import unnamed.Yn;
import unnamed.Zn;
import unnamed.ho;
import unnamed.iH;
import unnamed.mH;
import unnamed.n30;

public final class CaptureCustomerLambda implements mH {
    /**
     * The only input to both callbacks; a change reported for it forces each callback to be
     * rebuilt.
     */
    public final n30 navController;

    public CaptureCustomerLambda(n30 navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Zn composer = (Zn) composerObject;
        ho skippingComposer;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (ho) composer).F()) {
            skippingComposer.W();
        } else {
            ho composerImpl = (ho) composer;
            // Each c0(5004770) here is closed by a later q(false); keep these pairs in the same
            // order when adding steps.
            composerImpl.c0(5004770);
            n30 navController = this.navController;
            boolean changed = composerImpl.i(navController);
            Object referenceSlot = composerImpl.Q();
            Bh empty = Yn.a;
            // A new callback is built and handed to n0 only on a reported change or the empty
            // marker; otherwise the value returned by Q is reused as it is.
            if (changed || referenceSlot == empty) {
                referenceSlot = new HomeNavGraphKt$homeNavGraph$1$2$1$1$1(navController);
                composerImpl.n0(referenceSlot);
            }
            composerImpl.q(false);
            iH referenceAction = (iH) referenceSlot;
            composerImpl.c0(5004770);
            boolean resultChanged = composerImpl.i(navController);
            Object resultSlot = composerImpl.Q();
            if (resultChanged || resultSlot == empty) {
                // Variant 0 of AuthCallback, sharing the same navController as the first callback.
                resultSlot = new AuthCallback(navController, 0);
                composerImpl.n0(resultSlot);
            }
            mH resultAction = (mH) resultSlot;
            composerImpl.q(false);
            // The first callback comes first and the AuthCallback second; swapping them would swap
            // their roles in the screen.
            CaptureCustomerScreenKt.CaptureCustomerScreen(referenceAction, resultAction, null, composerImpl, 0);
        }
        return Ly0.a;
    }
}
