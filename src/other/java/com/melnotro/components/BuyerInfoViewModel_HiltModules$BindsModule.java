/*
 * Installed in ViewModelComponent, adds BuyerInfoViewModel to Hilt's view model map through an
 * abstract binding. The private constructor blocks outside subclasses.
 */
package com.melnotro.components;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

@InstallIn(ViewModelComponent.class)
public abstract class BuyerInfoViewModel_HiltModules$BindsModule {
  private BuyerInfoViewModel_HiltModules$BindsModule() {
  }

  @HiltViewModelMap
  public abstract ViewModelInstance binds(BuyerInfoViewModel vm);
}
