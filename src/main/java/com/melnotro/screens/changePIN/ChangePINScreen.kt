/*
 * Shows the PIN change flow by collecting the view model's UI state and passing it, with the
 * caller's arguments and view-model actions, into ChangePINContent inside a padded column. Two
 * effects run beside it: one handles error events, the other calls onIdle when the state becomes
 * IdleChangePINState.
 */
package com.melnotro.screens.changePIN

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.components.ScreenContainer
import com.melnotro.screens.changePIN.components.ChangePINContent
import unnamed.ErrorEventCollector
import unnamed.ChangePINState.IdleChangePINState

@Composable
fun ChangePINScreen(
    userId: Long? = null,
    cardId: Long? = null,
    isEnabled: Boolean = false,
    onIdle: () -> Unit = {},
    model: ChangePINViewModel = hiltViewModel()
) {
    val uiState by model.uiState.collectAsState()

    // Keyed on Unit, so collection starts once and is cancelled when the screen leaves
    // composition.
    LaunchedEffect(Unit) {
        model.errorEvents.collect(ErrorEventCollector)
    }

    // Restarts only when the new state differs from the last, so an equal idle state does not call
    // onIdle again.
    LaunchedEffect(uiState) {
        when (uiState) {
            is IdleChangePINState -> onIdle()
            else -> {}
        }
    }

    ScreenContainer {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // userId is passed as initialPhone, cardId as phone and isEnabled as showLogout.
            ChangePINContent(
                pinState = uiState,
                initialPhone = userId,
                phone = cardId,
                showLogout = isEnabled,
                onSendOtp = model::sendOTP,
                onVerifyOtp = model::verifyOTP,
                onCancel = model::cancelOTP,
                onLogout = model::signOut
            )
        }
    }
}
