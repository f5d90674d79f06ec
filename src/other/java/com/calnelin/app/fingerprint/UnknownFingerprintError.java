/*
 * Checked exception that hands its single message string straight to Exception.
 */
package com.calnelin.app.fingerprint;

public final class UnknownFingerprintError extends Exception {
    public UnknownFingerprintError(String message) {
        super(message);
    }
}
