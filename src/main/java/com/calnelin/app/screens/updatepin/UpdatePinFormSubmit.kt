/*
 * Invoking this forwards both PIN strings unchanged to the view model's updatePin; no validation
 * happens here.
 */
package com.calnelin.app.screens.updatepin

import com.melnotro.screens.updatepin.UpdatePinViewModel

class UpdatePinFormSubmit (
    private val viewModel: UpdatePinViewModel,
){
    operator fun invoke(newPin: String,  confirmPin: String) {
        viewModel.updatePin(newPin, confirmPin)
    }
}
