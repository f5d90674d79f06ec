package com.melnotro.components.dateSelectors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Date selector which has a set starting date of today
@Composable
fun DateSelector(onDateSelected: (Date) -> Unit) {
  // Time fields are cleared to midnight so dates here compare and step in whole days.
  val calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
  }
  // remember keeps the picked date across recompositions, and the first pick is today.
  val selectedDate = remember { mutableStateOf(calendar.time) }
  val currentDate = calendar.time
  val dateFormat = remember { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }
  // Both dates are at midnight, so equality means the picked day is today.
  val isNotBeforeToday = selectedDate.value >= currentDate

  // reports the initial date to the caller
  LaunchedEffect(true) {
    onDateSelected(selectedDate.value)
  }

  Selector(
    text = dateFormat.format(selectedDate.value),
    leftArrowOnClick = { handleDateSelection(selectedDate, -1, onDateSelected) },
    rightArrowOnClick = { handleDateSelection(selectedDate, 1, onDateSelected) },
    disableRightClick = isNotBeforeToday
  )
}

// Moves the selected date by the given number of days and reports the new date to the caller
fun handleDateSelection(selectedDate: MutableState<Date>, days: Int, onDateSelected: (Date) -> Unit) {
  val calendar = Calendar.getInstance().apply {
    time = selectedDate.value
    add(Calendar.DAY_OF_MONTH, days)
  }
  selectedDate.value = calendar.time
  onDateSelected(calendar.time)
}
