/*
 * Copies each event from the view model's event stream into the given state holder, so the newest
 * event replaces the last one.
 */
package com.calnelin.app.screens.captureCustomer.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel

@Composable
internal fun BuyerAuthEventCollector(
    viewModel: BuyerAuthViewModel,
    eventState: MutableState<BuyerAuthEvent?>,
) {
    // Collection restarts if a different view model is passed.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            eventState.value = event
        }
    }
}
