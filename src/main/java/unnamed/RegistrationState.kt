package unnamed

/**
 * State of the device registration form.
 */
sealed class RegistrationState {
    object Idle : RegistrationState()
}

/**
 * A registration in progress: the form is locked.
 */
sealed class AadhaarRegistration : RegistrationState() {
    object Submitting : AadhaarRegistration()
}
