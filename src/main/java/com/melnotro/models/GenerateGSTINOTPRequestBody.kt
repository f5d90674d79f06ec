/*
 * Holds the fields of a GSTIN OTP request: caller-supplied identity, session and state values,
 * plus two private fields preset by default.
 */
package com.melnotro.models

import androidx.annotation.Keep

/**
 * Kept intact by code shrinking.
 */
@Keep
data class GenerateGSTINOTPRequestBody(
    private val codeHash: String = "tWGm8Enpa+ibxBG/d+sSD4TZQd1r1bTVAXvS+aoTzLGU+yystKkJ9fmjxd10knjJBKhGOtWQF25wYeVvYFP0Xejx95M0o5Zcj9IiGy5bvCkczRh7Lwc8rNNI7pcxy6eua7RJVHimLNSW2TyAOAmczAisTZeW6IQ93a7iVE0iD6I=",
    private val entity: String = "gstin_gen_otp",
    val rid: Long,
    val pin: Int,
    val mac: String,
    val aadharUserId: String,
    val oldGstin: String,
    val gstin: String,
    val interfaceType: Int,
    val stateShortName: String,
    val loginToken: String,
)
