/*
 * Contributes a constant true entry to HiltViewModelMap.KeySet in the ActivityRetainedComponent,
 * pairing with this package's binding module for GlobalViewModel.
 */
package com.melnotro.viewModels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class GlobalViewModel_HiltModules$KeyModule {
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true
        
        ;
  }

  private GlobalViewModel_HiltModules$KeyModule() {}
}
