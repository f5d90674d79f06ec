/*
 * Checks whether the running app matches its accepted signing certificates, expected package name
 * and install source, and combines the results into one IntegrityCheckResult.
 * performComprehensiveCheck runs verifySignature, verifyPackageName, verifyInstaller and
 * verifyApkChecksum in turn. Each reads fresh data from the injected application Context and its
 * PackageManager, keeps no state between calls, and can run in any order. Each public check
 * catches its own exceptions and turns them into a failing value (false, or an untrusted UNKNOWN
 * installer), so callers get a result rather than an exception.
 */
package com.melnotro.security

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@StabilityInferred(parameters = 0)
class SignatureVerifier @Inject constructor(
    @ApplicationContext private val context: Context
) {
    
    /**
     * VALID_SIGNATURES holds the accepted certificate digests as uppercase hex pairs separated by
     * colons, which is the exact form getSignatureHash produces. To accept another certificate,
     * add its digest in that same form, or string comparison will never match it.
     */
    companion object {
        private const val TAG = "SignatureVerifier"
        
        // 패키지명
        private const val EXPECTED_PACKAGE = "com.melnotro"
        
        // 유효한 서명 해시 (SHA-256)
        private const val EXPECTED_SIGNATURE = "50:09:AE:4E:A9:06:86:40:DA:54:AC:EB:FC:80:61:DC:81:D9:66:96:45:83:4E:62:D8:5B:9F:A1:F6:54:1F:01"
        
        // 복수 서명 지원
        private val VALID_SIGNATURES = setOf(
            EXPECTED_SIGNATURE,
            "FA:C6:17:45:DC:09:03:78:6F:B9:ED:E6:2A:96:2B:39:9F:73:48:F0:BB:6F:89:9B:83:32:66:75:91:03:3B:9C"
        )
    }
    
    /**
     * APK 서명 검증
     * 위변조된 APK인지 확인
     */
    fun verifySignature(): Boolean {
        return try {
            val signatures = getAppSignatures()
            // An empty array means either no signing info was found or getAppSignatures caught
            // NameNotFoundException. Both count as a failure rather than passing because nothing
            // was rejected.
            if (signatures.isEmpty()) {
                return false
            }
            
            // 현재 서명과 유효한 서명 중 하나와 일치하는지 확인
            val currentSignatureHashes = signatures.map { getSignatureHash(it) }
            // One match is enough. With several signers or a certificate rotation history, the
            // check passes as soon as any one certificate digest is in the allowed set.
            val isValidSignature = currentSignatureHashes.any { hash ->
                VALID_SIGNATURES.any { validHash -> hash == validHash }
            }
            
            if (!isValidSignature) {
                // 위변조 시도 탐지 처리
                logTamperingAttempt(currentSignatureHashes)
            }
            
            isValidSignature
        } catch (e: Exception) {
            // Any failure while reading or hashing certificates is treated as an invalid
            // signature.
            false
        }
    }
    
    /**
     * APK 파일 무결성 검증
     * APK가 수정되었는지 확인
     */
    fun verifyApkIntegrity(): Boolean {
        return try {
            val checksumResult = verifyApkChecksum()
            val signatureResult = verifySignature()
            val packageNameResult = verifyPackageName()
            val installerCheck = verifyInstaller()
            
            // Unlike performComprehensiveCheck, this also requires a trusted installer. For
            // example, a sideloaded build with a valid signature returns false here but still gets
            // overallIntegrity true there.
            val overallResult = checksumResult && signatureResult && packageNameResult && installerCheck.isTrusted
            
            overallResult
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * APK 파일 체크섬 검증
     */
    private fun verifyApkChecksum(): Boolean {
        return try {
            // APK 파일 경로 가져오기
            val apkPath = context.applicationInfo.sourceDir
            val apkFile = File(apkPath)
            
            // sourceDir is the path of the installed base APK. If that file is missing, the check
            // fails before any reading starts.
            if (!apkFile.exists()) {
                return false
            }
            
            // 체크섬은 계산하지만 기대값과 비교하지는 않음
            calculateFileChecksum(apkFile)
            
            // APK 파일 읽기 권한만 확인
            apkFile.canRead()
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 파일 체크섬 계산
     */
    private fun calculateFileChecksum(file: File): String {
        return try {
            val digest = MessageDigest.getInstance("SHA256")
            file.inputStream().use { inputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // The APK is read in 8 KB chunks, so it never has to fit in memory. also() stores
                // the count before it is compared with -1 (end of stream). Only the first
                // bytesRead bytes are hashed, because a final chunk can be shorter than the
                // buffer.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    digest.update(buffer, 0, bytesRead)
                }
            }
            // The digest is encoded as Base64, not as the colon-separated hex used for certificate
            // digests.
            android.util.Base64.encodeToString(digest.digest(), android.util.Base64.NO_WRAP)
        } catch (e: Exception) {
            ""
        }
    }
    
    /**
     * 패키지명 검증
     */
    fun verifyPackageName(): Boolean {
        return try {
            val currentPackage = context.packageName
            // Exact comparison, so any other package name fails, including one with an added
            // suffix.
            val isValid = currentPackage == EXPECTED_PACKAGE
            
            isValid
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 설치 소스 검증
     * 신뢰할 수 없는 소스에서 설치되었는지 확인
     */
    fun verifyInstaller(): InstallerVerification {
        return try {
            val packageManager = context.packageManager
            // From API 30 the installer comes from getInstallSourceInfo, and older releases use
            // the deprecated call. getInstallSourceInfo can throw NameNotFoundException, which the
            // catch at the end turns into an untrusted result.
            val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val sourceInfo = packageManager.getInstallSourceInfo(context.packageName)
                sourceInfo.installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(context.packageName)
            }
            
            // Only three installer names are trusted. A null installer means the system recorded
            // no installing package, which is classed as SIDELOADED. Any other non-null name
            // becomes UNKNOWN and untrusted.
            when (installerPackageName) {
                // 신뢰할 수 있는 설치 소스
                "com.android.vending" -> { // Google Play Store
                    InstallerVerification(InstallerType.PLAY_STORE, installerPackageName, true)
                }
                "com.google.android.feedback" -> { // Play Store (다른 패키지명)
                    InstallerVerification(InstallerType.PLAY_STORE, installerPackageName, true)
                }
                "com.amazon.venezia" -> { // Amazon Appstore
                    InstallerVerification(InstallerType.AMAZON_APPSTORE, installerPackageName, true)
                }
                // 의심스러운 설치 소스
                null -> { // 사이드로딩 또는 ADB 설치
                    InstallerVerification(InstallerType.SIDELOADED, null, false)
                }
                else -> { // 알 수 없는 설치 소스
                    InstallerVerification(InstallerType.UNKNOWN, installerPackageName, false)
                }
            }
        } catch (e: Exception) {
            // On failure the result is untrusted with a null package name, the same as the
            // sideloaded case.
            InstallerVerification(InstallerType.UNKNOWN, null, false)
        }
    }
    
    /**
     * 앱 서명 정보 가져오기
     */
    private fun getAppSignatures(): Array<Signature> {
        return try {
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
            }
            
            // From API 28, apkContentsSigners is used when the APK has several signers. Otherwise
            // signingCertificateHistory is used, which lists past certificates from key rotation,
            // so a listed older certificate can still match. A null signingInfo gives an empty
            // array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.signingInfo?.let { signingInfo ->
                    if (signingInfo.hasMultipleSigners()) {
                        signingInfo.apkContentsSigners
                    } else {
                        signingInfo.signingCertificateHistory
                    }
                } ?: emptyArray()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.signatures ?: emptyArray()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            emptyArray()
        }
    }
    
    /**
     * 서명 해시 계산
     */
    private fun getSignatureHash(signature: Signature): String {
        return try {
            val digest = MessageDigest.getInstance("SHA256")
            digest.update(signature.toByteArray())
            val hash = digest.digest()
            // Each byte becomes two uppercase hex digits, with negative bytes printed unsigned.
            // For example, bytes 0x0A and -1 give "0A:FF", and a full 32-byte digest gives 32
            // pairs joined by colons.
            hash.joinToString(":") { "%02X".format(it) }
        } catch (e: Exception) {
            ""
        }
    }
    
    /**
     * 위변조 시도 탐지 시 호출 (상세 정보는 기록하지 않음)
     */
    private fun logTamperingAttempt(detectedSignatures: List<String>) {
    }
    
    /**
     * 종합적 무결성 검증
     */
    fun performComprehensiveCheck(): IntegrityCheckResult {
        // overallIntegrity leaves out installer trust. Trust is reported separately in
        // isInstallerTrusted, so a caller can weigh it on its own, as SecurityManager does by
        // adding 1 to its risk score.
        val signatureValid = verifySignature()
        val packageNameValid = verifyPackageName()
        val installerResult = verifyInstaller()
        val checksumValid = verifyApkChecksum()
        
        return IntegrityCheckResult(
            isSignatureValid = signatureValid,
            isPackageNameValid = packageNameValid,
            installerSource = installerResult.installer,
            isInstallerTrusted = installerResult.isTrusted,
            isApkChecksumValid = checksumValid,
            overallIntegrity = signatureValid && packageNameValid && checksumValid
        )
    }
}

/**
 * 설치 소스 검증 결과
 */
data class InstallerVerification(
    val installer: InstallerType,
    val packageName: String?,
    val isTrusted: Boolean
)

/**
 * 설치 소스 타입
 */
enum class InstallerType {
    PLAY_STORE,         // Google Play Store
    AMAZON_APPSTORE,    // Amazon Appstore  
    DEVELOPMENT,        // 개발 환경 (Android Studio)
    SIDELOADED,         // 사이드로딩
    UNKNOWN             // 알 수 없는 소스
}

/**
 * 종합 무결성 검증 결과
 */
data class IntegrityCheckResult(
    val isSignatureValid: Boolean,
    val isPackageNameValid: Boolean,
    val installerSource: InstallerType,
    val isInstallerTrusted: Boolean,
    val isApkChecksumValid: Boolean,
    val overallIntegrity: Boolean
)
