/*
 * Abstract Hilt module that cannot be instantiated; its abstract binds method ties a
 * FingerprintCaptureViewModel to the type EB0.
 */
package com.calnelin.app.fingerprint;

import unnamed.EB0;

public abstract class FingerprintCaptureViewModel_HiltModules$BindsModule {
  private FingerprintCaptureViewModel_HiltModules$BindsModule() {
  }

  public abstract EB0 binds(FingerprintCaptureViewModel vm);
}
