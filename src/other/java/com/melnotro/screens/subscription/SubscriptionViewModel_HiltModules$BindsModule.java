/*
 * Binds SubscriptionViewModel into Hilt's view-model map within ViewModelComponent, so the Hilt
 * view-model factory can build it as a ViewModelInstance when a screen requests it.
 */
package com.melnotro.screens.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

@InstallIn(ViewModelComponent.class)
public abstract class SubscriptionViewModel_HiltModules$BindsModule {
  private SubscriptionViewModel_HiltModules$BindsModule() {
  }

  @HiltViewModelMap
  public abstract ViewModelInstance binds(SubscriptionViewModel vm);
}
