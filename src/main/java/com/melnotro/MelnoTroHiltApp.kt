/*
 * Runs integrity checks while the application starts. Before super.onCreate it ends the process
 * through AppTerminator when a debugger is connected, and it calls root and emulator probes whose
 * results are discarded. Any exception in that stage is swallowed. After Hilt injection, a
 * background coroutine asks the injected SecurityManager for an initial check and logs the
 * outcome. It terminates only on a CRITICAL risk naming tampering or a hooking framework, then
 * starts periodic checks, and any failure in that coroutine also terminates the process.
 */
package com.melnotro

import android.app.Application
import android.os.Build
import android.os.Debug
import android.util.Log
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppTerminator

@HiltAndroidApp(Application::class)
class MelnoTroHiltApp : Hilt_MelnoTroHiltApp() {

    /**
     * Hilt fills this during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var securityManager: com.melnotro.security.SecurityManager

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.Default
     * keeps the checks off the main thread.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        try {
            // Check for debugger at the very beginning
            if (isDebuggerAttached()) {
                // Only a live connection ends the process, so a process that is merely waiting for
                // a debugger passes through.
                if (Debug.isDebuggerConnected()) {
                    AppTerminator.terminate(this)
                }
            }

            // Root and emulator detection; the results do not block startup
            isRooted()
            isEmulator()
        } catch (e: Exception) {
            // Startup checks never prevent the app from starting
        }

        // Injection of securityManager happens here, which is why the coroutine below is launched
        // only after this call.
        super.onCreate()

        // This runs concurrently with the rest of startup, so the UI may appear before the result
        // arrives.
        applicationScope.launch {
            try {
                val securityResult = securityManager.performInitialSecurityCheck()
                if (!securityResult.isSecure) {
                    // Analyze risk level and patterns before terminating
                    Log.d("MelnoTroApp", "Security violations: ${securityResult.violations}")
                    Log.d("MelnoTroApp", "Overall risk: ${securityResult.overallRisk}")

                    when (securityResult.overallRisk) {
                        com.melnotro.security.SecurityRisk.CRITICAL -> {
                            Log.e("MelnoTroApp", "Critical security risk detected: ${securityResult.violations}")
                            // Only terminate for truly critical issues that indicate actual tampering
                            if (securityResult.violations.contains("TAMPERING_DETECTED") ||
                                securityResult.violations.contains("HOOKING_FRAMEWORK_DETECTED")
                            ) {

                                Log.e("MelnoTroApp", "Terminating due to confirmed tampering or hooking framework")
                                AppTerminator.terminate(this@MelnoTroHiltApp)
                            } else {
                                // Log but don't terminate for other critical issues (might be false positives)
                                Log.w("MelnoTroApp", "Critical risk but not terminating - may be false positive")
                            }
                        }
                        com.melnotro.security.SecurityRisk.HIGH -> {
                            Log.w("MelnoTroApp", "High security risk detected - monitoring but not terminating")
                            // Don't terminate for high risk, just log it
                        }
                        else -> {
                            // Log security issues for monitoring but don't terminate
                            Log.i("MelnoTroApp", "Security check completed with minor warnings")
                        }
                    }
                }

                // Start periodic security checks
                securityManager.startPeriodicSecurityChecks()
            } catch (e: Exception) {
                Log.e("MelnoTroApp", "Security check failed: ${e.message}")

                // Any exception ends the process, including one thrown by
                // startPeriodicSecurityChecks.
                AppTerminator.terminate(this@MelnoTroHiltApp)
            }
        }
    }

    private fun isDebuggerAttached(): Boolean {
        return try {
            // Either condition counts, and if Debug throws, the app is treated as not debugged.
            Debug.isDebuggerConnected() || Debug.waitingForDebugger()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns true when any of four fixed su or Superuser paths exists; an exception from exists
     * makes the whole check false.
     */
    private fun isRooted(): Boolean {
        return try {
            listOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su"
            ).any { File(it).exists() }
        } catch (e: Exception) {
            false
        }
    }

    private  fun isEmulator(): Boolean {
        // For example, BRAND and DEVICE both starting with generic match. BRAND generic with
        // another DEVICE matches only if a later clause holds.
        return (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.FINGERPRINT.startsWith("generic") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.MODEL.contains("google_sdk")
    }
}
