/*
 * Holds one static provider that always returns true; its constructor is private.
 */
package com.calnelin.app.components;

public final class BuyerInfoViewModel_HiltModules$KeyModule {
  private BuyerInfoViewModel_HiltModules$KeyModule() {}

  public static boolean provide() {
    return true;
  }
}
