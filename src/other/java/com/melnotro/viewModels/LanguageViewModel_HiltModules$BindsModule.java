/*
 * Maps LanguageViewModel into Hilt's view model map inside the ViewModelComponent, exposing it as
 * a ViewModelInstance through one abstract binding method.
 */
package com.melnotro.viewModels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

@InstallIn(ViewModelComponent.class)
public abstract class LanguageViewModel_HiltModules$BindsModule {
  private LanguageViewModel_HiltModules$BindsModule() {}

  @HiltViewModelMap
  public abstract ViewModelInstance binds(LanguageViewModel vm);
}
