/*
 * Counts down whole seconds until expiryTime, updating countdownState once a second while
 * paidState is false. If the loop ends without payment, it shows the qrExpired snackbar and calls
 * onExpired.
 */
package com.calnelin.app.screens.subscription.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.melnotro.R
import com.calnelin.app.common.snackbar.SnackbarType
import kotlinx.coroutines.delay
import unnamed.SnackbarController
import unnamed.SnackbarEvent

private suspend fun qrExpiryCountdown(
    expiryTime: Long,
    onExpired: () -> Unit,
    paidState: MutableState<Boolean>,
    countdownState: MutableIntState
) {
    while (!paidState.value) {
        // Integer division truncates, so 4500 ms left shows 4; a time past expiry clamps to 0.
        val remaining = maxOf(((expiryTime - System.currentTimeMillis()) / 1000).toInt(), 0)
        countdownState.intValue = remaining
        if (remaining <= 0) break
        delay(1000L)
    }
    if (!paidState.value) {
        SnackbarController.snackbarEvents.value = SnackbarEvent(R.string.qrExpired, SnackbarType.INFO)
        onExpired()
    }
}
