/*
 * Compose screen for changing a GSTIN in two steps. First the user enters the old, new and
 * confirmed GSTIN and asks for an OTP, then enters that OTP to apply the change. The caller owns
 * the GstinUpdateState and moves it between states. This composable keeps only the typed text in
 * remembered state and reports each action through its callbacks. The expected order is onSubmit
 * while in RequestOtpState, then onUpdate or onCancel once the caller has switched to
 * OtpPendingState.
 */
package com.melnotro.screens.updateGSTIN.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnotro.R
import com.melnotro.components.CustomTextField
import com.melnotro.components.InputType
import com.melnotro.components.ProgressBar
import com.melnotro.components.StyledButton

import unnamed.GstinUpdateState
import unnamed.GstinUpdateState.CompletedState
import unnamed.GstinUpdateState.LoadingState
import unnamed.GstinUpdateState.OtpPendingState
import unnamed.GstinUpdateState.RequestOtpState

/**
 * Renders the form for the given state. The retailerId is only displayed, and a non-null gstin
 * replaces the user-entered old value.
 */
@Composable
fun UpdateGSTINContent(
    state: GstinUpdateState,
    retailerId: Long,
    gstin: String?,
    onSubmit: (String,  String) -> Unit,
    onUpdate: (String,  String, String) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // May be null when no keyboard controller is available, which is why every use goes through a
    // safe call.
    val kc = LocalSoftwareKeyboardController.current
    // These remembered values persist across recompositions as the state moves through loading and
    // OTP pending. The GSTINs typed in the first step are therefore still present when onUpdate is
    // called.
    var oldGstin by remember { mutableStateOf("") }
    var newGstin by remember { mutableStateOf("") }
    var confirmGstin by remember { mutableStateOf("") }
    var otp by remember { mutableStateOf("") }
    // When gstin is supplied, the old field shows it read-only and any locally typed value is
    // ignored. For example, gstin "ABC" makes oldGstinValue "ABC" even if oldGstin holds text.
    val isGstinAvailable = gstin != null
    val oldGstinValue = gstin ?: oldGstin
    
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this Box the remaining height of the outer Column, so the form is
            // centred in that space.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                                
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.retailerIdLabel, retailerId),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    
                    // Highlighted information card
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF3CD)),
                        shape = RoundedCornerShape(8.dp),
                        content = updateGSTINContentLambda
                    )
                    
                    // Editable only before an OTP is requested and only when no existing gstin was
                    // passed in. The onValueChange guard also refuses writes in that second case.
                    CustomTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = if (isGstinAvailable) stringResource(R.string.currentGSTIN) else stringResource(R.string.enterOldGSTIN),
                        value = oldGstinValue,
                        onValueChange = { if (!isGstinAvailable) oldGstin = it },
                        maxLength = 15,
                        enabled = state is RequestOtpState && !isGstinAvailable,
                        inputType = InputType.TEXT
                    )
                    // Like the confirm field below, this is locked once the state leaves
                    // RequestOtpState, so the values later sent with onUpdate stay the ones the
                    // user submitted.
                    CustomTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.enterNewGSTIN),
                        value = newGstin,
                        onValueChange = { newGstin = it },
                        maxLength = 15,
                        enabled = state is RequestOtpState,
                        inputType = InputType.TEXT
                    )
                    CustomTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.confirmNewGSTIN),
                        value = confirmGstin,
                        onValueChange = { confirmGstin = it },
                        maxLength = 15,
                        enabled = state is RequestOtpState,
                        inputType = InputType.TEXT
                    )
                    
                    // Only the action area below the fields changes with the state. CompletedState
                    // adds nothing here, and the fields stay disabled because each one requires
                    // RequestOtpState.
                    when (state) {
                        is RequestOtpState -> {
                            // The button enables once all three fields are non-empty. Whether the
                            // new value matches its confirmation is checked only on click, and a
                            // mismatch just hides the keyboard.
                            StyledButton(
                                text = stringResource(R.string.getOTP),
                                onClick = {
                                    kc?.hide()
                                    if (newGstin == confirmGstin) {
                                        // Sends oldGstinValue, so a known gstin takes precedence
                                        // over anything typed.
                                        onSubmit(oldGstinValue, newGstin)
                                    }
                                },
                                enabled = oldGstinValue.isNotEmpty() && newGstin.isNotEmpty() && confirmGstin.isNotEmpty()
                            )
                        }

                        is LoadingState -> ProgressBar()
                        is OtpPendingState -> {
                            // Shows the reference number carried by the pending state, alongside
                            // the OTP entry.
                            Text(
                                "${stringResource(R.string.referenceNumber)}: ${state.refNo}",
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // Accepts at most six characters and is disabled while the pending
                            // state reports loading.
                            CustomTextField(
                                modifier = Modifier.fillMaxWidth(),
                                label = stringResource(R.string.enterOTP),
                                value = otp,
                                onValueChange = { otp = it },
                                maxLength = 6,
                                enabled = !state.isLoading
                            )
                            // While loading, the progress bar replaces the update button, so no
                            // further onUpdate can be issued until loading ends.
                            if (state.isLoading) {
                                ProgressBar()
                            } else {
                                // The button enables as soon as the OTP is non-empty. It sends the
                                // retained old and new GSTIN together with the OTP.
                                StyledButton(
                                    text = stringResource(R.string.update),
                                    onClick = {
                                        kc?.hide()
                                        onUpdate(oldGstinValue, newGstin, otp)
                                    },
                                    enabled = otp.isNotEmpty()
                                )
                            }
                            // Cancel stays available even while loading. It clears only the OTP,
                            // so the GSTIN fields keep their values if the caller returns to the
                            // request step.
                            StyledButton(
                                text = stringResource(R.string.cancel),
                                onClick = {
                                    kc?.hide()
                                    otp = ""
                                    onCancel()
                                }
                            )
                        }

                        is CompletedState -> {}
                    }
                }
            }
        }
    }
}
