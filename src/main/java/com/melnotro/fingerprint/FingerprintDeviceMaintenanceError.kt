/*
 * Signals that the reader needs maintenance; capture shows DeviceMaintenanceDialog instead of
 * calling back.
 */
package com.melnotro.fingerprint

class FingerprintDeviceMaintenanceError(message: String) : Exception(message)
