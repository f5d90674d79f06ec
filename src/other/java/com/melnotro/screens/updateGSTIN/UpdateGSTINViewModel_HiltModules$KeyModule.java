/*
 * Contributes a constant true entry to HiltViewModelMap.KeySet in the ActivityRetainedComponent,
 * pairing with this package's binding module for UpdateGSTINViewModel.
 */
package com.melnotro.screens.updateGSTIN;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class UpdateGSTINViewModel_HiltModules$KeyModule {
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true
        
        ;
  }

  private UpdateGSTINViewModel_HiltModules$KeyModule() {}
}
