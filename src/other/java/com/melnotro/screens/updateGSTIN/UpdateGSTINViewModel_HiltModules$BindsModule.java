/*
 * Maps UpdateGSTINViewModel into Hilt's view model map inside the ViewModelComponent, exposing it
 * as a ViewModelInstance through a single abstract binding method.
 */
package com.melnotro.screens.updateGSTIN;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

@InstallIn(ViewModelComponent.class)
public abstract class UpdateGSTINViewModel_HiltModules$BindsModule {
  private UpdateGSTINViewModel_HiltModules$BindsModule() {}

  @HiltViewModelMap
  public abstract ViewModelInstance binds(UpdateGSTINViewModel vm);
}
