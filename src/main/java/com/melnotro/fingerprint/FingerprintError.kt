package com.melnotro.fingerprint

/**
 * An error the capture device reported; its message is the device's error text.
 */
open class FingerprintError(message: String) : Exception(message) {
    enum class Type { Device, Unknown }
}
