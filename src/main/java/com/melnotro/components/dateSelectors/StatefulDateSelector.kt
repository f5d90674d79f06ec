package com.melnotro.components.dateSelectors

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.DateRangeValidator

/**
 * A stateful version of the [Selector] component that displays a formatted date label with
 * left/right arrow navigation and an optional date picker dialog.
 *
 * This wrapper uses [Selector] internally, with logic to format the date and
 * show a [DatePickerDialog] when the text is tapped. It disables the right arrow
 * once the date reaches today and the left arrow once it reaches the oldest selectable date.
 *
 * ### Example usage
 *
 * ```
 * var date by remember { mutableStateOf(Date()) }
 *
 * StatefulDateSelector(
 *     date = date,
 *     onDateSelected = { newDate -> date = newDate }
 * )
 * ```
 *
 * @param date The currently selected date.
 * @param onDateSelected Callback invoked when the date changes.
 * @param daysBack Number of days from today to restrict how far back selection is allowed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatefulDateSelector(
        date: Date,
        onDateSelected: (Date) -> Unit,
        daysBack: Int = 30,
) {
    val calendar = Calendar.getInstance()
    // now is midnight at the start of today in the default time zone. calendar keeps that instant
    // for the year read below.
    val now =
            calendar
                    .apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    .time

    // With daysBack 30 the lower bound is midnight 30 calendar days before today, crossing month
    // or year ends as needed.
    val minCalendar = Calendar.getInstance().apply { timeInMillis = now.time }
    minCalendar.add(Calendar.DAY_OF_MONTH, -daysBack)
    minCalendar.set(Calendar.HOUR_OF_DAY, 0)
    minCalendar.set(Calendar.MINUTE, 0)
    minCalendar.set(Calendar.SECOND, 0)
    minCalendar.set(Calendar.MILLISECOND, 0)
    val minSelectableDate = minCalendar.time

    val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    var showDatePicker by remember { mutableStateOf(false) }

    val cYear = calendar.get(Calendar.YEAR)

    val minYear = minCalendar.get(Calendar.YEAR)


    // Date.equals compares milliseconds, so these keys match on every recomposition within one
    // day. The validator is rebuilt after midnight or when daysBack changes.
    val todayValidator =  remember(daysBack, minSelectableDate, now) {
        DateRangeValidator(
            minSelectableDate,
            now,
            minYear,
            cYear
        )
    }

    // The picker state keeps its first values, so a later change to date does not move its
    // selection.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = date.time,
        yearRange = (minYear..cYear),
        selectableDates = todayValidator
    )


    LaunchedEffect(date) {}

    // The arrows jump straight to a bound rather than by one day: left selects minSelectableDate
    // and right selects now. Any time later today counts as at or past now and disables the right
    // arrow.
    Selector(
            text = dateFormat.format(date),
            leftArrowOnClick = { if (date.after(minSelectableDate)) onDateSelected(minSelectableDate) },
            rightArrowOnClick = { if (date.before(now)) onDateSelected(now) },
            onTextClick = { showDatePicker = true },
            disableRightClick = date.compareTo(now) >= 0,
            disableLeftClick = date.compareTo(minSelectableDate) <= 0
    )

    if (showDatePicker) {
        DatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                confirmButton = {
                    TextButton(
                            onClick = {
                                val millis = datePickerState.selectedDateMillis
                                if (millis != null) {
                                    val selectedDate = Date(millis)
                                    // Both bounds are exclusive. An out-of-range pick is dropped,
                                    // and the dialog still closes.
                                    if (selectedDate.before(now) &&
                                                    selectedDate.after(minSelectableDate)
                                    ) {
                                        onDateSelected(selectedDate)
                                    }
                                }
                                showDatePicker = false
                            }
                    ) { Text("OK") }
                },
                dismissButton = {
                    TextButton(onClick = { showDatePicker = false }) { Text("Cancel") }
                },
        ) { DatePicker(state = datePickerState) }
    }
}
