/*
 * Empties the bound text input whenever the result is Loading; Success and all other states leave
 * it untouched.
 */
package com.calnelin.app.screens.ddAcknowledgement.components

import androidx.compose.runtime.MutableState
import com.calnelin.app.data.Resource

fun clearInputOnLoading(
    result: Resource<DDAcknowledgementLocalData>,
    input: MutableState<String>
) {
    if (result is Resource.Loading) {
        input.value = ""
    }
}
