/*
 * Encrypts strings with RSA using a public key parsed from an embedded Base64 X.509 blob, and
 * returns the ciphertext as Base64 text. It also asks the language API for a suggested language
 * once a host is known. It also sends a device heartbeat at most once per local calendar day. The
 * key is built on the first encryption and then reused. The heartbeat date stored in
 * AppPreferences is written only after a successful response, so a failed call is retried on the
 * next invocation.
 */
package com.calnelin.app.repository

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64

import com.calnelin.app.api.CalneLinAPI
import com.calnelin.app.api.LanguageApi
import com.calnelin.app.core.AppPreferences
import com.calnelin.app.core.LanguageApiBaseUrl
import com.calnelin.app.models.HeartbeatRequestBody

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.time.LocalDate

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

import unnamed.Logger
import unnamed.UtilRepository

class UtilRepositoryImpl(
    private val context: Context,
    private val calneLinAPI: CalneLinAPI,
    private val languageApi: LanguageApi,
    private val appPreferences: AppPreferences,
    private val languageApiBaseUrl: LanguageApiBaseUrl,
) : UtilRepository {

    /**
     * Parsed lazily, so a malformed key only throws on the first encrypt call, inside
     * getRSAEncrypted's catch.
     */
    private val rsaPublicKey: PublicKey by lazy { fetchRsaPublicKey() }
    /**
     * SHA-1 for both the OAEP digest and MGF1 with an empty label; the decrypting side must use
     * the same parameters.
     */
    private val oaepParams = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT)

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun encrypt(plainText: String): ByteArray {
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey, oaepParams)
        // Uses the platform default charset, and RSA limits the input size: a 1024-bit key with
        // SHA-1 OAEP accepts at most 128 - 2*20 - 2 = 86 bytes.
        return cipher.doFinal(plainText.toByteArray())
    }

    fun getRSAEncrypted(plainText: String): String {
        return try {
            Base64.encodeToString(encrypt(plainText), Base64.NO_WRAP)
        } catch (e: Exception) {
            Logger.error(e, "RSA encryption failed")
            ""
        }
    }

    override suspend fun getSuggestedLanguage(): String? {
        return try {
            // Wait until a language API host is available.
            languageApiBaseUrl.hostFlow.first { it.isNotEmpty() }
            val response = languageApi.getLanguage()
            if (response.status.isSuccess()) response.body else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun sendHeartbeatIfNeeded() {
        // ISO yyyy-MM-dd in the device time zone, compared as a plain string with the stored date.
        val today = LocalDate.now().toString()
        if (appPreferences.getLastHeartbeatDate() == today) return
        // Without an ANDROID_ID no request is sent and the date stays unset, so the check runs
        // again next time.
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: return
        val response = calneLinAPI.heartbeat(
            HeartbeatRequestBody(
                androidId = androidId,
                appVersion = 226,
                deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL}",
                androidVersion = "Android ${Build.VERSION.RELEASE}",
            )
        )
        if (!response.status.isSuccess()) return
        appPreferences.setLastHeartbeatDate(today)
    }

    companion object {
        private fun fetchRsaPublicKey(): PublicKey {
            val data = Base64.decode(
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDApdZ2hbr6lxz7ELCjlNtOc/LpPBEZ7JhrolurWTcCi8GDvoCgKUMrQhrnobjJlhnKg58Jzb6FYZ7MiEoyYLES1wi5IZpQiVDPhRgHnQg2wrYrm0K5Ig/mxK+B5gRWjKZpMYdi84ppDjpLqJILjWrmB5UFUDsoDtAX5fQPKx5q9QIDAQAB",
                Base64.NO_WRAP
            )
            val keySpec = X509EncodedKeySpec(data)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }
    }
}
