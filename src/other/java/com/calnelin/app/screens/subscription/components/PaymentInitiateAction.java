/*
 * A no-argument action that starts a payment for the chosen plan. When a plan name is present and
 * the amount is positive, it logs a payment_initiated analytics event carrying the plan and
 * amount, and sets processing to true. It then launches a SubscriptionContentKt coroutine body in
 * the captured scope. That body receives the view model, the amount, and the plan selection,
 * payment status, error message, loading and processing states.
 */
package com.calnelin.app.screens.subscription.components;

import android.os.Bundle;

import com.calnelin.app.screens.subscription.SubscriptionViewModel;

import unnamed.Analytics;
import unnamed.ClassNameUtils;
import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.MutableState;
import unnamed.Unit;

public final class PaymentInitiateAction implements Function0 {
    public final String $planName;
    public final double $amount;
    public final CoroutineScope $scope;
    public final MutableState $processing;
    public final SubscriptionViewModel $viewModel;
    public final MutableState $planSelection;
    public final MutableState $paymentStatus;
    public final MutableState $errorMessage;
    public final MutableState $isLoading;

    public PaymentInitiateAction(String planName, double amount, CoroutineScope scope, MutableState processing, SubscriptionViewModel subscriptionViewModel, MutableState planSelection, MutableState paymentStatus, MutableState errorMessage, MutableState isLoading) {
        this.$planName = planName;
        this.$amount = amount;
        this.$scope = scope;
        this.$processing = processing;
        this.$viewModel = subscriptionViewModel;
        this.$planSelection = planSelection;
        this.$paymentStatus = paymentStatus;
        this.$errorMessage = errorMessage;
        this.$isLoading = isLoading;
    }

    @Override
    public final Object invoke() {
        String str = this.$planName;
        // A null plan or an amount that is not above zero (for example 0.0, -5.0 or NaN) makes
        // invoke a no-op: no event is logged, no state changes and nothing is launched.
        if (str != null && this.$amount > 0.0d) {
            Analytics.INSTANCE.getClass();
            Bundle bundle = new Bundle();
            // The event bundle holds exactly two entries: "plan" as a String and "amount" as a
            // double.
            bundle.putString("plan", str);
            bundle.putDouble("amount", this.$amount);
            Analytics.get().client.logEvent("payment_initiated", bundle);
            // Processing becomes true before the launch, so it is already set when the body
            // starts; the same state object is also passed to the body.
            this.$processing.setValue(Boolean.TRUE);
            ClassNameUtils.launch(this.$scope, null, null, new SubscriptionContentKt$SubscriptionContent$2$2$4$1$1(this.$viewModel, this.$amount, this.$planSelection, this.$paymentStatus, this.$errorMessage, this.$isLoading, this.$processing, null), 3);
        }
        return Unit.INSTANCE;
    }
}
