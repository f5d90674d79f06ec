/*
 * Request payload for updating a shop's latitude and longitude. The two private fields have
 * defaults, so callers pass only the identifying, login and coordinate fields.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ShopLocationUpdateRequestBody(
    private val codeHash: String = "tWGm8Enpa+ibxBG/d+sSD4TZQd1r1bTVAXvS+aoTzLGU+yystKkJ9fmjxd10knjJBKhGOtWQF25wYeVvYFP0Xejx95M0o5Zcj9IiGy5bvCkczRh7Lwc8rNNI7pcxy6eua7RJVHimLNSW2TyAOAmczAisTZeW6IQ93a7iVE0iD6I=",
    private val entity: String = "latLong_update",
    val rid: Long,
    val pin: Int,
    val mac: String,
    val interfaceType: Int,
    val aadharUserId: Long,
    val stateShortName: String,
    val latitude: String,
    val longitude: String,
    val loginToken: String
)
