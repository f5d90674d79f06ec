/*
 * Holds one static provider that always returns true; it cannot be instantiated.
 */
package com.calnelin.app.screens.makeSale;

public final class MakeSaleViewModel_HiltModules$KeyModule {
  private MakeSaleViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
