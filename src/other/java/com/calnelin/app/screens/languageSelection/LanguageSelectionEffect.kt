/*
 * Applies the pending language code as the selected language, but only before a language has been
 * chosen and only when that code appears in languages.
 */
package com.calnelin.app.screens.languageSelection

import androidx.compose.runtime.MutableState

suspend fun languageSelectionEffect(
    languageChosen: MutableState<Boolean>,
    selectedCodeState: MutableState<String?>,
    selectedLanguage: MutableState<String>,

) {
    if (!languageChosen.value && selectedCodeState.value != null) {
        // A null languages list leaves the selection unchanged.
        languages?.forEach { lang ->
            if (lang.code == selectedCodeState.value) {
                selectedLanguage.value = selectedCodeState.value!!
                // Returning here stops the scan at the first matching entry.
                return
            }
        }
    }
}
