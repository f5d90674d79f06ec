/*
 * Supplies NativeSecurity objects for injection: get reads a Context from the stored provider and
 * hands it to newInstance.
 */
package com.melnotro.security;

import android.content.Context;

import unnamed.Provider;

public final class NativeSecurity_Factory implements Provider<NativeSecurity> {
  /**
   * Kept as a provider so the Context is resolved at each get call rather than when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public NativeSecurity_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeSecurity get() {
    // Each call builds a new NativeSecurity, so this factory never shares one instance between
    // callers.
    return newInstance(contextProvider.get());
  }

  public static NativeSecurity_Factory create(Provider<Context> contextProvider) {
    return new NativeSecurity_Factory(contextProvider);
  }

  public static NativeSecurity newInstance(Context context) {
    return new NativeSecurity(context);
  }
}
