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
    // Without auto-dismiss nothing runs: the previous snackbar stays and visibility is never set.
    if (!autoDismiss) return

    // Dismiss the previous snackbar before showing the new one
    previousSnackbar?.dismiss()

    visibleState.value = true

    delay(durationMillis)
    visibleState.value = false

    // Waits 300 ms after hiding before calling onDismiss.
    delay(300)
    onDismiss()
}
