package com.calnelin.app.screens.deviceRegistration

/**
 * Suspends like validateAadhaar; the referral code is passed on unchanged.
 */
suspend fun validateReferral(viewModel: DeviceRegistrationViewModel, referralCode: String): Boolean {
    return viewModel.validateReferralAsync(referralCode)
}
