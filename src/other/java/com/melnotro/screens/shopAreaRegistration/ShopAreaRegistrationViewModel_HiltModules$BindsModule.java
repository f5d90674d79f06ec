/*
 * Binds ShopAreaRegistrationViewModel into Hilt's view-model map within ViewModelComponent, so the
 * Hilt view-model factory can build it as a ViewModelInstance when a screen requests it.
 */
package com.melnotro.screens.shopAreaRegistration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

@InstallIn(ViewModelComponent.class)
public abstract class ShopAreaRegistrationViewModel_HiltModules$BindsModule {
  private ShopAreaRegistrationViewModel_HiltModules$BindsModule() {
  }

  @HiltViewModelMap
  public abstract ViewModelInstance binds(ShopAreaRegistrationViewModel vm);
}
