/*
 * Offers a static provide method that always returns true; the class cannot be instantiated.
 */
package com.calnelin.app.screens.subscription;

public final class SubscriptionViewModel_HiltModules$KeyModule {
  private SubscriptionViewModel_HiltModules$KeyModule() {}

  public static boolean provide() {
    return true;
  }
}
