package com.calnelin.app.screens.shopAreaRegistration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.ScreenState
import unnamed.ScreenStatus

/**
 * Reloads the screen state while it is not yet [ScreenStatus.Registered].
 */
@Composable
internal fun RetryWhenUnregisteredEffect(screenState: ScreenState) {
    // Restarts on each status change, so every new status other than Registered triggers one more
    // reload.
    LaunchedEffect(screenState.status) {
        if (screenState.status != ScreenStatus.Registered) {
            screenState.reload()
        }
    }
}
