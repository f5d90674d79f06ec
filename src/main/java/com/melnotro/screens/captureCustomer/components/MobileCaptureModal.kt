/*
 * Shows a bottom sheet that asks for an optional buyer mobile number, prefilled from the auth
 * response, and reports the outcome through onSubmit. Each edit goes through
 * DigitValidators.normalize and is checked again, and that check drives both the error text and
 * whether Continue is enabled. Continue calls the view model's registerBuyerMobileOrDummy in a
 * coroutine while isProcessing keeps both buttons disabled, then passes the number or null to
 * onSubmit. Skip reports null without calling the view model, and dismissing the sheet calls only
 * onDismiss.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

import com.melnotro.R
import com.melnotro.components.CustomTextField
import com.melnotro.components.InputType
import com.melnotro.components.StyledButton
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.screens.captureCustomer.BuyerAuthViewModel

/**
 * The view model defaults to the Hilt-provided instance for the nearest ViewModelStoreOwner, so
 * callers usually pass only the response and the two callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MobileCaptureModal(
    response: BuyerAuthResponseBody,
    onSubmit: (String?) -> Unit,
    onDismiss: () -> Unit,
    model: BuyerAuthViewModel = hiltViewModel()
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val buyerPhone = response.buyer.buyerMobileNumber
    // A null stored number becomes an empty string before normalizing, and remember has no keys,
    // so a later change to response does not reset what the user typed.
    val mobileDigits =
        remember { mutableStateOf(DigitValidators.normalize(buyerPhone ?: "")) }
    // Starts true when the prefilled number is not ten digits. It is then updated on edits.
    val isInvalid = remember {
        mutableStateOf(mobileDigits.value.isNotBlank() && !DigitValidators.isTenDigits(mobileDigits.value))
    }
    // isProcessing is true only while registration runs, and it disables both buttons during that
    // time.
    val isProcessing = remember { mutableStateOf(false) }
    // The scope is tied to this composition, so if the sheet leaves composition, a pending
    // registration is cancelled and its onSubmit call never runs.
    val coroutineScope = rememberCoroutineScope()


    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // Modal content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.mobile_number_optional),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineSmall
            )
            // This spacer adds to the column's 16dp spacing, giving 24dp between the title and the
            // hint.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.mobile_sms_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )

            // Each edit stores the normalized text and checks it again. An empty result counts as
            // valid because the number is optional. For example, "12345" shows the error and
            // disables Continue, while "" does neither.
            CustomTextField(
                value = mobileDigits.value,
                onValueChange = { v ->
                    val d = DigitValidators.normalize(v)
                    mobileDigits.value =
                        d
                    isInvalid.value =
                        d.isNotBlank() && !DigitValidators.isTenDigits(d)

                },
                label = stringResource(R.string.mobile_number),
                modifier = Modifier.fillMaxWidth(),
                inputType = InputType.NUMBER
            )
            if (isInvalid.value) {
                Text(
                    text = stringResource(R.string.invalid_mobile_number),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Skip sends null at once and never calls the view model.
                TextButton(
                    onClick = { onSubmit(null) }, enabled = !isProcessing.value
                ) { Text(text = stringResource(R.string.skip)) }
                // Continue button: registers the entered mobile number
                StyledButton(
                    text = stringResource(if (isProcessing.value) R.string.registering else R.string.continue_btn),
                    loading = isProcessing.value,
                    enabled = !isInvalid.value && !isProcessing.value,
                    onClick = {
                        if (isInvalid.value) return@StyledButton
                        isProcessing.value = true
                        coroutineScope.launch {
                            // An empty entry is sent as null, so the view model gets either a
                            // non-blank number or null.
                            val entered = mobileDigits.value
                            val maybe =
                                if (entered.isBlank()) null else entered
                            model.registerBuyerMobileOrDummy(response, maybe)
                            // The flag is cleared once registerBuyerMobileOrDummy returns and
                            // before onSubmit runs.
                            isProcessing.value = false
                            // The state is read again after the suspending call, and a blank value
                            // is passed as null, the same value Skip sends.
                            onSubmit(mobileDigits.value.ifBlank { null })
                        }
                    },
                    modifier = Modifier.fillMaxWidth(0.6f)
                )
            }

            // Bottom spacing
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

}
