/*
 * Carries refNo, rid and otp, with the same private interfaceType and mac defaults as
 * ForgotPINGenOTPInput. Here refNo is non-null, unlike the nullable refNo in
 * ForgotPINGenOTPResult.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ForgotPINVerifyOTPInput(
    private val interfaceType: Int = 8056,
    private val mac: String = "2bebdb3e7a2d4b88",
    val refNo: String,
    val rid: Long,
    val otp: String
)
