package com.melnotro.security

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Native Security Interface for DBT Mobile App
 * 
 * This class provides a wrapper around native C++ security functions.
 */
@Singleton
class NativeSecurity @Inject constructor(
    @ApplicationContext private val context: Context
) {
    
    companion object {
        private const val TAG = "NativeSecurity"
        
        // Obfuscated string indices
        const val STRING_TEST = 0
        const val STRING_BROWN = 1
        
        // Load the native security library; failures are ignored
        init {
            try {
                System.loadLibrary("security_native")
            } catch (e: UnsatisfiedLinkError) {
            }
        }
    }
    
    /**
     * Initialize native security features
     */
    fun initializeNativeSecurity(enabled: Boolean = true) {
        try {
            initializeSecurity(enabled)
        } catch (e: UnsatisfiedLinkError) {
            // Graceful fallback if native methods are not available
        }
    }
    
    /**
     * Perform comprehensive native security checks
     */
    fun performNativeSecurityChecks(): NativeSecurityResult {
        return try {
            val debuggerDetected = detectDebugger()
            val hookingFrameworkDetected = detectHookingFramework()
            val emulatorDetected = detectEmulator()
            val timingCheckPassed = performTimingCheck()
            val apkPath = context.applicationInfo.sourceDir
            val integrityValid = verifyAppIntegrity(apkPath)
            
            val isSecure = !debuggerDetected && 
                          !hookingFrameworkDetected && 
                          timingCheckPassed && 
                          integrityValid
            
            NativeSecurityResult(
                isSecure = isSecure,
                debuggerDetected = debuggerDetected,
                hookingFrameworkDetected = hookingFrameworkDetected,
                emulatorDetected = emulatorDetected,
                timingCheckPassed = timingCheckPassed,
                integrityValid = integrityValid
            )
        } catch (e: UnsatisfiedLinkError) {
            // Graceful fallback if native methods are not available
            NativeSecurityResult(
                isSecure = true, // Assume secure if native methods fail
                debuggerDetected = false,
                hookingFrameworkDetected = false,
                emulatorDetected = false,
                timingCheckPassed = true,
                integrityValid = true
            )
        } catch (e: Exception) {
            // Other exceptions
            NativeSecurityResult(
                isSecure = false, // Assume insecure if checks fail unexpectedly
                debuggerDetected = false,
                hookingFrameworkDetected = false,
                emulatorDetected = false,
                timingCheckPassed = false,
                integrityValid = false
            )
        }
    }
    
    /**
     * Get obfuscated string from native layer
     */
    fun getSecureString(index: Int): String {
        return try {
            getObfuscatedString(index)
        } catch (e: UnsatisfiedLinkError) {
            "" // The same fallback when the native library did not load
        } catch (e: Exception) {
            // Return empty string if native method fails
            ""
        }
    }
    
    /**
     * Generate security token using native layer
     */
    fun generateToken(): ByteArray {
        return try {
            generateSecurityToken()
        } catch (e: UnsatisfiedLinkError) {
            ByteArray(32) // The same fallback when the native library did not load
        } catch (e: Exception) {
            ByteArray(32) // Return zeros as fallback
        }
    }
    
    /**
     * Quick security check for real-time monitoring
     */
    fun performQuickNativeCheck(): Boolean {
        return try {
            val debuggerDetected = detectDebugger()
            val timingOk = performTimingCheck()
            !debuggerDetected && timingOk
        } catch (e: UnsatisfiedLinkError) {
            true // Graceful fallback if native methods are not available, as in the full check
        } catch (e: Exception) {
            false // Assume insecure if checks fail unexpectedly, as in the full check
        }
    }
    
    /**
     * Native security functions
     */
    private external fun initializeSecurity(enable: Boolean)
    private external fun detectDebugger(): Boolean
    private external fun detectHookingFramework(): Boolean
    private external fun detectEmulator(): Boolean
    private external fun performTimingCheck(): Boolean
    private external fun verifyAppIntegrity(apkPath: String): Boolean
    private external fun getObfuscatedString(index: Int): String
    private external fun generateSecurityToken(): ByteArray
    
    /**
     * Check if native security library is available
     */
    fun isNativeSecurityAvailable(): Boolean {
        return try {
            // Try calling a simple native method to test availability
            performTimingCheck()
            true
        } catch (e: UnsatisfiedLinkError) {
            false
        } catch (e: Exception) {
            false
        }
    }
}
