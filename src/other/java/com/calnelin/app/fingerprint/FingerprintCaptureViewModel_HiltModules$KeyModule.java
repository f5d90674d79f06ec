/*
 * Holder that cannot be instantiated; its static provide method returns true on every call.
 */
package com.calnelin.app.fingerprint;

public final class FingerprintCaptureViewModel_HiltModules$KeyModule {
  private FingerprintCaptureViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
