/*
 * Pairs a Long ddNumber with a list of AckProductInput entries.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class DDAcknowledgeRequestBody(
    val ddNumber: Long,
    val products: List<AckProductInput>
)
