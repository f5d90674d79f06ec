/*
 * Declares an abstract binding that exposes MakeSaleViewModel as a ViewModel.
 */
package com.calnelin.app.screens.makeSale;

import unnamed.ViewModel;

public abstract class MakeSaleViewModel_HiltModules$BindsModule {
  private MakeSaleViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(MakeSaleViewModel vm);
}
