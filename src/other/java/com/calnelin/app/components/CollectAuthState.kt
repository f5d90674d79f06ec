/*
 * When showLoader is true, stays suspended while forwarding each new authState.current value to
 * onChanged.
 */
package com.calnelin.app.components

import androidx.compose.runtime.snapshotFlow
import unnamed.AuthState

private suspend fun collectAuthState(
    showLoader: Boolean,
    authState: AuthState
) {
    if (showLoader) {
        snapshotFlow { authState.current }
            .collect { authState.onChanged(it) }
    }
}
