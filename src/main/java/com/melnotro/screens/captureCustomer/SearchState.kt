/*
 * Holds four screen values in remembered mutable states and returns them as one SearchState
 * snapshot paired with setter callbacks. Each setter writes its state, which recomposes the
 * caller, and the next call returns a fresh SearchState carrying the new value.
 */
package com.melnotro.screens.captureCustomer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType

import unnamed.SearchState

@Composable
fun rememberSearchState(): SearchState {
    val searchDecoupled = remember { mutableStateOf(false) }
    val keyboardType = remember { mutableStateOf(KeyboardType.Text) }
    // Starts as null until onSelectedCustomerIdChanged supplies a value, and the active flag below
    // follows the same rule.
    val selectedCustomerId = remember { mutableStateOf<Long?>(null) }
    val isCustomerActive = remember { mutableStateOf<Boolean?>(null) }

    return SearchState(
        searchDecoupled = searchDecoupled.value,
        onSearchDecoupledChanged = { searchDecoupled.value = it },

        keyboardType = keyboardType.value,
        onKeyboardTypeChanged = { keyboardType.value = it },

        selectedCustomerId = selectedCustomerId.value,
        onSelectedCustomerIdChanged =  { selectedCustomerId.value = it },

        isCustomerActive =  isCustomerActive.value,
        onIsCustomerActiveChanged = { isCustomerActive.value = it },
    )
}
