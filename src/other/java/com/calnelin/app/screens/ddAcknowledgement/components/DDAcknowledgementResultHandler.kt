/*
 * Maps an acknowledgement result onto screen state: loading is always switched off, and only
 * Success stores a result.
 */
package com.calnelin.app.screens.ddAcknowledgement.components

import com.calnelin.app.data.Resource
import com.calnelin.app.data.AcknowledgementResult

fun handleDDAcknowledgementResult(
    result: Resource<DDAcknowledgementLocalData>,
    state: DDAcknowledgementState
) {
    when (result) {
        is Resource.Success -> {
            state.isLoading.value = false
            state.result.value = AcknowledgementResult(result.data)
        }
        else -> {
            state.isLoading.value = false
            // Any non-Success state, Loading included, clears the earlier result.
            state.result.value = null
        }
    }
}
