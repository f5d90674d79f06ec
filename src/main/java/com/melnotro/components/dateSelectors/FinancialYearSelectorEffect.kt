/*
 * Invoking the object reports the start and end dates to the callback.
 */
package com.melnotro.components.dateSelectors

import java.util.Date

class FinancialYearSelectorEffect(
    private val onYearSelected: (Date, Date) -> Unit,
    private val startDate: androidx.compose.runtime.MutableState<Date>,
    private val endDate: androidx.compose.runtime.MutableState<Date>
) {
    operator fun invoke() {
        // Both values are read at call time, so later state changes are seen.
        onYearSelected(startDate.value, endDate.value)
    }
}
