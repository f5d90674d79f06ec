/*
 * Calls FingerprintCaptureContract directly: createIntent for the outgoing capture request and
 * parseResult on intents built as the capture app would return them. The tests check the success
 * value and the exception type each failure becomes.
 */
package com.melnotro.fingerprint

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import kotlin.coroutines.cancellation.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FingerprintCaptureContractTest {

    private val contract = FingerprintCaptureContract()

    // The capture device's activity answers with its PID XML in PID_DATA, as Android hands it back
    private fun result(pidData: String?, resultCode: Int = Activity.RESULT_OK) =
        contract.parseResult(resultCode, Intent().apply { pidData?.let { putExtra("PID_DATA", it) } })

    @Test
    fun launchesTheRdServiceCaptureWithPidOptions() {
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), Unit)
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", intent.action)
        // The options are sent as XML in the PID_OPTIONS extra.
        assertTrue(intent.getStringExtra("PID_OPTIONS")!!.startsWith("<PidOptions"))
    }

    @Test
    fun successfulCaptureReturnsThePidData() {
        val pid = "<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\"/><Data>abc</Data></PidData>"
        // On success the XML comes back unchanged.
        assertEquals(pid, result(pid).getOrThrow())
    }

    @Test
    fun deviceErrorsAndCancellationBecomeTheirErrorTypes() {
        val failed = result("<PidData><Resp errCode=\"730\" errInfo=\"Capture Failed\"/></PidData>").exceptionOrNull()
        assertTrue(failed is FingerprintError)
        // The exception message is the device's errInfo text.
        assertEquals("Capture Failed", failed!!.message)

        val notReady = result("<PidData><Resp errCode=\"720\" errInfo=\"Device not ready\"/></PidData>")
        // The test expects errCode 720 to map to the maintenance error type.
        assertTrue(notReady.exceptionOrNull() is FingerprintDeviceMaintenanceError)

        assertTrue(result(null).exceptionOrNull() is UnknownFingerprintError)
        // Cancellation depends on the result code: the same missing extra with RESULT_CANCELED
        // gives CancellationException instead of UnknownFingerprintError.
        assertTrue(result(null, Activity.RESULT_CANCELED).exceptionOrNull() is CancellationException)
    }
}
