package com.melnotro.models

import unnamed.JsonField

/**
 * statusCode and description have no default, while firstPinUpdate defaults to null.
 */
data class UpdatePinResponseBody (
   @JsonField("statusCode") val statusCode: String,
   @JsonField("description") val description : String,
   @JsonField("firstPinUpdate") val firstPinUpdate : String? = null
)
