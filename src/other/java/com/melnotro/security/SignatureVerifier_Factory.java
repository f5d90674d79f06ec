/*
 * Supplies SignatureVerifier objects for injection: get reads a Context from the stored provider
 * and hands it to newInstance.
 */
package com.melnotro.security;

import android.content.Context;

import unnamed.Provider;

public final class SignatureVerifier_Factory implements Provider<SignatureVerifier> {
  /**
   * Kept as a provider so the Context is resolved at each get call rather than when the factory is
   * constructed.
   */
  private final Provider<Context> contextProvider;

  public SignatureVerifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignatureVerifier get() {
    // Each call builds a new SignatureVerifier, so callers never share one instance through this
    // factory.
    return newInstance(contextProvider.get());
  }

  public static SignatureVerifier_Factory create(Provider<Context> contextProvider) {
    return new SignatureVerifier_Factory(contextProvider);
  }

  public static SignatureVerifier newInstance(Context context) {
    return new SignatureVerifier(context);
  }
}
