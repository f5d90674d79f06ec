/*
 * Holds a single static provider that always returns true, with a private constructor.
 */
package com.calnelin.app.screens.shopAreaRegistration;

public final class ShopAreaRegistrationViewModel_HiltModules$KeyModule {
  private ShopAreaRegistrationViewModel_HiltModules$KeyModule() {}

  public static boolean provide() {
    return true;
  }
}
