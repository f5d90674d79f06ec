/*
 * Passes the entered numbers and captcha unchanged to ChangeMobileViewModel.sendOTP, which
 * launches the OTP request.
 */
package com.calnelin.app.screens.changeMobile

class ChangeMobileSendOtpAction(private val viewModel: ChangeMobileViewModel) {
    operator fun invoke(aadhaarNo: String, mobileNo: String, captcha: String) {
        viewModel.sendOTP(aadhaarNo, mobileNo, captcha)
    }
}
