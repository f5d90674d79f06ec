package com.calnelin.app.screens.updateGSTIN

/**
 * Resets state to Idle; a request already running can still overwrite it.
 */
private class CancelOtpFunction(private val viewModel: UpdateGSTINViewModel): () -> Unit{
    override fun invoke(){
        viewModel.cancelOTP()
    }
}
