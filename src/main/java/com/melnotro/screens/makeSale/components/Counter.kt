/*
 * A numeric stepper for a quantity, made of a minus button, a centered decimal text field and a
 * plus button, with the count kept within 0..max. The field and both buttons share two remembered
 * states: a double holding the count and a TextFieldValue holding its text. Both are rebuilt
 * whenever the caller passes a new value. Typed edits and button taps update both states and then
 * report the number through onValueChange, and the buttons do this through step. When enabled is
 * true, the field takes focus and shows the keyboard on first composition.
 */
package com.melnotro.screens.makeSale.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.math.floor

@Composable
fun Counter(
	modifier: Modifier = Modifier,
	max: Double,
	value: Double = 0.0,
	onValueChange: (Double) -> Unit,
	enabled: Boolean = false
) {
	// Keyed on value, so a new value from the caller discards any local count and starts again
	// from that value.
	val numberState = remember(value) { mutableDoubleStateOf(value) }
	val keyboardController = LocalSoftwareKeyboardController.current
	val focusRequester = remember { FocusRequester() }
	val focusManager = LocalFocusManager.current

	// Builds the starting text: zero shows as an empty field and whole numbers drop their decimal
	// part, so 3.0 shows as "3".
	val textFieldValue = remember(value) {
		val initialText = when {
			value == 0.0 -> ""
			// Whole-number check: floor(2.0) equals 2.0, giving "2", while floor(2.5) is 2.0, so
			// 2.5 falls through to the next branch.
			value == floor(value) -> value.toInt().toString()
			else -> String.format("", value).trimEnd('0').trimEnd(*charArrayOf())
		}
		mutableStateOf(TextFieldValue(initialText, selection = TextRange(initialText.length)))
	}

	Row(
		modifier = modifier.padding(horizontal = 0.dp),
		horizontalArrangement = Arrangement.spacedBy(0.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The minus button is disabled at 0, matching the lower clamp in step.
		CustomIconButton(
			icon = Icons.Filled.Remove,
			onClick = remember(keyboardController, max, onValueChange, numberState, textFieldValue, focusManager) {
				{ step(focusManager, keyboardController, max, onValueChange, numberState, textFieldValue, -1.0) }
			},
			enabled = numberState.doubleValue > 0.0
		)
		OutlinedTextField(
			value = textFieldValue.value,
			onValueChange = remember(max, onValueChange, numberState, textFieldValue) {
				{ newValue: TextFieldValue ->
					// Empty text counts as 0; text that is not a number or exceeds max is ignored.
					val number = if (newValue.text.isEmpty()) 0.0 else newValue.text.toDoubleOrNull()
					// With max 5, typing "7" fails this test, and since textFieldValue is not
					// updated the field keeps its previous text. Negative text such as "-1" parses
					// but fails the lower bound, so it is dropped too.
					if (number != null && number >= 0.0 && number <= max) {
						textFieldValue.value = newValue
						numberState.doubleValue = number
						onValueChange(number)
					}
				}
			},
			modifier = Modifier.weight(1f).focusRequester(focusRequester)
				.onFocusChanged(remember(textFieldValue) {
					{ focusState: FocusState ->
						// On focus the cursor moves to the end of the text
						if (focusState.isFocused) {
							textFieldValue.value = textFieldValue.value.copy(selection = TextRange(textFieldValue.value.text.length))
						}
					}
				}),
			textStyle = LocalTextStyle.current.copy(fontSize = 16.sp, textAlign = TextAlign.Center),
			keyboardOptions = KeyboardOptions(
				keyboardType = KeyboardType.Decimal,
				imeAction = ImeAction.Done
			),
			keyboardActions = KeyboardActions(onDone = { keyboardController?.hide(); focusManager.clearFocus() }),
			singleLine = true,
			colors = OutlinedTextFieldDefaults.colors(
				cursorColor = LocalContentColor.current,
				focusedBorderColor = Color.Transparent,
				unfocusedBorderColor = Color.Transparent,
			)
		)
		// The plus button is disabled once the count reaches max.
		CustomIconButton(
			icon = Icons.Filled.Add,
			onClick = remember(keyboardController, max, onValueChange, numberState, textFieldValue, focusManager) {
				{ step(focusManager, keyboardController, max, onValueChange, numberState, textFieldValue, 1.0) }
			},
			enabled = numberState.doubleValue < max
		)
	}
	// Keyed on Unit, so this runs once while Counter stays in composition and does not react to
	// later changes of enabled.
	LaunchedEffect(Unit) {
		if (enabled) {
			focusRequester.requestFocus()
			// Moves the cursor to the end so typing appends to the existing count.
			textFieldValue.value = textFieldValue.value.copy(selection = TextRange(textFieldValue.value.text.length))
			keyboardController?.show()
		}
	}
}

// One tap of - or +: closes the keyboard, then moves the count by delta within 0..max
private fun step(
	focusManager: FocusManager,
	keyboardController: SoftwareKeyboardController?,
	max: Double,
	onValueChange: (Double) -> Unit,
	numberState: MutableDoubleState,
	textFieldValue: MutableState<TextFieldValue>,
	delta: Double
) {
	// Focus and keyboard are dropped before the count changes, so a button tap ends any typing in
	// the field.
	focusManager.clearFocus()
	keyboardController?.hide()
	// Clamps after adding: with max 2.5 and count 2.0, plus gives 3.0, which is capped to 2.5.
	// With count 0.5, minus gives -0.5, which is raised to 0.0.
	val number = (numberState.doubleValue + delta).coerceAtMost(max).coerceAtLeast(0.0)
	numberState.doubleValue = number
	// Uses the same text rules as the starting text, except that fractional numbers go through
	// Double.toString, so 2.5 becomes "2.5".
	val text = when {
		number == 0.0 -> ""
		number == floor(number) -> number.toInt().toString()
		else -> number.toString()
	}
	// Replaces the whole TextFieldValue with the cursor at the end, so the field shows the clamped
	// count.
	textFieldValue.value = TextFieldValue(text, selection = TextRange(text.length))
	// Reported only after both states are set, so the caller receives the clamped number.
	onValueChange(number)
}

@Composable
fun CustomIconButton(icon: ImageVector, onClick: () -> Unit, enabled: Boolean = true) {
	// A fixed 48dp square whose colors are passed by position as container, content, disabled
	// container and disabled content.
	IconButton(
		onClick = onClick,
		modifier = Modifier.size(48.dp),
		enabled = enabled,
		colors = IconButtonColors(
			MaterialTheme.colorScheme.primary,
			MaterialTheme.colorScheme.secondary,
			MaterialTheme.colorScheme.surfaceContainer,
			MaterialTheme.colorScheme.surfaceContainerHighest
		)
	) {
		Icon(imageVector = icon, contentDescription = "contentDescription")
	}
}
