/*
 * Carries the data sent to register a buyer's mobile number.
 */
package com.melnotro.models

import androidx.annotation.Keep

/**
 * codeHash, cropList and operationalLand are private with defaults, so callers normally pass only
 * the public fields; cropList starts empty and operationalLand as "NA".
 */
@Keep
data class RegisterBuyerMobileRequestBody(
    private val codeHash: String = "tWGm8Enpa+ibxBG/d+sSD4TZQd1r1bTVAXvS+aoTzLGU+yystKkJ9fmjxd10knjJBKhGOtWQF25wYeVvYFP0Xejx95M0o5Zcj9IiGy5bvCkczRh7Lwc8rNNI7pcxy6eua7RJVHimLNSW2TyAOAmczAisTZeW6IQ93a7iVE0iD6I=",
    private val cropList: List<Any> = emptyList(),
    private val operationalLand: String = "NA",
    val buyerMobileNumber: String,
    val aadharUserId: Long,
    val buyerId: String,
    val ekycTxnId: String,
    val loginToken: String,
    val mac: String,
    val pin: Int,
    val rid: Long,
    val interfaceType: Int,
    val stateShortName: String
)
