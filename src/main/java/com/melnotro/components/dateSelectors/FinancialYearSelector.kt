package com.melnotro.components.dateSelectors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Financial-year selector (April to March) which starts on the current financial year, shown as
// e.g. "Apr 2024 - Mar 2025"
@Composable
fun FinancialYearSelector(onYearSelected: (Date, Date) -> Unit) {
    val calendar = financialYearCalendar()
    val startDate = remember { mutableStateOf(financialYearStart(calendar)) }
    // Must stay after the start: financialYearEnd advances the same calendar by one year.
    val endDate = remember { mutableStateOf(financialYearEnd(calendar)) }
    val dateFormat = remember { SimpleDateFormat("MMM yyyy", Locale.getDefault()) }

    // reports the initial range to the caller
    LaunchedEffect(true) {
        FinancialYearSelectorEffect(onYearSelected, startDate, endDate)()
    }

    // Worked out from the clock on every composition, with the same April cut-off as the default
    // range. Inclusive at both ends.
    val current = financialYearCalendar()
    val currentStart = financialYearStart(current)
    val currentEnd = financialYearEnd(current)
    val isCurrentYear = startDate.value >= currentStart && startDate.value <= currentEnd

    val moveYear = { years: Int ->
        val yearCalendar = Calendar.getInstance().apply {
            time = startDate.value
            add(Calendar.YEAR, years)
        }
        startDate.value = financialYearStart(yearCalendar)
        endDate.value = financialYearEnd(yearCalendar)
        onYearSelected(startDate.value, endDate.value)
    }

    Selector(
        text = dateFormat.format(startDate.value) + " - " + dateFormat.format(endDate.value),
        leftArrowOnClick = { moveYear(-1) },
        rightArrowOnClick = { moveYear(1) },
        disableRightClick = isCurrentYear
    )
}

/**
 * A calendar on today whose year is the first year of the current financial year. Dates before
 * April belong to the previous year's range, and 1 April starts the new one: on 1 Apr 2024 the
 * range is Apr 2024 - Mar 2025, on 10 Feb 2024 it is Apr 2023 - Mar 2024.
 */
private fun financialYearCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    val month = calendar.get(Calendar.MONTH)
    if (month < Calendar.APRIL) {
        calendar.add(Calendar.YEAR, -1)
    }
    return calendar
}

/**
 * Changes the calendar in place to 1 April 00:00:00.000 of the year it already holds.
 */
fun financialYearStart(calendar: Calendar): Date {
    calendar.set(Calendar.MONTH, Calendar.APRIL)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

/**
 * Changes the calendar in place to the last millisecond of the financial year that begins in the
 * calendar's year (31 March of the next year, 23:59:59.999). Run financialYearStart on the same
 * calendar first; calling this twice on one calendar moves two years ahead.
 */
fun financialYearEnd(calendar: Calendar): Date {
    calendar.set(Calendar.MONTH, Calendar.MARCH)
    calendar.add(Calendar.YEAR, 1)
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.time
}
