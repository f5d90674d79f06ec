/*
 * Keeps a search field focused through three effects that share one focus requester: one runs on
 * first composition, one is keyed on the decoupled flag and one on the text.
 */
package com.melnotro.screens.captureCustomer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun SearchInputFocusManager(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    textFieldValue: TextFieldValue,
    searchDecoupled: Boolean,
    tag: String = "SearchInputFocus",
) {
    // Runs once per entry into composition, and shows the keyboard only if the search is decoupled
    // at that moment.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        if(searchDecoupled) keyboardController?.show()
    }

    // Restarts whenever the flag changes, but a switch to false leaves focus and keyboard as they
    // are.
    LaunchedEffect(searchDecoupled) {
        if(searchDecoupled) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // Refocus the search field whenever its text changes
    LaunchedEffect(textFieldValue.text) {
        focusRequester.requestFocus()
    }
}
