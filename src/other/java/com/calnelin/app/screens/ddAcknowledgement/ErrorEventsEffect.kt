/*
 * Shows an error snackbar for each details-fetch failure emitted by the reverse-dispatch view
 * model; unknown error events show nothing.
 */
package com.calnelin.app.screens.ddAcknowledgement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melnotro.R
import com.calnelin.app.screens.reverseDispatch.ReverseDispatchViewModel
import unnamed.ErrorEvent2
import unnamed.SnackbarController

@Composable
internal fun ErrorEventsEffect(viewModel: ReverseDispatchViewModel) {
    // Keyed on the flow object, so collection restarts only when a different flow instance is
    // supplied.
    LaunchedEffect(key1 = viewModel.errorEvents) {
        // The shared flow never completes, so this collects for the lifetime of the effect.
        viewModel.errorEvents.collect { event ->
            when (event) {
                ErrorEvent2.UNKNOWN -> {}
                ErrorEvent2.DETAILS_FETCH_FAILED -> {
                    SnackbarController.showError(
                        R.string.detailsFetchFailed
                    )
                }
            }
        }
    }
}
