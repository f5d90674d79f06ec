/*
 * Supplies AntiTamper objects for injection: get reads a Context from the stored provider and
 * hands it to newInstance.
 */
package com.melnotro.security;

import android.content.Context;

import unnamed.Provider;

public final class AntiTamper_Factory implements Provider<AntiTamper> {
  /**
   * Kept as a provider so the Context is resolved at each get call, not at construction.
   */
  private final Provider<Context> contextProvider;

  public AntiTamper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AntiTamper get() {
    // Each call builds a new AntiTamper, so callers never share one instance through this factory.
    return newInstance(contextProvider.get());
  }

  public static AntiTamper_Factory create(Provider<Context> contextProvider) {
    return new AntiTamper_Factory(contextProvider);
  }

  public static AntiTamper newInstance(Context context) {
    return new AntiTamper(context);
  }
}
