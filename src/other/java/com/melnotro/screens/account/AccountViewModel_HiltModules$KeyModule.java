/*
 * Installed in ActivityRetainedComponent, adds AccountViewModel's key to the view model key set.
 * Only its presence counts, since provide always returns true.
 */
package com.melnotro.screens.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class AccountViewModel_HiltModules$KeyModule {
  private AccountViewModel_HiltModules$KeyModule() {
  }

  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
