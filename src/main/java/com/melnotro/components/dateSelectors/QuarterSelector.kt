package com.melnotro.components.dateSelectors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import java.util.Calendar
import java.util.Date

// Calendar-quarter selector which starts on the current quarter, shown as e.g. "Q2 2024"
@Composable
fun QuarterSelector(onQuarterSelected: (Date, Date) -> Unit) {
    val calendar = Calendar.getInstance()
    // January to March is Q1, April to June Q2, July to September Q3, October to December Q4.
    val currentQuarter = calendar.get(Calendar.MONTH) / 3 + 1
    val currentYear = calendar.get(Calendar.YEAR)
    val quarter = remember { mutableIntStateOf(currentQuarter) }
    val year = remember { mutableIntStateOf(currentYear) }

    val (startDate, endDate) = quarterRange(quarter.intValue, year.intValue)
    // A stored selection stops counting as current once the clock crosses into another quarter.
    val isCurrentQuarter = quarter.intValue == currentQuarter && year.intValue == currentYear

    // reports the initial range to the caller
    LaunchedEffect(true) {
        QuarterSelectorEffect(onQuarterSelected, startDate, endDate)()
    }

    // Stepping past Q1 or Q4 moves into the previous or next year.
    val moveQuarter = { quarters: Int ->
        val index = year.intValue * 4 + (quarter.intValue - 1) + quarters
        year.intValue = Math.floorDiv(index, 4)
        quarter.intValue = Math.floorMod(index, 4) + 1
        val (start, end) = quarterRange(quarter.intValue, year.intValue)
        onQuarterSelected(start, end)
    }

    Selector(
        text = "Q${quarter.intValue} ${year.intValue}",
        leftArrowOnClick = { moveQuarter(-1) },
        rightArrowOnClick = { moveQuarter(1) },
        disableRightClick = isCurrentQuarter
    )
}

/**
 * Returns the first and last instants of the given calendar quarter of year, from day 1 at
 * 00:00:00.000 to the last day at 23:59:59.999. Any quarter other than 1, 2 or 3 gives October to
 * December. Example: (2, 2024) gives 1 Apr 2024 00:00 to 30 Jun 2024 23:59:59.999.
 */
fun quarterRange(quarter: Int, year: Int): Pair<Date, Date> {
    val (firstMonth, lastMonth, lastDay) = when (quarter) {
        1 -> Triple(Calendar.JANUARY, Calendar.MARCH, 31)
        2 -> Triple(Calendar.APRIL, Calendar.JUNE, 30)
        3 -> Triple(Calendar.JULY, Calendar.SEPTEMBER, 30)
        else -> Triple(Calendar.OCTOBER, Calendar.DECEMBER, 31)
    }
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, firstMonth)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val startDate = calendar.time
    calendar.set(Calendar.MONTH, lastMonth)
    calendar.set(Calendar.DAY_OF_MONTH, lastDay)
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return Pair(startDate, calendar.time)
}
