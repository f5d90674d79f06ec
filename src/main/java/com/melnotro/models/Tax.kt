/*
 * Describes one tax entry by its name, percentage and amount.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class Tax(
    val name: String,
    val percentage: Double,
    val amount: Double
)
