/*
 * Carries the required rid, plus interfaceType and mac, which have fixed defaults and stay
 * private.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ForgotPINGenOTPInput(
    private val interfaceType: Int = 8056,
    private val mac: String = "2bebdb3e7a2d4b88",
    val rid: Long
)
