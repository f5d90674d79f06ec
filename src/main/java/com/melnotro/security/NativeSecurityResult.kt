/*
 * Holds the outcome of each native check and turns those flags into one risk level and a list of
 * readable messages; both methods read only the stored flags, so isSecure affects neither.
 */
package com.melnotro.security

/**
 * Result class for native security checks
 */
data class NativeSecurityResult(
    val isSecure: Boolean,
    val debuggerDetected: Boolean,
    val hookingFrameworkDetected: Boolean,
    val emulatorDetected: Boolean,
    val timingCheckPassed: Boolean,
    val integrityValid: Boolean
) {
    /**
     * The first matching branch wins, so a debugger with a failed integrity check still gives
     * CRITICAL.
     */
    fun getRiskLevel(): SecurityRisk = when {
        debuggerDetected || hookingFrameworkDetected -> SecurityRisk.CRITICAL
        !integrityValid || !timingCheckPassed -> SecurityRisk.HIGH
        emulatorDetected -> SecurityRisk.MEDIUM
        else -> SecurityRisk.LOW
    }
    
    fun getViolations(): List<String> = mutableListOf<String>().apply {
        if (debuggerDetected) add("Debugger detected")
        if (hookingFrameworkDetected) add("Hooking framework detected")
        if (emulatorDetected) add("Emulator detected")
        if (!timingCheckPassed) add("Timing check failed")
        if (!integrityValid) add("App integrity check failed")
    }
}
