/*
 * Adapts generateOTP into a one-string function, discarding the Job that generateOTP launches.
 */
package com.calnelin.app.screens.updateGSTIN

private class GenerateOtpFunction(private val viewModel: UpdateGSTINViewModel): (String) -> Unit{
    override fun invoke(gstin: String){
        viewModel.generateOTP(gstin)
    }
}
