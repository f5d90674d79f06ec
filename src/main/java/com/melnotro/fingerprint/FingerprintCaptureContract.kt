package com.melnotro.fingerprint

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import kotlin.coroutines.cancellation.CancellationException

/**
 * Launches the capture device's RD service and returns its PID data. A closed capture screen
 * gives a CancellationException; an error code in the PID data gives a FingerprintError, or a
 * FingerprintDeviceMaintenanceError when the device needs attention.
 */
class FingerprintCaptureContract : ActivityResultContract<Unit, Result<String>>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(ACTION_CAPTURE).putExtra(EXTRA_PID_OPTIONS, PID_OPTIONS)

    override fun parseResult(resultCode: Int, intent: Intent?): Result<String> {
        if (resultCode != Activity.RESULT_OK) {
            return Result.failure(CancellationException("Fingerprint capture cancelled"))
        }
        val pidData = intent?.getStringExtra(EXTRA_PID_DATA)
        if (pidData.isNullOrEmpty()) {
            return Result.failure(UnknownFingerprintError("No PID data returned"))
        }
        // errCode must come before errInfo inside the Resp tag; a missing Resp tag or code counts
        // as success.
        val match = RESP.find(pidData)
        val errCode = match?.groupValues?.get(1).orEmpty()
        val errInfo = match?.groupValues?.get(2).orEmpty()
        return when (errCode) {
            "", "0" -> Result.success(pidData)
            in MAINTENANCE_CODES -> Result.failure(FingerprintDeviceMaintenanceError(errInfo.ifEmpty { errCode }))
            else -> Result.failure(FingerprintError(errInfo.ifEmpty { errCode }))
        }
    }

    private companion object {
        const val ACTION_CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE"
        const val EXTRA_PID_OPTIONS = "PID_OPTIONS"
        const val EXTRA_PID_DATA = "PID_DATA"
        const val PID_OPTIONS = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" " +
            "pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\"/></PidOptions>"
        val RESP = Regex("<Resp(?:[^>]*errCode=\"([^\"]*)\")?(?:[^>]*errInfo=\"([^\"]*)\")?")
        // RD service codes: 720 device not ready, 740 device needs to be re-initialised
        val MAINTENANCE_CODES = setOf("720", "740")
    }
}
