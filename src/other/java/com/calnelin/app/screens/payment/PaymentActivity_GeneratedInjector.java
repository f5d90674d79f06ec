/*
 * Declares the single hook through which PaymentActivity receives its injected dependencies.
 */
package com.calnelin.app.screens.payment;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
