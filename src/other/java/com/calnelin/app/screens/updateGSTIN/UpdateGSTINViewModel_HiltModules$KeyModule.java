/*
 * Offers a static provide method that always returns true; the class cannot be instantiated.
 */
package com.calnelin.app.screens.updateGSTIN;

public final class UpdateGSTINViewModel_HiltModules$KeyModule {
  private UpdateGSTINViewModel_HiltModules$KeyModule() {}

  public static boolean provide() {
    return true;
  }
}
