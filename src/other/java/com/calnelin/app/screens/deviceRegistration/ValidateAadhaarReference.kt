package com.calnelin.app.screens.deviceRegistration

/**
 * Suspends while the view model validates, so call it from a coroutine.
 */
suspend fun validateAadhaar(viewModel: DeviceRegistrationViewModel, aadhaar: String): Boolean {
    return viewModel.validateAadhaarAsync(aadhaar)
}
