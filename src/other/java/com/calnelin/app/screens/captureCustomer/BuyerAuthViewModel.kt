package com.calnelin.app.screens.captureCustomer

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.core.AppPreferences
import com.calnelin.app.models.BuyerAuthResponseBody
import com.calnelin.app.models.Response
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.BuyerAuthFailedEvent
import unnamed.BuyerAuthUiState
import unnamed.DbtRepository

/**
 * ViewModel for the buyer authentication screen.
 *
 * Manages the buyer authentication lifecycle:
 * - OTP sending, resending, and verification
 * - Resend cooldown countdown
 * - Flood-control countdowns (retry on expiry)
 * - Aadhaar EKYC check
 * - Post-auth mobile number registration / dummy registration
 *
 * Authentication failure messages are posted to [events], a [SharedFlow] that is never replayed.
 */
class BuyerAuthViewModel(
    private val dbtRepository: DbtRepository,
    private val appPreferences: AppPreferences,
) : ViewModel() {

    // ── One-shot events ───────────────────────────────────────────────────────

    private val _events = MutableSharedFlow<BuyerAuthFailedEvent>()
    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends the sender until every current collector has taken it.
     */
    val events: SharedFlow<BuyerAuthFailedEvent> = _events.asSharedFlow()

    // ── Public UI state ───────────────────────────────────────────────────────

    private val _uiState = mutableStateOf<BuyerAuthUiState>(BuyerAuthUiState.Idle(verifyingFingerprint = false))
    var uiState: BuyerAuthUiState
        get() = _uiState.value
        private set(value) { _uiState.value = value }

    private val _otp = mutableStateOf("")
    var otp: String
        get() = _otp.value
        private set(value) { _otp.value = value }

    // Kept separate from BuyerAuthUiState so it is readable regardless of the current variant.
    private val _otpErrorState = mutableStateOf(OTPErrorState.NONE)
    var otpErrorState: OTPErrorState
        get() = _otpErrorState.value
        private set(value) { _otpErrorState.value = value }

    private val _isEkycResponse = mutableStateOf<Response<Boolean>?>(null)
    var isEkycResponse: Response<Boolean>?
        get() = _isEkycResponse.value
        private set(value) { _isEkycResponse.value = value }

    private val _successAuthData = mutableStateOf<Pair<String, BuyerAuthResponseBody>?>(null)
    var successAuthData: Pair<String, BuyerAuthResponseBody>?
        get() = _successAuthData.value
        private set(value) { _successAuthData.value = value }

    val enableMobileCapture = appPreferences.enableMobileCapture

    // ── Internal timer jobs ───────────────────────────────────────────────────

    private var resendCountdownJob: Job? = null  // Resend button cooldown
    private var floodCountdownJob: Job? = null   // Flood error countdown
    private var autoResendJob: Job? = null

    // Time of the last successful OTP send
    private var lastOTPSendTime = 0L
    private var hasEverSentOTP = false

    // ── Timers ────────────────────────────────────────────────────────────────────

    /** Cancels all running timer coroutines. */
    private fun cancelAllTimers() {
        resendCountdownJob?.cancel()
        floodCountdownJob?.cancel()
        autoResendJob?.cancel()
    }

    // ── OTP actions ───────────────────────────────────────────────────────────

    /** Appends [digit] to [otp] if fewer than 6 digits are present. */
    fun onOtpInput(digit: String) {
        // The cap of 6 matches the exact length submitOtp requires.
        if (otp.length < 6) {
            otp += digit
            // Typing a digit clears any shown error. Deleting a digit does not clear it.
            if (_otpErrorState.value != OTPErrorState.NONE) _otpErrorState.value = OTPErrorState.NONE
        }
    }

    /** Deletes the last character of [otp]. */
    fun onOtpDelete() { if (otp.isNotEmpty()) otp = otp.dropLast(1) }

    /** Clears [otp] and resets [otpErrorState], then requests a new OTP from the API. */
    fun requestResendOTP(aadhaar: Long) {
        otp = ""
        _otpErrorState.value = OTPErrorState.NONE
        sendOTPToBuyer(aadhaar)
    }

    /**
     * Validates [otp] and calls the verify-OTP API.
     *
     * Validation failures update [otpErrorState] without changing [uiState].
     * A successful verification triggers [onAuthSucceeded].
     * A failed verification transitions to [BuyerAuthUiState.VerificationError] with the
     * API's message.
     */
    fun submitOtp(aadhaar: Long, mobile: String?, isFp: Boolean, shscNumber: String? = null, month: String? = null) {
        if (otp.isEmpty()) { _otpErrorState.value = OTPErrorState.EMPTY_OTP; return }
        if (otp.length < 6)   { _otpErrorState.value = OTPErrorState.PARTIAL_OTP; return }
        // The txnId comes only from the OTPSent response, so a submit in any other state does
        // nothing and sets no error.
        val otpData = (uiState as? BuyerAuthUiState.OTPSent)?.data ?: return
        val phone = mobile ?: otpData.mobileNumber
        // A six-digit string always fits in Int, but leading zeros are lost: "012345" is sent as
        // 12345.
        verifyBuyerOTP(aadhaar, otp.toInt(), otpData.txnId, phone, isFp, shscNumber, month)
    }

    // ── API calls ─────────────────────────────────────────────────────────────

    /**
     * Calls the send-OTP API.
     *
     * The UI transitions to [BuyerAuthUiState.Verifying] before the network call.
     * On success:
     * - Updates [uiState] to [BuyerAuthUiState.OTPSent] with the API response data.
     * - Starts [startResendCountdown] if the response specifies a resend cooldown.
     *
     * On failure, the flood-vs-general error distinction is based on the error
     * message (checked via [isFloodError]):
     * - Flood error → [otpErrorState] = [OTPErrorState.FLOOD_ERROR]
     *   + [handleFloodError] is called (countdown, then a new send)
     * - General error → transitions to [BuyerAuthUiState.ErrorState]
     */
    fun sendOTPToBuyer(aadhaarNumber: Long): Job =
        viewModelScope.launch {
            // Cancel any running timers before starting a fresh OTP send
            floodCountdownJob?.cancel()
            autoResendJob?.cancel()

            // hasEverSentOTP lets the Verifying state tell a first send from a resend. The
            // fingerprint flag is carried over so an ongoing scan indicator is not lost.
            _uiState.value = BuyerAuthUiState.Verifying(hasHadOtpBefore = hasEverSentOTP, verifyingFingerprint = _uiState.value.verifyingFingerprint)

            when (val res = dbtRepository.sendOTPToBuyer(aadhaarNumber)) {
                is Response.Success -> {
                    lastOTPSendTime = System.currentTimeMillis()
                    hasEverSentOTP = true
                    _otpErrorState.value = OTPErrorState.NONE
                    _uiState.value = BuyerAuthUiState.OTPSent(data = res.data, resending = false, resendCountdownSeconds = res.data.resendCountdownSeconds, verifyingFingerprint = _uiState.value.verifyingFingerprint)
                    // The OTPSent state already holds the starting value. Each second lowers it by
                    // one, for example 30, then 29, down to 0.
                    if (res.data.resendCountdownSeconds > 0) startResendCountdown(res.data.resendCountdownSeconds)
                }
                is Response.Failure -> {
                    if (isFloodError(res.e)) {
                        _otpErrorState.value = OTPErrorState.FLOOD_ERROR
                        // Each new flood failure starts another 15-second wait and retry, with no
                        // limit on the number of rounds.
                        handleFloodError(res.e, aadhaarNumber)
                    } else {
                        _otpErrorState.value = OTPErrorState.SEND_ERROR
                        _uiState.value = BuyerAuthUiState.ErrorState(res.e, false, 0, false, _uiState.value.verifyingFingerprint)
                    }
                }
            }
        }

    /**
     * Calls the verify-OTP API.
     *
     * Clears the resending flag of [BuyerAuthUiState.OTPSent] on start; on success delegates
     * to [onAuthSucceeded]; on failure transitions to [BuyerAuthUiState.VerificationError] with
     * the API message and sets [otpErrorState] = [OTPErrorState.VERIFICATION_FAILED].
     */
    fun verifyBuyerOTP(aadhaarNumber: Long, otp: Int, txnId: String, mobile: String, isFpVerification: Boolean, shscNumber: String? = null, month: String? = null): Job =
        viewModelScope.launch {
            (_uiState.value as? BuyerAuthUiState.OTPSent)?.let { _uiState.value = it.copy(resending = false) }

            when (val res = dbtRepository.verifyBuyerOTP(aadhaarNumber, otp, txnId, mobile, isFpVerification, shscNumber, month)) {
                is Response.Success -> onAuthSucceeded(aadhaarNumber, res.data)
                is Response.Failure -> {
                    val bundle = Bundle()
                    bundle.putString("error_code", "otp_verification_failed")
                    Analytics.logEvent("buyer_auth_failed", bundle)
                    // The resend countdown is stopped so it cannot write into an OTPSent state
                    // after this switches to VerificationError.
                    resendCountdownJob?.cancel()
                    autoResendJob?.cancel()
                    // The qualifier is needed because the otp parameter shadows the property; the
                    // cleared field makes the user re-enter all six digits.
                    this@BuyerAuthViewModel.otp = ""
                    _otpErrorState.value = OTPErrorState.VERIFICATION_FAILED
                    _uiState.value = BuyerAuthUiState.VerificationError(message = res.e.message, verifyingFingerprint = _uiState.value.verifyingFingerprint)
                }
            }
        }

    /**
     * Verifies a fingerprint scan against the Aadhaar record.
     *
     * Sets [setVerifyingFingerprint] on the current state rather than [BuyerAuthUiState.Verifying].
     * On success delegates to [onAuthSucceeded]; on failure posts [BuyerAuthFailedEvent] to [events].
     */
    fun verifyBuyerFingerprint(isFpClear: Boolean, aadhaarNumber: Long, biometricData: String, shscNumber: String? = null, month: String? = null): Job =
        viewModelScope.launch {
            setVerifyingFingerprint(true)
            when (val res = dbtRepository.verifyBuyerFingerPrint(isFpClear, aadhaarNumber, biometricData, shscNumber, month)) {
                is Response.Success -> {
                    setVerifyingFingerprint(false)
                    onAuthSucceeded(aadhaarNumber, res.data)
                }
                is Response.Failure -> {
                    val msg = res.e.message ?: res.e.toString()
                    val bundle = Bundle()
                    // The message is cut to 28 characters, so the value is at most 12 + 28 = 40
                    // characters long.
                    bundle.putString("error_code", "fingerprint:${msg.take(28)}")
                    Analytics.logEvent("buyer_auth_failed", bundle)
                    // The flag is cleared before emit, because emit can suspend until the
                    // collector has handled the event.
                    setVerifyingFingerprint(false)
                    _events.emit(BuyerAuthFailedEvent(msg))
                }
            }
        }

    private suspend fun onAuthSucceeded(aadhaarNumber: Long, data: BuyerAuthResponseBody) {
        // This runs before anything else so a pending countdown or flood retry cannot overwrite
        // the state after success.
        cancelAllTimers()
        Analytics.logEvent("buyer_auth_success")
        _successAuthData.value = aadhaarNumber.toString() to data
        // The flag is read at the moment of success. When capture is on, nothing is registered
        // here; a caller passes the captured number to registerBuyerMobileOrDummy.
        if (!enableMobileCapture.value) {
            // Mobile capture disabled: register a dummy number.
            registerBuyerMobileOrDummy(data, null)
        }
    }

    /**
     * Registers the buyer's mobile number (or a dummy number) against the Aadhaar record.
     *
     * Called automatically after successful buyer auth when [enableMobileCapture] is `false`.
     *
     * If [mobile] is null or blank, a synthetic number starting with `"9676"` is
     * generated from the current epoch milliseconds.
     *
     * Errors are swallowed.
     */
    suspend fun registerBuyerMobileOrDummy(buyerAuthResponseBody: BuyerAuthResponseBody, mobile: String?) {
        // For example, 1700000000042 ms gives 000042 and the number "9676000042". It is always 10
        // characters and repeats every 1,000,000 ms.
        val realNo = if (mobile.isNullOrBlank()) {
            val epoch = System.currentTimeMillis()
            "9676" + (epoch % 1000000).toString().padStart(6, '0')
        } else mobile
        // Any failure is ignored, so the caller never learns whether registration happened.
        try {
            dbtRepository.registerBuyerMobile(buyerAuthResponseBody, realNo)
        } catch (_: Exception) { }
    }

    /**
     * Checks whether a buyer is eligible for eKYC.
     *
     * The result is stored in [isEkycResponse] and returned.
     */
    suspend fun isEkyc(aadhaarNumber: Long): Response<Boolean> {
        val res = dbtRepository.isEkyc(aadhaarNumber)
        _isEkycResponse.value = res
        // Analytics logs only a successful check. A failure is still stored and returned.
        if (res is Response.Success) Analytics.logEvent("buyer_aadhaar_validated")
        return res
    }

    /** Resets all auth state. */
    fun resetForNewAadhaar() {
        cancelOTP()
        // cancelOTP does not touch successAuthData, so it is cleared separately.
        _successAuthData.value = null
    }

    /** Clears [successAuthData]. */
    fun clearAuthSuccess() { _successAuthData.value = null }

    // ── Timer starters ────────────────────────────────────────────────────────

    /**
     * Shows a 15-second flood countdown on [BuyerAuthUiState.ErrorState], then sends a new OTP.
     */
    private fun handleFloodError(res: Exception, aadhaarNumber: Long) {
        floodCountdownJob?.cancel()
        floodCountdownJob = viewModelScope.launch {
            val isVerifying = uiState.verifyingFingerprint
            _uiState.value = BuyerAuthUiState.ErrorState(res, true, 15, true, isVerifying)
            var remaining = 15
            while (remaining > 0) {
                delay(1_000)
                // The count still runs down if the state has left the counting-down ErrorState.
                // Only the display is skipped, and the resend still fires unless this job is
                // cancelled.
                remaining--
                (uiState as? BuyerAuthUiState.ErrorState)
                    ?.takeIf { it.countingDown }
                    ?.let { _uiState.value = it.copy(secondsLeft = remaining) }
            }
            // Wait is over — retry; the flood error state is replaced by Verifying
            sendOTPToBuyer(aadhaarNumber)
        }
    }

    /**
     * Returns `true` when [e]'s message contains any of the flood-control keywords:
     * `"flood"`, `"too many"`, or `"wait"` (case-insensitive).
     */
    private fun isFloodError(e: Exception): Boolean {
        val msg = e.message?.lowercase() ?: ""
        // A null message becomes "", which is not a flood, so it is treated as a general send
        // error. The keywords match anywhere in the text, including inside longer words.
        return msg.contains("flood") || msg.contains("too many") || msg.contains("wait")
    }

    /**
     * Updates verifyingFingerprint on whichever [BuyerAuthUiState] is currently active.
     *
     * Each branch reconstructs the same data class with the field updated.
     */
    private fun setVerifyingFingerprint(verifying: Boolean) {
        // This when is an expression without else, so every new state variant needs its own branch
        // here.
        _uiState.value = when (val s = _uiState.value) {
            is BuyerAuthUiState.Idle          -> s.copy(verifyingFingerprint = verifying)
            is BuyerAuthUiState.Verifying     -> s.copy(verifyingFingerprint = verifying)
            is BuyerAuthUiState.OTPSent       -> s.copy(verifyingFingerprint = verifying)
            is BuyerAuthUiState.ErrorState    -> s.copy(verifyingFingerprint = verifying)
            is BuyerAuthUiState.VerificationError   -> s.copy(verifyingFingerprint = verifying)
        }
    }

    private fun startResendCountdown(seconds: Int) {
        resendCountdownJob?.cancel()
        resendCountdownJob = viewModelScope.launch {
            var remaining = seconds
            while (remaining > 0) {
                delay(1_000)
                remaining--
                (_uiState.value as? BuyerAuthUiState.OTPSent)
                    ?.let { _uiState.value = it.copy(resendCountdownSeconds = remaining) }
            }
            // Countdown expired — no auto-resend is triggered.
        }
    }

    /** Cancels all active timers and resets [otp], [otpErrorState], and [lastOTPSendTime] to their initial values. */
    fun cancelOTP() {
        cancelAllTimers()
        lastOTPSendTime = 0L
        hasEverSentOTP = false
        otp = ""
        _otpErrorState.value = OTPErrorState.NONE
        // The fingerprint flag is forced back to false here, unlike the other transitions, which
        // carry it over.
        _uiState.value = BuyerAuthUiState.Idle(verifyingFingerprint = false)
    }
}
