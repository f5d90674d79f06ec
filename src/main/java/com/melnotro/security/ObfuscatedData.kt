package com.melnotro.security

/**
 * Holds encrypted data with its IV and optional key
 */
data class ObfuscatedData(
    val data: String,
    val iv: String,
    val key: String?
)
