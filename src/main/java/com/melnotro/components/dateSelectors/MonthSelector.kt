package com.melnotro.components.dateSelectors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Month selector which starts on the current month; the range runs from the 1st at 00:00:00.000
// to the last day at 23:59:59.999
@Composable
fun MonthSelector(onMonthSelected: (Date, Date) -> Unit) {
    // Day 1 at midnight is the first instant of the current month.
    val calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val startDate = remember { mutableStateOf(calendar.time) }
    // monthEnd moves the same calendar to the month's last millisecond after the start was taken.
    val endDate = remember { mutableStateOf(monthEnd(calendar)) }
    val dateFormat = remember { SimpleDateFormat("MMMM yyyy", Locale.getDefault()) }

    // Both year and month must match; the same month in another year is not current.
    val now = Calendar.getInstance()
    val selected = Calendar.getInstance().apply { time = startDate.value }
    val isCurrentMonth = now.get(Calendar.YEAR) == selected.get(Calendar.YEAR) &&
            now.get(Calendar.MONTH) == selected.get(Calendar.MONTH)

    // reports the initial range to the caller
    LaunchedEffect(true) {
        MonthSelectorEffect(onMonthSelected, startDate, endDate)()
    }

    val moveMonth = { months: Int ->
        val monthCalendar = Calendar.getInstance().apply {
            time = startDate.value
            add(Calendar.MONTH, months)
        }
        startDate.value = monthCalendar.time
        endDate.value = monthEnd(monthCalendar)
        onMonthSelected(startDate.value, endDate.value)
    }

    Selector(
        text = dateFormat.format(startDate.value),
        leftArrowOnClick = { moveMonth(-1) },
        rightArrowOnClick = { moveMonth(1) },
        disableRightClick = isCurrentMonth
    )
}

/**
 * Changes the calendar in place to the last millisecond of its current month. getActualMaximum
 * handles 30-day months and leap years, for example 29 Feb 2024 23:59:59.999.
 */
fun monthEnd(calendar: Calendar): Date {
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.time
}
