/*
 * Hilt entry point in ActivityComponent whose single method injects PaymentActivity's
 * dependencies; OriginatingElement links this generated interface back to PaymentActivity.
 */
package com.melnotro.screens.payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PaymentActivity.class)
@GeneratedEntryPoint
public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
