package unnamed

/**
 * Steps of the GSTIN update: request an OTP, wait for it, enter it, done. Nested, so the names
 * stay apart from other screens' states.
 */
sealed class GstinUpdateState {
    object RequestOtpState : GstinUpdateState()
    object LoadingState : GstinUpdateState()
    data class OtpPendingState(val refNo: String, val mobileNo: String, val isLoading: Boolean) : GstinUpdateState()
    // The GSTIN has been updated; message, when the portal sends one, is shown instead of the
    // default success text.
    data class CompletedState(val message: String?) : GstinUpdateState()
}
