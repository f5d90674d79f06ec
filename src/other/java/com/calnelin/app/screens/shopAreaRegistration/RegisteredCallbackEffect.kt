/*
 * Runs a callback with the current Android context whenever the screen status changes and the new
 * status is Registered.
 */
package com.calnelin.app.screens.shopAreaRegistration

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import unnamed.ScreenState
import unnamed.ScreenStatus

/**
 * Calls [onRegistered] once the screen state resolves to [ScreenStatus.Registered].
 */
@Composable
internal fun RegisteredCallbackEffect(
    screenState: ScreenState,
    onRegistered: Context.() -> Unit
) {
    // Read during composition because a composition local cannot be read inside the effect's
    // coroutine.
    val context = LocalContext.current

    LaunchedEffect(screenState.status) {
        if (screenState.status == ScreenStatus.Registered) {
            onRegistered.invoke(context)
        }
    }
}
