/*
 * Empties the shared PIN text whenever the PIN result changes to a reset state; other states leave
 * the text unchanged.
 */
package com.calnelin.app.screens.changePIN.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.ChangePinResetState
import unnamed.ChangePinState
import unnamed.MutableState

@Composable
internal fun PinResultEffect(
    pinResult: ChangePinState,
    pinText: MutableState<String>,
)
{
    LaunchedEffect(key1 = pinResult) {
        if (pinResult is ChangePinResetState) {
            pinText.value = ""
        }
    }
}
