/*
 * Declares one abstract binding from BuyerInfoViewModel to ViewModel, with a private constructor.
 */
package com.calnelin.app.components;

import unnamed.ViewModel;

public abstract class BuyerInfoViewModel_HiltModules$BindsModule {
  private BuyerInfoViewModel_HiltModules$BindsModule() {}

  public abstract ViewModel binds(BuyerInfoViewModel vm);
}
