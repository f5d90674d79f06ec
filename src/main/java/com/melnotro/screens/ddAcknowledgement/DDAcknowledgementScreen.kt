/*
 * Shows the DD acknowledgement screen, fed by two view model flows, and leaves it once the view
 * model reports a dispatch number. Dispatch id edits, submits and dismissals go straight to view
 * model methods, while a toast confirms success before onAcknowledged runs.
 */
package com.melnotro.screens.ddAcknowledgement

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.R
import com.melnotro.components.StyledScreen
import com.melnotro.screens.ddAcknowledgement.components.DDAcknowledgementContent
import unnamed.DispatchNumberState
import unnamed.ToastHelper

@Composable
fun DDAcknowledgementScreen(
    onBack: () -> Unit,
    onAcknowledged: () -> Unit,
    model: DDAcknowledgementViewModel = hiltViewModel()
) {
    val uiStateCollect = model.uiState.collectAsState()
    val historyCollect = model.historyState.collectAsState()
    val uiState = uiStateCollect.value
    // Keyed on uiState, so the effect restarts with each new state value; a DispatchNumberState
    // shows the toast and calls onAcknowledged, and any other state does nothing.
    LaunchedEffect(uiState) {
        when (uiStateCollect.value) {
            is DispatchNumberState -> {
                ToastHelper.show(R.string.ddAcknowledgedSuccess)
                onAcknowledged()
            }

            else -> {

            }
        }
    }
    // The padding values that StyledScreen passes to its content are applied first, then a further
    // 5 dp on each side.
    StyledScreen(
        onBackClick = onBack,
        content = { values ->
            DDAcknowledgementContent(
                modifier = Modifier
                    .padding(values)
                    .padding(horizontal = 5.dp),
                uiState = uiStateCollect.value,
                acknowledgementState = historyCollect.value,
                onDispatchIdChange = model::getDispatchDetails,
                onSubmit = model::acknowledgeDD,
                onDismiss = model::dismissDetails
            )
        },
        title = "DD Acknowledgement",
    )
}
