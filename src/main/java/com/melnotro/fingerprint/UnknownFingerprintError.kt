/*
 * Failure of unknown cause; capture also wraps unexpected throwables in it.
 */
package com.melnotro.fingerprint

class UnknownFingerprintError(message: String) : Exception(message)
