/*
 * Installed in ActivityRetainedComponent, adds FingerprintCaptureViewModel's key to the view model
 * key set. Only its presence counts, since provide always returns true.
 */
package com.melnotro.fingerprint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class FingerprintCaptureViewModel_HiltModules$KeyModule {
  private FingerprintCaptureViewModel_HiltModules$KeyModule() {
  }

  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
