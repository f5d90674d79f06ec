/*
 * Adapts the view model's cancelOTP into a no-argument function value that callers can pass
 * around.
 */
package com.calnelin.app.screens.updateGSTIN

import com.melnotro.screens.updateGSTIN.UpdateGSTINViewModel

private class CancelOtpFunction(private val viewModel: UpdateGSTINViewModel): () -> Unit{
    override fun invoke(){
        viewModel.cancelOTP()
    }
}
