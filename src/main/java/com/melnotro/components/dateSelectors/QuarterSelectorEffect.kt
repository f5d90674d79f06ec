/*
 * Invoking the object passes the start and end dates given at construction to the callback.
 */
package com.melnotro.components.dateSelectors

import java.util.Date

class QuarterSelectorEffect(
    private val onQuarterSelected: (Date, Date) -> Unit,
    private val startDate: Date,
    private val endDate: Date
) {
    operator fun invoke() {
        onQuarterSelected(startDate, endDate)
    }
}
