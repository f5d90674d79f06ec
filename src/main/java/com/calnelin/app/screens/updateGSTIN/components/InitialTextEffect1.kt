/*
 * Seeds textState with initialText only while the state is empty and initialText is not, so
 * non-empty edits survive reruns.
 */
package com.calnelin.app.screens.updateGSTIN.components

import androidx.compose.runtime.MutableState

class InitialTextEffect1(
    private val initialText: String,
    private val textState: MutableState<String>
)  {

    fun run()
    {
        if (textState.value.isEmpty() && initialText.isNotEmpty()) {
            textState.value = initialText
        }
    }

}
