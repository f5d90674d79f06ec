package com.melnotro.security

import android.util.Base64

/**
 * Obfuscated strings to prevent reverse engineering
 */
object ObfuscatedStrings {
    
    // These strings are Base64 encoded
    val FIREBASE_URL: String = "aHR0cHM6Ly9maXJlYmFzZWdvb2dsZWFwaXMuY29t"

    val ROOT_DETECTION: String = "cm9vdA=="
    val DEBUG_DETECTION: String = "ZGVidWc="
    val FRIDA_DETECTION: String = "ZnJpZGE="
    val XPOSED_DETECTION: String = "eHBvc2Vk"
    
    // Obfuscated security messages using StringObfuscator
    val SECURITY_VIOLATION: String = StringObfuscator.obfuscateSimple("Security violation detected")
    val TAMPER_DETECTED: String = StringObfuscator.obfuscateSimple("App tampering detected")
    val DEBUG_DETECTED: String = StringObfuscator.obfuscateSimple("Debugging detected")
    val ROOT_DETECTED: String = StringObfuscator.obfuscateSimple("Root access detected")
    
    // API endpoint and check key, obfuscated with StringObfuscator
    val DBT_API_BASE: String = StringObfuscator.obfuscateSimple("https://api.example")
    val INTEGRITY_CHECK: String = StringObfuscator.obfuscateSimple("integrity_check")
    
    /**
     * Decode obfuscated strings at runtime
     */
    fun getDeobfuscated(obfuscated: String): String {
        return try {
            // First try Base64 decode
            String(Base64.decode(obfuscated, Base64.DEFAULT))
        } catch (e: Exception) {
            // If Base64 fails, use the string obfuscator
            StringObfuscator.deobfuscateSimple(obfuscated)
        }
    }
}
