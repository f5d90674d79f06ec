package com.calnelin.app.screens.updatepin

class UpdatePinFormSubmit (
    private val viewModel: UpdatePinViewModel,
){
    operator fun invoke(newPin: String,  confirmPin: String) {
        viewModel.updatePin(newPin, confirmPin)
    }
}
