/*
 * Suspends until the view model finishes checking the Aadhaar number, then returns its result.
 */
package com.calnelin.app.screens.deviceRegistration

import unnamed.ValidationResult

suspend fun validateAadhaar(viewModel: DeviceRegistrationViewModel, aadhaar: String): ValidationResult {
    return viewModel.validateAadhaarAsync(aadhaar)
}
