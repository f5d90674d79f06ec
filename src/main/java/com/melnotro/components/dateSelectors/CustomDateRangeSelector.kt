package com.melnotro.components.dateSelectors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnotro.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * "From Date" and "To Date" fields, each with its own picker dialog. The defaults run from one
 * month ago at 00:00:00.000 to today at 23:59:59.999. Neither picker goes past today, and the range
 * is reported only while the start is not after the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomDateRangeSelector(onRangeSelected: (Date, Date) -> Unit) {
    val startDate = remember {
        // Calendar.add on the month clamps the day when needed: 31 March gives 28/29 February.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        mutableStateOf(startOfDay(calendar))
    }
    val endDate = remember { mutableStateOf(endOfDay(Calendar.getInstance())) }
    val showStartPicker = remember { mutableStateOf(false) }
    val showEndPicker = remember { mutableStateOf(false) }
    val dateFormat = remember { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }
    // The last selectable instant, taken once: today at 23:59:59.999.
    val maxMillis = remember { endOfDay(Calendar.getInstance()).time }

    val selectableDates = remember(maxMillis) {
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                fromPickerMillis(utcTimeMillis).time <= maxMillis
        }
    }
    val startPickerState = rememberDatePickerState(
        initialSelectedDateMillis = toPickerMillis(startDate.value),
        selectableDates = selectableDates
    )
    val endPickerState = rememberDatePickerState(
        initialSelectedDateMillis = toPickerMillis(endDate.value),
        selectableDates = selectableDates
    )

    // Start and end may be the same day.
    val isValid = remember { derivedStateOf { !startDate.value.after(endDate.value) } }

    // Restarts whenever either date or the validity changes; an invalid range is not reported.
    LaunchedEffect(startDate.value, endDate.value, isValid.value, onRangeSelected) {
        CustomDateRangeSelectorEffect(onRangeSelected, isValid, startDate, endDate)()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Select Date Range",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            RangeDateField("From Date", dateFormat.format(startDate.value)) { showStartPicker.value = true }
            RangeDateField("To Date", dateFormat.format(endDate.value)) { showEndPicker.value = true }
        }
        if (!isValid.value) {
            Text(
                text = "Start date must be before or equal to end date",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error
            )
        }
    }

    // The picker states live outside the dialogs, so each picker keeps its state between openings.
    if (showStartPicker.value) {
        RangeDatePickerDialog(startPickerState, showStartPicker) { day ->
            startDate.value = startOfDay(day)
        }
    }
    if (showEndPicker.value) {
        RangeDatePickerDialog(endPickerState, showEndPicker) { day ->
            endDate.value = endOfDay(day)
        }
    }
}

/** A labelled button showing one end of the range; a tap opens its picker. */
@Composable
private fun RowScope.RangeDateField(label: String, date: String, onClick: () -> Unit) {
    Column(modifier = Modifier.weight(1f)) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(4.dp))
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(date)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RangeDatePickerDialog(
    state: DatePickerState,
    show: MutableState<Boolean>,
    onDayPicked: (Calendar) -> Unit
) {
    DatePickerDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
            TextButton(
                onClick = {
                    state.selectedDateMillis?.let { millis ->
                        onDayPicked(Calendar.getInstance().apply { time = fromPickerMillis(millis) })
                    }
                    show.value = false
                }
            ) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = { show.value = false }) { Text(stringResource(R.string.cancel)) }
        }
    ) { DatePicker(state = state) }
}

/** The calendar's day at 00:00:00.000. */
private fun startOfDay(calendar: Calendar): Date {
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

/** The calendar's day at 23:59:59.999. */
private fun endOfDay(calendar: Calendar): Date {
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.time
}

/** The date picker counts days as UTC midnights: the local day of date as such a midnight. */
private fun toPickerMillis(date: Date): Long {
    val local = Calendar.getInstance().apply { time = date }
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}

/** A date picker day (a UTC midnight) as local midnight of the same day. */
private fun fromPickerMillis(utcMillis: Long): Date {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcMillis }
    return Calendar.getInstance().apply {
        clear()
        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }.time
}
