/*
 * Credit period running between two dates, tagged with an id.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import java.util.Date

@Keep @Stable
data class SubscriptionCredit(
    @field:Keep val from: Date,
    @field:Keep val to: Date,
    @field:Keep val creditId: String
) {

    /**
     * With no arguments, both dates are now and the id is empty.
     */
    @Keep
    constructor() : this(Date(), Date(), "")

}
