package com.calnelin.app.screens.ddAcknowledgement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melnotro.R
import unnamed.AcknowledgementState
import unnamed.AcknowledgementSuccess
import unnamed.MutableState
import unnamed.SnackbarController

@Composable
internal fun AcknowledgedEffect(
    onAcknowledged: () -> Unit,
    acknowledgementState: MutableState<AcknowledgementState?>,
) {
    // Keyed on the current value, so the success check runs again whenever the
    // value changes.
    LaunchedEffect(key1 = acknowledgementState.value) {
        if (acknowledgementState.value is AcknowledgementSuccess) {
            SnackbarController.showSuccess(R.string.ddAcknowledgedSuccess)
            onAcknowledged()
        }
    }
}
