/*
 * Runs performInitialSecurityCheck and checks the violations it lists, the risk level and isSecure
 * in three setups: the app as installed, an environment that Robolectric shadows make look like an
 * emulator with a flagged package installed, and a context reporting another package name. The
 * first test uses the SecurityManager that Hilt injected into the application. The others build
 * SecurityManager, AntiTamper and SignatureVerifier directly around the chosen context.
 * SIGNATURE_INVALID appears in every result.
 */
package com.melnotro.security

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.melnotro.MelnoTroHiltApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class SecurityManagerTest {

    private val app = ApplicationProvider.getApplicationContext<MelnoTroHiltApp>()

    @Test
    fun startUpCheck_onTheRealApp_flagsTheUnsignedApkAsMediumRisk() = runBlocking {
        // The Application came from the manifest and Hilt injected its SecurityManager.
        val result = app.securityManager.performInitialSecurityCheck()

        // No signing certificate here (10) and a sideloaded install (1): MEDIUM, and not secure,
        // since the signature is invalid; the app is not terminated for it.
        assertEquals(listOf("SIGNATURE_INVALID"), result.violations)
        assertEquals(SecurityRisk.MEDIUM, result.overallRisk)
        assertFalse(result.isSecure)
    }

    @Test
    fun environmentViolations_addTheirWeights_andTrustedInstallerAddsNone() = runBlocking {
        // This generic fingerprint is what raises EMULATOR_DETECTED.
        ShadowBuild.setFingerprint("generic/sdk/generic")
        // Installing a package with this name raises SUSPICIOUS_PACKAGES_DETECTED.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "de.robv.android.xposed.installer" })
        // With com.android.vending as installer and initiator, no installer violation is listed
        // and no installer weight is added.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")

        val result = SecurityManager(app, AntiTamper(app), SignatureVerifier(app)).performInitialSecurityCheck()

        // The violations are listed in this order.
        assertEquals(listOf("EMULATOR_DETECTED", "SUSPICIOUS_PACKAGES_DETECTED", "SIGNATURE_INVALID"), result.violations)
        // 1 + 2 + 10 = 13
        assertEquals(SecurityRisk.MEDIUM, result.overallRisk)
    }

    @Test
    fun repackagedApp_isTamperedAndCritical() = runBlocking {
        // Only getPackageName differs; every other call goes to app.
        val repackaged: Context = object : ContextWrapper(app) {
            override fun getPackageName() = "com.other.app"
        }

        val result = SecurityManager(repackaged, AntiTamper(repackaged), SignatureVerifier(repackaged))
            .performInitialSecurityCheck()

        // tampering 15 + invalid signature 10 + package name 8 + untrusted installer 1
        assertEquals(listOf("TAMPERING_DETECTED", "SIGNATURE_INVALID"), result.violations)
        assertEquals(SecurityRisk.CRITICAL, result.overallRisk)
        assertFalse(result.isSecure)
    }
}
