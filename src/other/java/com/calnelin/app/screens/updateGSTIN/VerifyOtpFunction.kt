/*
 * Adapts verifyOTP into a function taking gstin and otp, discarding the launched Job.
 */
package com.calnelin.app.screens.updateGSTIN

private class VerifyOtpFunction(private val viewModel: UpdateGSTINViewModel): (String, String) -> Unit{
    override fun invoke(gstin: String, otp: String){
        viewModel.verifyOTP(gstin, otp)
    }
}
