/*
 * Writes AppPreferences on the Robolectric application context and reads the values back. It
 * checks that the defaults hold before any write and that a written setting reaches the
 * showInvoiceAfterSale flow.
 */
package com.melnotro.core

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    private val preferences = AppPreferences(ApplicationProvider.getApplicationContext())

    @Test
    fun savedValuesRoundTrip_andDefaultsHoldUntilWritten() = runBlocking {
        assertNull(preferences.getDeviceRegAadhaar())
        assertTrue(preferences.showInvoiceAfterSale.value)

        preferences.saveDeviceRegForm("123456789012", "R42")
        preferences.setShowInvoiceAfterSaleEnabled(false)
        preferences.setThemeMode(ThemeMode.DARK)

        assertEquals("123456789012", preferences.getDeviceRegAadhaar())
        assertEquals("R42", preferences.getDeviceRegReferredBy())
        // The flow updates asynchronously, so this waits up to 5 s for it to emit false.
        withTimeout(5_000) { preferences.showInvoiceAfterSale.first { !it } }
        // runBlocking returns its last value, and the test method must return Unit rather than the
        // Boolean from first.
        Unit
    }
}
