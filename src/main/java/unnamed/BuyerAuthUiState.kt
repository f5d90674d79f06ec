package unnamed

import com.melnotro.models.OTPSuccess

/**
 * Steps of the buyer authentication flow. Nested, so the names stay apart from other screens'
 * states. Every step carries isVerifying, which is true while a fingerprint check is in flight.
 */
sealed class BuyerAuthUiState {
    abstract val isVerifying: Boolean

    // No OTP requested yet
    data class IdleState(override val isVerifying: Boolean) : BuyerAuthUiState()

    // An OTP request is in flight; hasEverSentOtp tells a resend from the first send
    data class SendingState(val hasEverSentOtp: Boolean, override val isVerifying: Boolean) : BuyerAuthUiState()

    // The OTP was sent and can be entered
    data class OtpEntryState(
        val otpSuccess: OTPSuccess,
        val canResend: Boolean,
        val secondsUntilResend: Int,
        override val isVerifying: Boolean
    ) : BuyerAuthUiState()

    // Sending failed; with canRetry the OTP is sent again once secondsLeft reaches 0
    data class ResendCountdownState(
        val error: Exception,
        val canRetry: Boolean,
        val secondsLeft: Int,
        val countingDown: Boolean,
        override val isVerifying: Boolean
    ) : BuyerAuthUiState()

    // The entered OTP was rejected
    data class ErrorState(override val isVerifying: Boolean) : BuyerAuthUiState()
}
