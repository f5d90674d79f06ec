/*
 * Suspends until the view model has checked the referral code, then returns its validation result.
 */
package com.calnelin.app.screens.deviceRegistration

import unnamed.ValidationResult

suspend fun validateReferral(viewModel: DeviceRegistrationViewModel, referralCode: String): ValidationResult {
    return viewModel.validateReferralAsync(referralCode)
}
