package com.calnelin.app.common.snackbar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import unnamed.SnackbarId

/**
 * Shows the snackbar and handles auto-dismiss
 */
private suspend fun showSnackbar(
    autoDismiss: Boolean,
    previousSnackbar: SnackbarId?,
    durationMillis: Long,
    onDismiss: () -> Unit,
    visibleState: MutableState<Boolean>,
) {
    // Dismiss the previous snackbar before showing the new one
    previousSnackbar?.dismiss()

    visibleState.value = true
    // Without auto-dismiss the snackbar stays shown.
    if (!autoDismiss) return

    delay(durationMillis)
    visibleState.value = false

    // Waits 300 ms after hiding before calling onDismiss.
    delay(300)
    onDismiss()
}
