/*
 * Fills an empty name with a non-empty default each time it is invoked, without touching any
 * confirmation flag.
 */
package com.calnelin.app.screens.deviceRegistration.components

import androidx.compose.runtime.MutableState

internal class DefaultNameEffect(
    private val defaultValue: String,
    private val nameState: MutableState<String>
) {
    operator fun invoke() {
        if (nameState.value
                .isEmpty() && defaultValue.isNotEmpty()
        ) nameState.value = defaultValue
    }
}
