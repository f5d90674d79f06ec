/*
 * Maps GlobalViewModel into Hilt's view model map inside the ViewModelComponent, exposing it as a
 * ViewModelInstance through one abstract binding method.
 */
package com.melnotro.viewModels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

@InstallIn(ViewModelComponent.class)
public abstract class GlobalViewModel_HiltModules$BindsModule {
  private GlobalViewModel_HiltModules$BindsModule() {}

  @HiltViewModelMap
  public abstract ViewModelInstance binds(GlobalViewModel vm);
}
