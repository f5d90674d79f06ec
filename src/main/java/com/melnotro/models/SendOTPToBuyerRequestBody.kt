/*
 * Request body for sending an OTP to a buyer; codeHash and entity have defaults, so callers pass
 * only the remaining fields.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class SendOTPToBuyerRequestBody(
    private val codeHash: String = "tWGm8Enpa+ibxBG/d+sSD4TZQd1r1bTVAXvS+aoTzLGU+yystKkJ9fmjxd10knjJBKhGOtWQF25wYeVvYFP0Xejx95M0o5Zcj9IiGy5bvCkczRh7Lwc8rNNI7pcxy6eua7RJVHimLNSW2TyAOAmczAisTZeW6IQ93a7iVE0iD6I=",
    private val entity: String = "sale",
    val aadharUserId: Long,
    val loginToken: String,
    val mac: String,
    val pin: Int,
    val rid: Long,
    val interfaceType: Int,
    val stateShortName: String,
    val uid: String
)
