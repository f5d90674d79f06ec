/*
 * Builds the request body for verifying a GSTIN OTP, sending both oldGstin and gstin with session
 * and device values; codeHash and entity come from fixed defaults.
 */
package com.melnotro.models

import androidx.annotation.Keep

/**
 * Unlike the buyer OTP body, aadharUserId is a String here, and no saleTypeId is sent.
 */
@Keep
data class VerifyGSTINOTPRequestBody(
    private val codeHash: String = "tWGm8Enpa+ibxBG/d+sSD4TZQd1r1bTVAXvS+aoTzLGU+yystKkJ9fmjxd10knjJBKhGOtWQF25wYeVvYFP0Xejx95M0o5Zcj9IiGy5bvCkczRh7Lwc8rNNI7pcxy6eua7RJVHimLNSW2TyAOAmczAisTZeW6IQ93a7iVE0iD6I=",
    private val entity: String = "gstin_verify_otp",
    val rid: Long,
    val pin: Int,
    val mac: String,
    val aadharUserId : String,
    val oldGstin : String,
    val gstin : String,
    val refNo : String,
    val mobileNo : String,
    val otp: String,
    val interfaceType : Int,
    val stateShortName : String,
    val loginToken : String

)
