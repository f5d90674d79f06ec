/*
 * Subscription with an end date, a trial flag and an optional list of credits.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import java.util.Date

@Keep @Stable
data class Subscription(
    @field:Keep val endDate: Date,
    @field:Keep val trial: Boolean,
    @field:Keep val credits: List<SubscriptionCredit>? = null
) {

    /**
     * With no arguments, the end date is now, trial is true and there are no credits.
     */
    @Keep
    constructor() : this(Date(), true, null)

}
