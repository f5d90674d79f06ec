/*
 * Immutable input bundle whose private codeHash defaults to a fixed constant, so callers supply
 * only the remaining seven values.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class BuyerAuthOrEkycInput(
    private val codeHash: String = "tWGm8Enpa+ibxBG/d+sSD4TZQd1r1bTVAXvS+aoTzLGU+yystKkJ9fmjxd10knjJBKhGOtWQF25wYeVvYFP0Xejx95M0o5Zcj9IiGy5bvCkczRh7Lwc8rNNI7pcxy6eua7RJVHimLNSW2TyAOAmczAisTZeW6IQ93a7iVE0iD6I=",
    val mac: String,
    val pin: Int,
    val rid: Long,
    val interfaceType: Int,
    val uid: String,
    val loginToken: String,
    val stateShortName: String
)
