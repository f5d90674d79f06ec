/*
 * Runs buyer authentication for an Aadhaar number by OTP or fingerprint and exposes the progress
 * as Compose state. sendOTPToBuyer moves uiState through SendingState to OtpEntryState with a
 * 30-second resend countdown, or to ResendCountdownState on failure, where a flood-type failure
 * starts a 15-second countdown that ends in an automatic resend. Digits collect in otp, submitOtp
 * checks them and calls verifyBuyerOTP, and both verification paths end in onAuthSucceeded, which
 * stops the timers and publishes successAuthData. Input problems are reported through
 * otpErrorState, and fingerprint failures through the events flow.
 */
package com.melnotro.screens.captureCustomer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.core.AppPreferences
import com.melnotro.models.BuyerAuthOrEkycResponseBody
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.Response
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.DbtRepository
import unnamed.BuyerAuthUiState
import unnamed.BuyerAuthUiState.ErrorState
import unnamed.BuyerAuthUiState.IdleState
import unnamed.BuyerAuthUiState.OtpEntryState
import unnamed.BuyerAuthUiState.ResendCountdownState
import unnamed.BuyerAuthUiState.SendingState
import unnamed.ErrorMessageEvent

@HiltViewModel
class BuyerAuthViewModel
  @Inject
  constructor(
    private val dbtRepository: DbtRepository,
    private val appPreferences: AppPreferences
  ) : ViewModel() {

    // Read by onAuthSucceeded: when its value is false, a placeholder mobile is registered after
    // success.
    val enableMobileCapture = appPreferences.enableMobileCapture

    // Ticks secondsUntilResend down; it is replaced each time a countdown starts and cancelled on
    // success, reset or failed verification.
    private var resendCountdownJob: Job? = null
    // Ends by calling sendOTPToBuyer, so it is cancelled at the start of every send to stop it
    // from firing a second request.
    private var floodCountdownJob: Job? = null
    private var autoResendJob: Job? = null
    // Epoch milliseconds of the last successful send. requestResendOTP measures its 30-second
    // window from here, and cancelOTP resets it to 0 so the next resend passes at once.
    private var lastOTPSendTime: Long = 0L
    // Copied into SendingState so the screen can tell a first send from a resend.
    private var hasEverSentOTP: Boolean = false

    // The boolean is the fingerprint-verifying flag, which every state variant carries and which
    // setVerifyingFingerprint rewrites.
    var uiState: BuyerAuthUiState by mutableStateOf(IdleState(false))
      private set

    var otp by mutableStateOf("")
      private set

    var otpErrorState by mutableStateOf<OTPErrorState>(OTPErrorState.NONE)
      private set

    // Default MutableSharedFlow has no replay, so an event emitted while nothing collects is not
    // delivered later.
    private val _events = MutableSharedFlow<ErrorMessageEvent>()
    val events: SharedFlow<ErrorMessageEvent> = _events.asSharedFlow()

    var buyerAuthOrEkycResponse by mutableStateOf<Response<BuyerAuthOrEkycResponseBody>?>(null)
      private set

    // Holds the successful auth result once the flow completes.
    var successAuthData by mutableStateOf<Pair<String, BuyerAuthResponseBody>?>(null)
      private set

    // Case-insensitive substring match on the message; a null message becomes empty and gives
    // false. For example, "Please WAIT" matches.
    private fun isFloodError(e: Exception): Boolean {
      val msg = e.message?.lowercase() ?: ""
      return msg.contains("flood") || msg.contains("too many") || msg.contains("wait")
    }

    // Registers the given buyer mobile number, or a generated placeholder one when none was entered.
    suspend fun registerBuyerMobileOrDummy(
      buyerAuthData: BuyerAuthResponseBody,
      mobileNumber: String?
    ) {
      // Placeholder is "9676" plus the last six digits of the clock: millis ending in 004321 give
      // 4321, padded to "004321", so "9676004321".
      val mobile = if (mobileNumber.isNullOrBlank()) {
        "9676" + (System.currentTimeMillis() % 1_000_000).toString().padStart(6, '0')
      } else mobileNumber

      try {
        dbtRepository.registerBuyerMobile(buyerAuthData, mobile)
      } catch (e: Exception) {
        // Registration failures are ignored.
      }
    }

    // Stops all OTP timers, records the success and registers a placeholder mobile when mobile capture is disabled.
    private suspend fun onAuthSucceeded(aadhaarNumber: Long, buyerAuthData: BuyerAuthResponseBody) {
      // All timers stop so no countdown overwrites state or triggers a resend after success.
      resendCountdownJob?.cancel()
      floodCountdownJob?.cancel()
      autoResendJob?.cancel()
      Analytics.track("buyer_auth_success")
      successAuthData = aadhaarNumber.toString() to buyerAuthData
      // Written as == false, so only an explicit false triggers placeholder registration.
      if (enableMobileCapture.value == false) {
        registerBuyerMobileOrDummy(buyerAuthData, null)
      }
    }

    // The first tick comes after one second and the count goes 29 down to 0, so it takes about 30
    // seconds.
    private fun startResendCountdown() {
      resendCountdownJob?.cancel()
      resendCountdownJob = viewModelScope.launch {
        var seconds = 30
        if (seconds > 0) {
          delay(1000)
          while (true) {
            seconds--
            // Only update if we are still in OtpEntryState
            val currentState = uiState
            // If the state has already left OtpEntryState, ticks continue but write nothing.
            if (currentState is OtpEntryState) {
              uiState = currentState.copy(secondsUntilResend = seconds)
            }
            if (seconds <= 0) break
            delay(1000)
          }
        }
      }
    }

    // Shows a 15-second countdown, then sends the OTP again.
    private fun handleFloodError(e: Exception, aadhaarNumber: Long) {
      floodCountdownJob?.cancel()
      floodCountdownJob = viewModelScope.launch {
        var seconds = 15
        // Keeps the fingerprint flag across the state change.
        val verifying = uiState.isVerifying
        uiState = ResendCountdownState(
          error = e,
          canRetry = true,
          secondsLeft = seconds,
          countingDown = true,
          isVerifying = verifying
        )
        if (seconds > 0) {
          delay(1000)
          while (true) {
            seconds--
            val state = uiState
            // Updates stop once the state is no longer this flood countdown.
            if (state is ResendCountdownState && state.canRetry) {
              uiState = state.copy(secondsLeft = seconds)
            }
            if (seconds <= 0) break
            delay(1000)
          }
        }
        // If the resend hits a flood error again, handleFloodError starts another 15-second cycle,
        // so retries repeat while the server reports flooding.
        sendOTPToBuyer(aadhaarNumber)
      }
    }

    // Rebuilds whichever state variant is current with the new flag, so OTP progress shown on
    // screen is kept while a fingerprint check runs.
    private fun setVerifyingFingerprint(verifying: Boolean) {
      uiState = when (val s = uiState) {
        is IdleState -> IdleState(verifying)
        is SendingState -> SendingState(s.hasEverSentOtp, verifying)
        is OtpEntryState -> s.copy(isVerifying = verifying)
        is ResendCountdownState -> s.copy(isVerifying = verifying)
        is ErrorState -> ErrorState(verifying)
      }
    }

    // Returns to a fresh idle state. No timer survives to change uiState afterwards.
    fun cancelOTP() {
      resendCountdownJob?.cancel()
      floodCountdownJob?.cancel()
      autoResendJob?.cancel()
      lastOTPSendTime = 0L
      hasEverSentOTP = false
      otp = ""
      otpErrorState = OTPErrorState.NONE
      uiState = IdleState(false)
    }

    // The cap counts characters of the accumulated string. Typing clears any shown error, but
    // deleting does not.
    fun onOtpInput(digit: String) {
      if (otp.length >= 6) return
      otp += digit
      if (otpErrorState != OTPErrorState.NONE) otpErrorState = OTPErrorState.NONE
    }

    fun onOtpDelete() {
      if (otp.isNotEmpty()) otp = otp.dropLast(1)
    }

    // Outside OtpEntryState a full six-character entry is ignored, because the txnId comes from
    // that state.
    fun submitOtp(aadhaarNumber: Long, recentBuyerMobile: String?, isEkyc: Boolean) {
      when {
        otp.isEmpty() -> otpErrorState = OTPErrorState.EMPTY_OTP
        otp.length < 6 -> otpErrorState = OTPErrorState.PARTIAL_OTP
        else -> {
          val otpEntryState = uiState as? OtpEntryState ?: return
          val otpData = otpEntryState.otpSuccess
          // A supplied recent mobile takes priority over the one returned with the OTP.
          val mobile = recentBuyerMobile ?: otpData.mobileNumber
          verifyBuyerOTP(
            aadhaarNumber = aadhaarNumber,
            otp = otp.toInt(),
            txnId = otpData.txnId,
            mobileNumber = mobile,
            isEkyc = isEkyc
          )
        }
      }
    }

    fun sendOTPToBuyer(aadhaarNumber: Long): Job {
      return viewModelScope.launch {
        floodCountdownJob?.cancel()
        autoResendJob?.cancel()
        uiState = SendingState(hasEverSentOtp = hasEverSentOTP, isVerifying = uiState.isVerifying)

        val response = dbtRepository.sendOTPToBuyer(aadhaarNumber)

        when (response) {
          is Response.Success -> {
            // Set only on success, so a failed send does not restart the 30-second resend window.
            lastOTPSendTime = System.currentTimeMillis()
            hasEverSentOTP = true
            otpErrorState = OTPErrorState.NONE
            uiState = OtpEntryState(
              otpSuccess = response.data,
              canResend = false,
              secondsUntilResend = 30,
              isVerifying = uiState.isVerifying
            )
            startResendCountdown()
          }
          is Response.Failure -> {
            val e = response.e
            // Flood errors retry on their own. Any other error leaves a non-retryable state with
            // no countdown.
            if (isFloodError(e)) {
              otpErrorState = OTPErrorState.FLOOD_ERROR
              handleFloodError(e, aadhaarNumber)
            } else {
              otpErrorState = OTPErrorState.SEND_ERROR
              uiState = ResendCountdownState(
                error = e,
                canRetry = false,
                secondsLeft = 0,
                countingDown = false,
                isVerifying = uiState.isVerifying
              )
            }
          }
        }
      }
    }

    fun requestResendOTP(aadhaarNumber: Long) {
      otp = ""
      otpErrorState = OTPErrorState.NONE
      // Whole seconds: pressing 29.9 s after a send gives 29 and is ignored, though the typed OTP
      // is still cleared.
      val elapsed = (System.currentTimeMillis() - lastOTPSendTime) / 1000
      if (elapsed >= 30) sendOTPToBuyer(aadhaarNumber)
    }

    fun verifyBuyerFingerprint(isEkyc: Boolean, aadhaarNumber: Long, fingerPrintResult: String): Job {
      return viewModelScope.launch {
        // The flag goes back to false on both outcomes before success handling or the error event.
        setVerifyingFingerprint(true)
        val result = dbtRepository.verifyBuyerFingerPrint(isEkyc, aadhaarNumber, fingerPrintResult)
        when (result) {
          is Response.Success -> {
            setVerifyingFingerprint(false)
            onAuthSucceeded(aadhaarNumber, result.data)
          }
          is Response.Failure -> {
            // Logged code is "fingerprint:" plus at most the first 28 characters of the message.
            val errorCode = result.e.message?.take(28) ?: "unknown"
            val bundle = android.os.Bundle().apply { putString("error_code", "fingerprint:$errorCode") }
            Analytics.firebase().logEvent("buyer_auth_failed", bundle)
            setVerifyingFingerprint(false)
            _events.emit(ErrorMessageEvent(result.e.message ?: "Fingerprint authentication failed"))
          }
        }
      }
    }

    fun verifyBuyerOTP(
      aadhaarNumber: Long,
      otp: Int,
      txnId: String,
      mobileNumber: String,
      isEkyc: Boolean
    ): Job {
      return viewModelScope.launch {
        val s = uiState
        // Marks resend unavailable while the verification request is pending.
        if (s is OtpEntryState) uiState = s.copy(canResend = false)
        val response = dbtRepository.verifyBuyerOTP(aadhaarNumber, otp, txnId, mobileNumber, isEkyc)
        when (response) {
          is Response.Success -> onAuthSucceeded(aadhaarNumber, response.data)
          is Response.Failure -> {
            val bundle = android.os.Bundle().apply { putString("error_code", "otp_verification_failed") }
            Analytics.firebase().logEvent("buyer_auth_failed", bundle)
            resendCountdownJob?.cancel()
            autoResendJob?.cancel()
            // Qualified because the parameter otp shadows the entered-digits property.
            this@BuyerAuthViewModel.otp = ""
            otpErrorState = OTPErrorState.VERIFICATION_FAILED
            // ErrorState carries no OTP data, so submitOtp does nothing until a new OTP is sent.
            uiState = ErrorState(uiState.isVerifying)
          }
        }
      }
    }

    // Stores the result in observable state and also returns it. Only a success is tracked.
    suspend fun buyerAuthOrEkyc(aadhaarNumber: Long): Response<BuyerAuthOrEkycResponseBody> {
      val result = dbtRepository.buyerAuthOrEkyc(aadhaarNumber = aadhaarNumber)
      this@BuyerAuthViewModel.buyerAuthOrEkycResponse = result
      if (result is Response.Success) Analytics.track("buyer_aadhaar_validated")
      return result
    }

    fun clearAuthSuccess() {
      successAuthData = null
    }

    // Also clears the success result, but buyerAuthOrEkycResponse keeps its last value.
    fun resetForNewAadhaar() {
      cancelOTP()
      successAuthData = null
    }
}
