/*
 * On first composition, marks the given visibility state as shown and clears focus from the focus
 * manager.
 */
package com.calnelin.app.screens.qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

@Composable
internal fun FocusClearEffect(
    focusManager: FocusManager,
    visible: MutableState<Boolean>
) {
    // Keyed on Unit, so this runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        visible.value = true
        focusManager.clearFocus()
    }
}
