/*
 * When the reverse-dispatch state becomes a success, marks success, hands the history's ddNumber
 * to the callback, then shows a success snackbar; the effect restarts whenever the state value
 * changes.
 */
package com.calnelin.app.screens.ddAcknowledgement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melnotro.R
import com.calnelin.app.models.AcknowledgementHistory
import unnamed.MutableState
import unnamed.ReverseDispatchState
import unnamed.ReverseDispatchSuccess
import unnamed.SnackbarController

@Composable
internal fun ReverseDispatchEffect(
    onReverseDispatch: (Long) -> Unit,
    history: AcknowledgementHistory,
    detailsState: MutableState<ReverseDispatchState?>,
    successState: MutableState<Boolean>,
)
{
    // Keyed on the state value, so the value is checked again on every change.
    LaunchedEffect(key1 = detailsState.value) {
        // Null and non-success values do nothing, and an equal success value keeps the same key,
        // so the effect does not run again.
        if (detailsState.value is ReverseDispatchSuccess) {
            successState.value = true

            val ddNumber = history.ddNumber
            onReverseDispatch(ddNumber)

            SnackbarController.showSuccess(R.string.reverseDispatchSuccess)
        }
    }
}
