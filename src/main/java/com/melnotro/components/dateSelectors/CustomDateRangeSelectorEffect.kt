/*
 * Invoking the object reports the current start and end dates to the callback, but only when the
 * applied flag is set.
 */
package com.melnotro.components.dateSelectors

import java.util.Date

class CustomDateRangeSelectorEffect(
    private val onRangeSelected: (Date, Date) -> Unit,
    private val isApplied: androidx.compose.runtime.State<Boolean>,
    private val startDate: androidx.compose.runtime.MutableState<Date>,
    private val endDate: androidx.compose.runtime.MutableState<Date>
) {
    operator fun invoke() {
        // A false flag means nothing is reported.
        if (isApplied.value) {
            onRangeSelected(startDate.value, endDate.value)
        }
    }
}
