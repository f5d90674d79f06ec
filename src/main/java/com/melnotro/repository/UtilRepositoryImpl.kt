/*
 * Encrypts strings with RSA-OAEP under a fixed embedded public key and returns Base64 text. OAEP
 * uses SHA-1 both as the hash and inside MGF1. getRSAEncrypted wraps encrypt, strips newlines from
 * the Base64 output and turns any exception into an empty string. The key is parsed and the cipher
 * is built on every call.
 */
package com.melnotro.repository

import android.util.Base64
import com.melnotro.models.Response
import java.security.KeyFactory
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.text.Regex
import unnamed.UtilRepository

/**
 * Util repository implementation for various utility functions
 */
@Singleton
class UtilRepositoryImpl @Inject constructor() : UtilRepository {
    
    /**
     * Base64 of an X.509 SubjectPublicKeyInfo structure, as X509EncodedKeySpec in encrypt
     * requires.
     */
    private val publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDApdZ2hbr6lxz7ELCjlNtOc/LpPBEZ7JhrolurWTcCi8GDvoCgKUMrQhrnobjJlhnKg58Jzb6FYZ7MiEoyYLES1wi5IZpQiVDPhRgHnQg2wrYrm0K5Ig/mxK+B5gRWjKZpMYdi84ppDjpLqJILjWrmB5UFUDsoDtAX5fQPKx5q9QIDAQAB"
    
    /**
     * Generate RSA encrypted string
     * 
     * @param text The text to encrypt
     * @return Base64 encoded encrypted string, or an empty string on failure
     */
    override fun getRSAEncrypted(text: String): String {
        return try {
            val encrypted = encrypt(text)
            // Base64.DEFAULT inserts line breaks, and removing every newline gives a single-line
            // string.
            Base64.encodeToString(encrypted, Base64.DEFAULT).replace(Regex("\n"), "")
        } catch (e: Exception) {
            Response.Failure(e)
            ""
        }
    }
    
    /**
     * Encrypts text using RSA with OAEP padding
     */
    fun encrypt(text: String): ByteArray {
        // The parameters passed to init below set SHA-1 for both the OAEP hash and MGF1, and the
        // decrypting side must use the same choices.
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        val oaepParams = OAEPParameterSpec(
            "SHA-1",
            "MGF1",
            MGF1ParameterSpec("SHA-1"),
            PSource.PSpecified.DEFAULT
        )
        
        val keySpec = X509EncodedKeySpec(
            Base64.decode(publicKey.toByteArray(), Base64.DEFAULT)
        )
        val keyFactory = KeyFactory.getInstance("RSA")
        
        cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(keySpec), oaepParams)
        // The plaintext length is limited by the key size minus the OAEP overhead. A longer input
        // throws here, and getRSAEncrypted turns that into an empty string.
        return cipher.doFinal(text.toByteArray())
    }
}
