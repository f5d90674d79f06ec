/*
 * Invoking the object passes the date currently held in the shared mutable state to the callback.
 */
package com.calnelin.app.components.dateSelectors

import java.util.Date

class DateSelectorEffect(
    private val onDateSelected: (Date) -> Unit,
    private val selectedDate: androidx.compose.runtime.MutableState<Date>
) {
    operator fun invoke() {
        onDateSelected(selectedDate.value)
    }
}
