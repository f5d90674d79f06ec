/*
 * Forwards a cancel request to the view model, which resets its state to Idle.
 */
package com.calnelin.app.screens.changeMobile

class ChangeMobileCancelOtpAction(private val viewModel: ChangeMobileViewModel) {
    operator fun invoke() {
        viewModel.cancelOTP()
    }
}
