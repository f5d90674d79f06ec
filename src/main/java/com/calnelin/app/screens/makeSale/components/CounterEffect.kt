/*
 * Composable that launches an effect keyed on whether the timer is running, the remaining seconds
 * and the current order number, relaunching whenever any of them changes.
 */
package com.calnelin.app.screens.makeSale.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun CounterEffect(
    remainingSeconds: Int,
    isTimerRunning: Boolean,
    currentOrderNumber: Int?,
    onTimerExpired: () -> Unit
) {
    LaunchedEffect(
        isTimerRunning,
        remainingSeconds,
        currentOrderNumber
    ) {}
}
