package com.melnotro.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import unnamed.ReferralLookupResult

/**
 * CustomTextField's lookup state: whether a check is running and the last result (null while
 * none is known).
 */
class ValidationState {
    val isChecking: MutableState<Boolean> = mutableStateOf(false)
    val result: MutableState<ReferralLookupResult?> = mutableStateOf(null)

    fun currentResult(): ReferralLookupResult? = result.value
}
