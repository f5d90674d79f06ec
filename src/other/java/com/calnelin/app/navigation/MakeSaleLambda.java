/*
 * Draws the make-sale destination by building two navigation callbacks from navController, using
 * the same build-or-reuse rule on the Yn.a marker as the other navigation lambdas. It then passes
 * those callbacks together with the buyer data held in buyerDetails. On every call that is not
 * skipped, the buyer's auth data is decoded from buyerDetails.buyerAuthJson by NavJson.json with
 * the BuyerAuthResponseBody serializer. The method returns Ly0.a on both the skipped path and the
 * drawn path.
 */
package com.calnelin.app.navigation;

import com.calnelin.app.models.BuyerAuthResponseBody;
import com.calnelin.app.screens.makeSale.MakeSaleScreenKt;

import unnamed.Bh;
import unnamed.Ly0;
import unnamed.NavCallbackAdapter;
import unnamed.NavJson;
import unnamed.NavViewModel;
import unnamed.Yn;
import unnamed.Zn;
import unnamed.ho;
import unnamed.iH;
import unnamed.mH;
import unnamed.n30;
import unnamed.yP;

public final class MakeSaleLambda implements mH {
    public final n30 navController;
    /**
     * Supplies buyerId, buyerAuthJson and saleOptions; they are read fresh on each call that is
     * not skipped and are not kept in slots.
     */
    public final NavViewModel buyerDetails;

    public MakeSaleLambda(n30 navController, NavViewModel buyerDetails) {
        this.navController = navController;
        this.buyerDetails = buyerDetails;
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
            composerImpl.c0(5004770);
            n30 navController = this.navController;
            boolean changed = composerImpl.i(navController);
            Object referenceSlot = composerImpl.Q();
            Bh empty = Yn.a;
            if (changed || referenceSlot == empty) {
                // Built only when navController reports a change or Q returns the empty marker;
                // otherwise the earlier instance is reused.
                referenceSlot = new HomeNavGraphKt$homeNavGraph$1$3$1$1$1(navController);
                composerImpl.n0(referenceSlot);
            }
            composerImpl.q(false);
            iH referenceAction = (iH) referenceSlot;
            composerImpl.c0(5004770);
            boolean callbackChanged = composerImpl.i(navController);
            Object callbackSlot = composerImpl.Q();
            if (callbackChanged || callbackSlot == empty) {
                // Variant 20 of NavCallbackAdapter, the same adapter type that HomeNavGraphLambda
                // uses with other variant numbers.
                callbackSlot = new NavCallbackAdapter(navController, 20);
                composerImpl.n0(callbackSlot);
            }
            iH callbackAction = (iH) callbackSlot;
            composerImpl.q(false);
            NavViewModel buyerDetails = this.buyerDetails;
            String buyerId = buyerDetails.buyerId;
            // Unlike the callbacks, the decoded body is not stored through n0, so decoding runs
            // again on every drawn call.
            yP json = NavJson.json;
            // The buyer's auth response travels through navigation as JSON
            MakeSaleScreenKt.MakeSaleScreen(referenceAction, callbackAction, buyerId,
                    (BuyerAuthResponseBody) json.a(BuyerAuthResponseBody.Companion.serializer(), buyerDetails.buyerAuthJson),
                    buyerDetails.saleOptions, null, null, composerImpl, 0);
        }
        return Ly0.a;
    }
}
