/*
 * Fills an empty name with a non-empty default and marks it confirmed in the same step; a name
 * already entered, or an empty default, leaves both states unchanged.
 */
package com.calnelin.app.screens.deviceRegistration.components

import androidx.compose.runtime.MutableState

internal class DefaultNameConfirmEffect(
    private val defaultValue: String,
    private val nameState: MutableState<String>,
    private val confirmedState: MutableState<Boolean>
) {
    operator fun invoke() {
        if (nameState.value
                .isEmpty() && defaultValue.isNotEmpty()
        ) {
            nameState.value = defaultValue
            confirmedState.value = true
        }
    }
}
