/*
 * Supplies SecurityManager objects for injection by combining three dependencies. The constructor
 * or create stores a provider for the Context, AntiTamper and SignatureVerifier; get resolves all
 * three and passes them to newInstance, which calls the SecurityManager constructor in that same
 * argument order.
 */
package com.melnotro.security;

import android.content.Context;

import unnamed.Provider;

public final class SecurityManager_Factory implements Provider<SecurityManager> {
  /**
   * Providers are stored instead of values, so every dependency is resolved only when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AntiTamper> antiTamperProvider;

  private final Provider<SignatureVerifier> signatureVerifierProvider;

  public SecurityManager_Factory(Provider<Context> contextProvider,
      Provider<AntiTamper> antiTamperProvider,
      Provider<SignatureVerifier> signatureVerifierProvider) {
    this.contextProvider = contextProvider;
    this.antiTamperProvider = antiTamperProvider;
    this.signatureVerifierProvider = signatureVerifierProvider;
  }

  @Override
  public SecurityManager get() {
    // Resolves the Context, then AntiTamper, then SignatureVerifier; each call yields a fresh
    // SecurityManager whose collaborators depend on their own providers' scoping.
    return newInstance(contextProvider.get(), antiTamperProvider.get(), signatureVerifierProvider.get());
  }

  public static SecurityManager_Factory create(Provider<Context> contextProvider,
      Provider<AntiTamper> antiTamperProvider,
      Provider<SignatureVerifier> signatureVerifierProvider) {
    return new SecurityManager_Factory(contextProvider, antiTamperProvider, signatureVerifierProvider);
  }

  /**
   * Usable directly when the caller already holds all three objects, bypassing the providers.
   */
  public static SecurityManager newInstance(Context context, AntiTamper antiTamper,
      SignatureVerifier signatureVerifier) {
    return new SecurityManager(context, antiTamper, signatureVerifier);
  }
}
