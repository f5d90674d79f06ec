/*
 * Records one credit period as Firebase Timestamps, from and to, with its creditId.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

import com.google.firebase.Timestamp

import java.util.Date

@Keep
data class SubscriptionCredit(
    @field:Keep val from: Timestamp,
    @field:Keep val to: Timestamp,
    @field:Keep val creditId: String
) {
    /**
     * With no arguments, both timestamps are the current time and creditId is empty.
     */
    @Keep
    constructor() : this(Timestamp(Date()), Timestamp(Date()), "")
}
