package unnamed

/**
 * Steps of the change-PIN flow. Nested, so the names stay apart from other screens' states.
 */
sealed class ChangePINState {
    object PhoneEntryState : ChangePINState()
    object LoadingState : ChangePINState()
    data class OtpEntryState(val refNo: String, val isVerifying: Boolean) : ChangePINState()
    // The PIN has been changed
    object IdleChangePINState : ChangePINState()
}
