/*
 * Records a subscription's end date, whether it is a trial, and an optional list of credits.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

import java.util.Date

@Keep
data class Subscription(
    @field:Keep val endDate: Date,
    @field:Keep val trial: Boolean,
    @field:Keep val credits: List<SubscriptionCredit>? = null
) {
    /**
     * With no arguments, it is a trial ending at the current time, with no credits.
     */
    @Keep
    constructor() : this(Date(), true, null)
}
