package com.melnotro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

/**
 * Adds MelnoTroViewModel to the view model map in ViewModelComponent. The private constructor
 * blocks outside subclasses.
 */
@InstallIn(ViewModelComponent.class)
public abstract class MelnoTroViewModel_HiltModules$BindsModule {
  private MelnoTroViewModel_HiltModules$BindsModule() {
  }

  @HiltViewModelMap
  public abstract ViewModelInstance binds(MelnoTroViewModel vm);
}
