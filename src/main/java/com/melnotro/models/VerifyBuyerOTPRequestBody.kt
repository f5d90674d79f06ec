/*
 * Builds the request body for verifying a buyer OTP in a sale: callers supply the identity,
 * session, device and OTP values, while codeHash, entity and saleTypeId come from fixed defaults.
 */
package com.melnotro.models

import androidx.annotation.Keep

/**
 * The three defaulted fields are private, yet a serializer that reads fields directly, as Gson
 * does, still writes them.
 */
@Keep
data class VerifyBuyerOTPRequestBody(
    private val codeHash: String = "tWGm8Enpa+ibxBG/d+sSD4TZQd1r1bTVAXvS+aoTzLGU+yystKkJ9fmjxd10knjJBKhGOtWQF25wYeVvYFP0Xejx95M0o5Zcj9IiGy5bvCkczRh7Lwc8rNNI7pcxy6eua7RJVHimLNSW2TyAOAmczAisTZeW6IQ93a7iVE0iD6I=",
    private val entity: String = "sale",
    private val saleTypeId: Int = 1,
    val aadharUserId: Long,
    val loginToken: String,
    val mac: String,
    val pin: Int,
    val interfaceType: Int,
    val rid: Long,
    val stateShortName: String,
    val uid: String,
    val otp: String,
    val otpTxnId: String
)
