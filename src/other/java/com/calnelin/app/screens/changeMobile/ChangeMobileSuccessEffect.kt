/*
 * Reads the given state once per call, and only if it is Verified shows the success snackbar and
 * then calls onSuccess; any other state does nothing.
 */
package com.calnelin.app.screens.changeMobile

import androidx.compose.runtime.State
import com.melnotro.R
import unnamed.ChangeMobileState
import unnamed.SnackbarController

class ChangeMobileSuccessEffect(
    private val onSuccess: () -> Unit,
    private val state: State<ChangeMobileState>
) {
    operator fun invoke() {
        if (state.value is ChangeMobileState.Verified) {
            SnackbarController.showSuccess(R.string.changeMobileSuccess)
            onSuccess()
        }
    }
}
