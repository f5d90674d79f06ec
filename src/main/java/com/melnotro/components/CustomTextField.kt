/*
 * Renders a single-line Material 3 text field that keeps its own TextFieldValue, passes a
 * cleaned-up string to the caller and can show a debounced lookup result below it. Each edit goes
 * through the TextField callback. The callback can reject values above maxValue, reformats DECIMAL
 * input as currency with the cursor after the last digit, stores the result and passes plain
 * digits to onValueChange. A LaunchedEffect keyed on value rewrites the shown text only when the
 * caller's value no longer matches it, so both sides must agree on that digit form. A second
 * effect, active only when validation and validator are both given, writes isChecking and result
 * into the shared ValidationState, which drives the trailing icon and the message line.
 */
package com.melnotro.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.melnotro.ui.theme.textFieldContainer
import com.melnotro.ui.theme.unfocusedTextFieldText
import kotlinx.coroutines.delay
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import unnamed.DispatchData
import unnamed.ReferralLookupResult
import unnamed.ValidationFailure

/**
 * value is the caller's copy in callback form, which for DECIMAL is plain digits. validation and
 * validator together enable the lookup, and maxLength only decides when a lookup may start.
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    maxLength: Int? = null,
    maxValue: Int? = null,
    enabled: Boolean = true,
    requestFocus: Boolean = true,
    placeholder: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBehaviour: CursorSelectionBehaviour = CursorSelectionBehaviour.END,
    inputType: InputType = InputType.NUMBER,
    trailingIcon: @Composable (() -> Unit)? = null,
    validation: ValidationState? = null,
    validator: (suspend (String) -> ReferralLookupResult)? = null,
    supportingText: String? = null
) {
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // Built anew on each recomposition. With at most two and at least zero fraction digits, 1234.5
    // keeps its fraction while 12345.0 prints none.
    val currencyFormat = NumberFormat.getCurrencyInstance(Locale("en", "in")).apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 0
    }

    // For DECIMAL, any source that does not parse as a Double, including empty, gives an empty
    // display. Other input types show the value unchanged.
    fun formatInitialDisplay(source: String): String = when (inputType) {
        InputType.DECIMAL -> source.toDoubleOrNull()?.takeIf { source.isNotEmpty() }
            ?.let { currencyFormat.format(it) }.orEmpty()

        else -> source
    }

    // Remembered without keys, so the selection chosen by cursorBehaviour applies only on first
    // composition. Later outside changes arrive through the value effect, which puts the cursor at
    // the end.
    val textFieldState = remember {
        val initialDisplay = formatInitialDisplay(value)
        val selection = when (cursorBehaviour) {
            CursorSelectionBehaviour.START -> TextRange.Zero
            CursorSelectionBehaviour.END -> TextRange(initialDisplay.length)
            CursorSelectionBehaviour.SELECT_ALL -> TextRange(0, initialDisplay.length)
        }
        mutableStateOf(TextFieldValue(text = initialDisplay, selection = selection))
    }

    val labelColor = MaterialTheme.colorScheme.onSurface

    val labelComposable: @Composable () -> Unit = {
        Text(
            text = label,
            color = labelColor,
            style = MaterialTheme.typography.labelMedium
        )
    }

    val placeholderComposable: @Composable (() -> Unit)? = placeholder?.let {
        {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    // A running check takes priority over any result. A ValidationFailure result picks the
    // check-icon lambda and a DispatchData result picks the error-icon lambda. Otherwise the
    // caller's trailingIcon is used, which may itself be null.
    val trailingIconComposable: @Composable (() -> Unit)? = validation?.let {
        when {
            it.isChecking.value -> CustomTextFieldProgressLambda
            it.currentResult() is ValidationFailure -> CustomTextFieldCheckIconLambda
            it.currentResult() is DispatchData -> CustomTextFieldErrorIconLambda
            else -> trailingIcon
        }
    } ?: trailingIcon
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextField(
            value = textFieldState.value,
            onValueChange = { newValue ->
                // Apply max value check before processing
                maxValue?.let { maxNumeric ->
                    val newRawValue = when (inputType) {
                        // The display may hold the currency sign and grouping marks, so only
                        // digits and '.' are kept for the limit check; "₹12,345" becomes 12345.
                        InputType.DECIMAL -> newValue.text.filter { it.isDigit() || it == '.' }
                        else -> newValue.text
                    }
                    
                    // Text that does not parse counts as 0, so non-numeric TEXT or NUMBER input
                    // never trips the limit.
                    val newNumericValue = newRawValue.toDoubleOrNull() ?: 0.0
                    if (newNumericValue > maxNumeric) {
                        // Leaves both the stored field value and the caller untouched, so the
                        // field keeps its previous text and cursor.
                        return@TextField // Reject the input change
                    }
                }
                
                val groupSeparator =
                    (currencyFormat as? DecimalFormat)?.decimalFormatSymbols?.groupingSeparator
                        ?.takeIf(Char::isDefined)
                    ?: '.'

                val sanitizedDigits = when (inputType) {
                    // Keeps digits and the format's grouping separator, or '.' when none is
                    // defined. Every other character is dropped here.
                    InputType.DECIMAL -> newValue.text.filter { ch ->
                        ch.isDigit() || ch == groupSeparator
                    }

                    else -> newValue.text
                }

                val reformatted = when (inputType) {
                    InputType.DECIMAL -> {
                        // Only digits survive, so the number is always whole. Typing into "₹1,234"
                        // to get "₹1,2345" parses 12345, which is then shown again as "₹12,345".
                        val numeric = sanitizedDigits.filter { it.isDigit() }
                        // No digits at all, or more than a Long can hold, gives an empty field.
                        numeric.toLongOrNull()?.let { parsed ->
                            currencyFormat.format(parsed.toDouble())
                        } ?: ""
                    }

                    else -> sanitizedDigits
                }

                val adjustedSelection = when (inputType) {
                    // The cursor goes just after the last digit; for "₹12,345" that digit is at
                    // index 6, so the cursor lands at 7. With no digit (empty text), it goes to
                    // the end.
                    InputType.DECIMAL -> reformatted
                        .indexOfLast(Char::isDigit)
                        .takeIf { it >= 0 }
                        ?.let { TextRange(it + 1) }
                        ?: TextRange(reformatted.length)

                    else -> newValue.selection
                }

                textFieldState.value = newValue.copy(
                    text = reformatted,
                    selection = adjustedSelection
                )

                val valueForCallback = when (inputType) {
                    // Parsing the formatted text again strips the sign and separators and drops
                    // leading zeros. "₹12,345" sends "12345", "007" sends "7" and an empty field
                    // sends "". The value effect compares against this form.
                    InputType.DECIMAL -> reformatted
                        .filter { it.isDigit() }
                        .toLongOrNull()
                        ?.toString()
                        .orEmpty()

                    else -> sanitizedDigits
                }

                onValueChange(valueForCallback)
            },
            enabled = enabled,
            label = labelComposable,
            placeholder = placeholderComposable,
            trailingIcon = trailingIconComposable,
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (requestFocus) Modifier.focusRequester(focusRequester)
                    else Modifier
                ),
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onSurface,
                unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                focusedContainerColor = MaterialTheme.colorScheme.textFieldContainer,
                unfocusedContainerColor = MaterialTheme.colorScheme.textFieldContainer,
                disabledContainerColor = MaterialTheme.colorScheme.textFieldContainer,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                unfocusedLabelColor = MaterialTheme.colorScheme.unfocusedTextFieldText
            ),
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = when (inputType) {
                    InputType.TEXT -> KeyboardType.Text
                    InputType.NUMBER -> KeyboardType.Number
                    InputType.DECIMAL -> KeyboardType.Decimal
                },
            ),
            singleLine = true,
            interactionSource = interactionSource
        )

        // The message line is drawn whenever a validation state is passed, with empty text when
        // there is no result.
        validation?.let {
            val resultText = when (val result = validation.currentResult()) {
                is DispatchData -> result.message
                else -> (result as? ValidationFailure)?.message
            }.orEmpty()

            // A result that is neither type falls back to the error color, which then only tints
            // the empty string.
            val color = when (validation.currentResult()) {
                is DispatchData -> MaterialTheme.colorScheme.error
                is ValidationFailure -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.error
            }
            Text(
                text = resultText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                color = color,
                style = MaterialTheme.typography.bodySmall
            )
        }

        supportingText?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    // Both are needed. The state object belongs to the caller, which can also read isChecking and
    // result from it.
    if (validation != null && validator != null) {
        // Lets a run already in progress call the newest validator lambda, without restarting when
        // only the lambda changes.
        val validatorState = rememberUpdatedState(validator)
        // Each new value cancels the previous run, including its delay or pending lookup, so the
        // 500 ms wait works as a debounce.
        LaunchedEffect(value) {
            // When maxLength is set, shorter values only clear the old state. A null maxLength
            // validates every value, including an empty one.
            if (maxLength != null && value.length < maxLength) {
                validation.apply {
                    isChecking.value = false
                    result.value = null
                }
                return@LaunchedEffect
            }

            // Clearing before the wait hides a stale result from an earlier value. It also resets
            // an isChecking flag left true by a run that was cancelled mid-lookup.
            validation.apply {
                isChecking.value = false
                result.value = null
            }

            delay(500)

            validation.isChecking.value = true
            validation.result.value = null

            // Called with the value this run was started for. A newer value cancels the run before
            // its outcome is stored.
            val outcome = validatorState.value(value)

            validation.isChecking.value = false
            validation.result.value = outcome
        }
    }

    // Reduces the shown text to digits and '.' for DECIMAL and compares it with the caller's
    // value. After a normal edit, "₹12,345" reduces to "12345", the string just sent, so nothing
    // is rewritten and the cursor stays where the edit handler put it.
    LaunchedEffect(value) {
        val currentDigits = when (inputType) {
            InputType.DECIMAL -> textFieldState.value.text.filter { it.isDigit() || it == '.' }
            else -> textFieldState.value.text
        }

        // Any mismatch, such as the caller resetting value to "", replaces the text through
        // formatInitialDisplay and moves the cursor to the end.
        if (currentDigits != value) {
            val formatted = formatInitialDisplay(value)
            textFieldState.value = TextFieldValue(
                text = formatted,
                selection = TextRange(formatted.length)
            )
        }
    }

    // The requester is attached only under the same flag, so focus is requested only when the
    // requester is bound to this field. The effect runs after composition, once the modifier is in
    // place.
    LaunchedEffect(focusRequester,requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Returns the same instance across recompositions at each call site, ready to pass as validation.
 */
@Composable
fun rememberValidationState(): ValidationState = remember { ValidationState() }
