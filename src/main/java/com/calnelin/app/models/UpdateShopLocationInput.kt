/*
 * Holds one latitude and longitude pair, as Doubles, as a single input.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class UpdateShopLocationInput(
    val latitude: Double,
    val longitude: Double
)
