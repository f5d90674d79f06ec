/*
 * Installed in ViewModelComponent, adds FingerprintCaptureViewModel to Hilt's view model map
 * through an abstract binding. The private constructor blocks outside subclasses.
 */
package com.melnotro.fingerprint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

@InstallIn(ViewModelComponent.class)
public abstract class FingerprintCaptureViewModel_HiltModules$BindsModule {
  private FingerprintCaptureViewModel_HiltModules$BindsModule() {
  }

  @HiltViewModelMap
  public abstract ViewModelInstance binds(FingerprintCaptureViewModel vm);
}
