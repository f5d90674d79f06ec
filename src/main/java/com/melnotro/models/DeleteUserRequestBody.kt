/*
 * Delete-user request body in which entity, version and codeHash have fixed defaults, while the
 * caller supplies the user, token, device and state fields.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class DeleteUserRequestBody(
    private val codeHash: String = "tWGm8Enpa+ibxBG/d+sSD4TZQd1r1bTVAXvS+aoTzLGU+yystKkJ9fmjxd10knjJBKhGOtWQF25wYeVvYFP0Xejx95M0o5Zcj9IiGy5bvCkczRh7Lwc8rNNI7pcxy6eua7RJVHimLNSW2TyAOAmczAisTZeW6IQ93a7iVE0iD6I=",
    private val entity: String = "delete_user",
    private val version: String = "3.31",
    val aadharUserId : String,
    val loginToken: String,
    val mac: String,
    val pin: Int,
    val rid: Long,
    val interfaceType: Int,
    val stateShortName: String,
)
