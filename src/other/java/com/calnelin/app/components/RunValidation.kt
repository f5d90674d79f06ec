/*
 * Debounces validation of text. Text shorter than minLength clears both states at once. Otherwise,
 * after 500 ms the validating flag is set, the suspend function held in validator is run, and any
 * non-success result is stored as the error.
 */
package com.calnelin.app.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import unnamed.ValidationResult
import unnamed.ValidationState
import unnamed.ValidationSuccess

private suspend fun runValidation(
    minLength: Int?,
    text: String,
    validationState: ValidationState,
    validator: MutableState<*>
) {
    val errorState = validationState.error
    val validatingState = validationState.isValidating
    if (minLength != null && text.length < minLength) {
        validatingState.value = false
        errorState.value = null
        return
    }
    validatingState.value = false
    errorState.value = null
    // Cancelling the coroutine during this wait means the validator never runs for this text.
    delay(500)
    validatingState.value = true
    errorState.value = null
    val result = (validator.value as suspend (String) -> ValidationResult).invoke(text)
    if (result is ValidationSuccess) {
        validatingState.value = false
        errorState.value = null
        return
    }
    validatingState.value = false
    errorState.value = result
}
