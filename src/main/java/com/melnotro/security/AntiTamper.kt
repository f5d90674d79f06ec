package com.melnotro.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 런타임 변조 탐지 (루트/에뮬레이터/디버거/후킹/변조/의심 패키지)
 */
@Singleton
class AntiTamper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun performSecurityChecks(): AntiTamperResult {
        val violations = mutableListOf<SecurityViolation>()
        if (isTampered()) violations.add(SecurityViolation.TAMPERING_DETECTED)
        if (isHookingFrameworkPresent()) violations.add(SecurityViolation.HOOKING_FRAMEWORK_DETECTED)
        if (Debug.isDebuggerConnected()) violations.add(SecurityViolation.DEBUGGING_DETECTED)
        if (SecurityConfig.shouldEnableFeature(SecurityFeature.ROOT_DETECTION) && isRooted()) {
            violations.add(SecurityViolation.ROOT_DETECTED)
        }
        if (SecurityConfig.shouldEnableFeature(SecurityFeature.EMULATOR_DETECTION) && isEmulator()) {
            violations.add(SecurityViolation.EMULATOR_DETECTED)
        }
        if (hasSuspiciousPackages()) violations.add(SecurityViolation.SUSPICIOUS_PACKAGES_DETECTED)
        return AntiTamperResult(violations.isEmpty(), violations)
    }

    // A repackaged APK runs under another package name.
    private fun isTampered(): Boolean = context.packageName != "com.melnotro"

    private fun isHookingFrameworkPresent(): Boolean {
        val frida = ObfuscatedStrings.getDeobfuscated(ObfuscatedStrings.FRIDA_DETECTION)
        val xposed = ObfuscatedStrings.getDeobfuscated(ObfuscatedStrings.XPOSED_DETECTION)
        val maps = try { File("/proc/self/maps").readText() } catch (e: Exception) { "" }
        val stack = Throwable().stackTrace.joinToString { it.className.lowercase() }
        return maps.contains(frida, ignoreCase = true) || stack.contains(xposed)
    }

    private fun isRooted(): Boolean {
        val su = listOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su")
        return Build.TAGS?.contains("test-keys") == true || su.any { File(it).exists() }
    }

    private fun isEmulator(): Boolean =
        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.FINGERPRINT.startsWith("generic") ||
            Build.HARDWARE.contains("goldfish") ||
            Build.MODEL.contains("google_sdk")

    private fun hasSuspiciousPackages(): Boolean {
        val frida = ObfuscatedStrings.getDeobfuscated(ObfuscatedStrings.FRIDA_DETECTION)
        val xposed = ObfuscatedStrings.getDeobfuscated(ObfuscatedStrings.XPOSED_DETECTION)
        return listOf("de.robv.android.$xposed.installer", "re.$frida.server").any {
            try {
                context.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}

data class AntiTamperResult(
    val isSecure: Boolean,
    val violations: List<SecurityViolation>
)

enum class SecurityViolation {
    TAMPERING_DETECTED,
    HOOKING_FRAMEWORK_DETECTED,
    DEBUGGING_DETECTED,
    ROOT_DETECTED,
    EMULATOR_DETECTED,
    SUSPICIOUS_PACKAGES_DETECTED
}
