/*
 * Declares an abstract method that exposes UpdateGSTINViewModel as a ViewModel; the class cannot
 * be instantiated.
 */
package com.calnelin.app.screens.updateGSTIN;

import unnamed.ViewModel;

public abstract class UpdateGSTINViewModel_HiltModules$BindsModule {
  private UpdateGSTINViewModel_HiltModules$BindsModule() {}

  public abstract ViewModel binds(UpdateGSTINViewModel vm);
}
