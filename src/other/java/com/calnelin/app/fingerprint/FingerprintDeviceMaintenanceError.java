/*
 * Checked exception whose only data is the message passed to its Exception superclass.
 */
package com.calnelin.app.fingerprint;

public final class FingerprintDeviceMaintenanceError extends Exception {
    public FingerprintDeviceMaintenanceError(String message) {
        super(message);
    }
}
