package com.melnotro.security

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * String Obfuscator Utility
 * Obfuscates sensitive strings and stack traces to hide code structure
 * Provides both simple and strong obfuscation modes
 */
object StringObfuscator {

    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val TAG_LENGTH = 128
    private const val IV_SIZE = 12
    private const val KEY_SIZE = 256
    private const val ANDROID_KEYSTORE = "AndroidKeyStore"

    // XOR keys for simple obfuscation
    private val XOR_KEYS = intArrayOf(0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08)

    /**
     * Deobfuscates a Base64-encoded XOR obfuscated string
     * @param obfuscated The obfuscated string to deobfuscate
     * @return The deobfuscated string, or the input if deobfuscation fails
     */
    fun deobfuscateSimple(obfuscated: String): String {
        return try {
            val decoded = Base64.decode(obfuscated, Base64.NO_WRAP)
            val result = ByteArray(decoded.size) { i ->
                (decoded[i].toInt() xor XOR_KEYS[i % XOR_KEYS.size]).toByte()
            }
            // Input that is not valid Base64 makes Base64.decode throw, and the catch returns it
            // unchanged.
            String(result, Charsets.UTF_8)
        } catch (e: Exception) {
            // If deobfuscation fails, return the original string
            obfuscated
        }
    }

    /**
     * Deobfuscates AES-GCM obfuscated data
     * @param obfuscatedData The ObfuscatedData object containing encrypted data
     * @param key The passphrase to derive the key from, or null to use the Base64-encoded key stored in obfuscatedData
     * @return The deobfuscated string
     */
    fun deobfuscateStrong(obfuscatedData: ObfuscatedData, key: String? = null): String {
        return try {
            if (obfuscatedData.iv.isEmpty()) {
                // Fallback for simple XOR
                return deobfuscateSimple(obfuscatedData.data)
            }

            val decryptKey = if (key != null) {
                // Use provided key (convert passphrase to key)
                val keyBytes = key.toByteArray(Charsets.UTF_8).copyOf(KEY_SIZE / 8)
                SecretKeySpec(keyBytes, "AES")
            } else {
                // Use the key from ObfuscatedData
                val encodedKey = obfuscatedData.key ?: return deobfuscateSimple(obfuscatedData.data)
                val keyBytes = Base64.decode(encodedKey, Base64.NO_WRAP)
                SecretKeySpec(keyBytes, "AES")
            }

            val cipher = Cipher.getInstance(TRANSFORMATION)
            val iv = Base64.decode(obfuscatedData.iv, Base64.NO_WRAP)
            val spec = GCMParameterSpec(TAG_LENGTH, iv)
            cipher.init(Cipher.DECRYPT_MODE, decryptKey, spec)

            val decodedData = Base64.decode(obfuscatedData.data, Base64.NO_WRAP)
            // doFinal checks the GCM tag. A wrong key, IV or data throws, and the catch returns
            // the still-encoded data.
            val decrypted = cipher.doFinal(decodedData)

            String(decrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            // Return original data if decryption fails
            obfuscatedData.data
        }
    }

    /**
     * Obfuscates a string using simple XOR cipher
     */
    fun obfuscateSimple(input: String): String {
        val bytes = input.toByteArray(Charsets.UTF_8)
        val encrypted = ByteArray(bytes.size) { i ->
            (bytes[i].toInt() xor XOR_KEYS[i % XOR_KEYS.size]).toByte()
        }
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    /**
     * Obfuscates a string using AES-GCM encryption
     */
    fun obfuscateStrong(input: String, key: String? = null): ObfuscatedData {
        return try {
            val secretKey = if (key != null) {
                // Use provided key (or derive from passphrase)
                val keyBytes = key.toByteArray(Charsets.UTF_8).copyOf(KEY_SIZE / 8)
                SecretKeySpec(keyBytes, "AES")
            } else {
                // Generate a random key
                generateKey()
            }

            val cipher = Cipher.getInstance(TRANSFORMATION)
            // No IV is passed, so the provider picks a random one. It can only be read after init.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            val iv = cipher.iv
            val encrypted = cipher.doFinal(input.toByteArray(Charsets.UTF_8))

            ObfuscatedData(
                data = Base64.encodeToString(encrypted, Base64.NO_WRAP),
                iv = Base64.encodeToString(iv, Base64.NO_WRAP),
                key = if (key == null) {
                    // Return the generated key so caller can store it
                    Base64.encodeToString(secretKey.encoded, Base64.NO_WRAP)
                } else {
                    null
                }
            )
        } catch (e: Exception) {
            // Fallback to simple obfuscation if strong encryption fails
            ObfuscatedData(
                data = obfuscateSimple(input),
                iv = "",
                key = null
            )
        }
    }

    /**
     * Obfuscates a stack trace by replacing sensitive package and class names
     */
    fun obfuscateStackTrace(throwable: Throwable): Throwable {
        return try {
            val elements = throwable.stackTrace
            // Only names are rewritten; line numbers are kept.
            val obfuscatedElements = elements.map { element ->
                StackTraceElement(
                    obfuscateClassName(element.className),
                    obfuscateMethodName(element.methodName),
                    obfuscateFileName(element.fileName),
                    element.lineNumber
                )
            }.toTypedArray()

            // This changes the given Throwable and returns that same object.
            throwable.stackTrace = obfuscatedElements
            throwable
        } catch (e: Exception) {
            throwable
        }
    }

    /**
     * Generate a random AES key
     */
    private fun generateKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(KEY_SIZE)
        return keyGenerator.generateKey()
    }

    private fun obfuscateClassName(className: String): String {
        return when {
            className.startsWith("com.melnotro") -> {
                // replace rewrites every occurrence of the prefix, not only the leading one.
                className.replace("com.melnotro", "com.app.core")
            }
            else -> className
        }
    }

    private fun obfuscateMethodName(methodName: String): String {
        return when {
            // The check is case-sensitive. String.hashCode is deterministic, so a name always maps
            // to the same "m" plus up to 6 hex chars. A negative hash keeps its "-".
            methodName.contains("security") || methodName.contains("tamper") || methodName.contains("debug") -> {
                "m${methodName.hashCode().toString(16).take(6)}"
            }
            else -> methodName
        }
    }

    private fun obfuscateFileName(fileName: String?): String? {
        return fileName?.let {
            when {
                // Keeps the last 4 chars, so "SecurityManager.kt" becomes "Corer.kt". A null file
                // name stays null.
                it.contains("Security") || it.contains("Anti") -> {
                    "Core${it.takeLast(4)}"
                }
                else -> it
            }
        }
    }
}
