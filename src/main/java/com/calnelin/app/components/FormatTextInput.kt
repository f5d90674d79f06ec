/*
 * Reformats entered text and writes it back to textState. For NUMBER input, only digits and dots
 * are kept, and the parsed value is rendered through numberFormat. The cursor is placed at the end
 * of the new text.
 */
package com.calnelin.app.components

import com.melnotro.components.InputType
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.text.NumberFormat

private fun formatTextInput(
    inputType: InputType,
    newText: String,
    numberFormat: NumberFormat,
    textState: MutableState<TextFieldValue>
) {
    val current = when (inputType) {
        InputType.NUMBER -> {
            textState.value.text.filter { it.isDigit() || it == '.' }
        }
        else -> textState.value.text
    }
    var text = if (inputType == InputType.NUMBER) newText.filter { it.isDigit() || it == '.' } else newText
    // Both sides are filtered first, so a newText that differs only by formatting characters
    // leaves the state untouched.
    if (current != text) {
        when (inputType) {
            InputType.NUMBER -> {
                val number = text.toDoubleOrNull()
                text = if (number != null && text.isNotEmpty()) numberFormat.format(number) else ""
            }
            else -> {
            }
        }
        textState.value = TextFieldValue(text, TextRange(text.length, text.length))
    }
}
