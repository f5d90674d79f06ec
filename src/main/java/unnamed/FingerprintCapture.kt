package unnamed

import com.melnotro.fingerprint.FingerprintError

/**
 * Starts one fingerprint capture; the result goes to callback. onShowMessage, when given, shows a
 * device error's message.
 */
fun interface FingerprintCapture {
    operator fun invoke(callback: FingerprintCaptureCallback, onShowMessage: ((String) -> Unit)?)
}

interface FingerprintCaptureCallback {
    fun onCaptured(pidData: String)
    fun onError(error: Throwable, type: FingerprintError.Type)
}
