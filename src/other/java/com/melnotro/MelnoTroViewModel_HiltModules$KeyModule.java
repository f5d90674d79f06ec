package com.melnotro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class MelnoTroViewModel_HiltModules$KeyModule {
  private MelnoTroViewModel_HiltModules$KeyModule() {
  }

  /**
   * Registers the MelnoTroViewModel key in ActivityRetainedComponent. Only its presence counts,
   * since provide always returns true.
   */
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
