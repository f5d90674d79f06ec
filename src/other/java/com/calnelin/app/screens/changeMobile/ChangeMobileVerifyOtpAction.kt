/*
 * Forwards the entered OTP to ChangeMobileViewModel.verifyOTP for checking.
 */
package com.calnelin.app.screens.changeMobile

class ChangeMobileVerifyOtpAction(private val viewModel: ChangeMobileViewModel) {
    operator fun invoke(otp: String) {
        viewModel.verifyOTP(otp)
    }
}
