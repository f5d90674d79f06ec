/*
 * Holds a PIN update reply read by Gson, each field bound to its SerializedName key.
 */
package com.melnotro.models

import com.google.gson.annotations.SerializedName

data class UpdatePinResponseBody (
   @SerializedName("statusCode") val statusCode: String,
   @SerializedName("description") val description : String,
   @SerializedName("firstPinUpdate") val firstPinUpdate : String? = null
)
