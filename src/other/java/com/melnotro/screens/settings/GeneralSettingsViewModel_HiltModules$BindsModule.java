/*
 * Binds GeneralSettingsViewModel into Hilt's view-model map within ViewModelComponent, so the Hilt
 * view-model factory can build it as a ViewModelInstance when a screen requests it.
 */
package com.melnotro.screens.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

@InstallIn(ViewModelComponent.class)
public abstract class GeneralSettingsViewModel_HiltModules$BindsModule {
  private GeneralSettingsViewModel_HiltModules$BindsModule() {
  }

  @HiltViewModelMap
  public abstract ViewModelInstance binds(GeneralSettingsViewModel vm);
}
