/*
 * When requestFocus is true, waits 50 ms and then asks focusManager for focus.
 */
package com.calnelin.app.components

import kotlinx.coroutines.delay
import unnamed.FocusControl

private suspend fun requestFocusAfterDelay(
    requestFocus: Boolean,
    focusManager: FocusControl
) {
    if (requestFocus) {
        delay(50)
        focusManager.requestFocus()
    }
}
