/*
 * Declares an abstract binding that exposes ShopAreaRegistrationViewModel as a ViewModel, with a
 * private constructor.
 */
package com.calnelin.app.screens.shopAreaRegistration;

import unnamed.ViewModel;

public abstract class ShopAreaRegistrationViewModel_HiltModules$BindsModule {
  private ShopAreaRegistrationViewModel_HiltModules$BindsModule() {}

  public abstract ViewModel binds(
      ShopAreaRegistrationViewModel vm);
}
