/*
 * Draws a two-step PIN-change screen. The user types a numeric ID, asks for an OTP, then enters a
 * four-digit code to verify it. The typed ID and code live in local remembered state and leave the
 * composable only through the onSendOtp and onVerifyOtp callbacks. The pinState supplied by the
 * caller picks which controls appear below the ID field. When showLogout is set, a logout button
 * fills the lower half of the screen.
 */
package com.melnotro.screens.changePIN.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.isDigitsOnly

import com.melnotro.R
import com.melnotro.components.CustomTextField
import com.melnotro.components.ProgressBar
import com.melnotro.components.StyledButton

import unnamed.ChangePINState
import unnamed.ChangePINState.IdleChangePINState
import unnamed.ChangePINState.LoadingState
import unnamed.ChangePINState.OtpEntryState
import unnamed.ChangePINState.PhoneEntryState

/**
 * phone is only shown inside the message texts, while the typed mobileNumber is what gets sent.
 * initialPhone only seeds the ID field, and pinExpired adds a notice above the prompt.
 */
@Composable
internal fun ChangePINContent(
    pinState: ChangePINState,
    initialPhone: Long? = null,
    showLogout: Boolean = false,
    phone: Long? = null,
    pinExpired: Boolean = false,
    onSendOtp: (Long) -> Unit,
    onVerifyOtp: (Long, String) -> Unit,
    onCancel: () -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // remember has no key, so a different initialPhone after the first composition does not reset
    // what the user has typed. A null initialPhone starts the field with no text.
    var mobileNumber by remember {
        mutableStateOf(initialPhone?.toString().orEmpty())
    }

    // The code is cleared before each send and on cancel, so an old OTP never carries over into a
    // new attempt.
    var otp by remember {
        mutableStateOf("")
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both this box and the logout box use weight(1f), so they split the height evenly
            // when logout is shown. Without logout, this box takes the full height.
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (pinExpired) Text(stringResource(R.string.pinExpired))
                    Text(
                        text = stringResource(
                            R.string.otpWillBeSentMessage,
                            phone?.toString() ?: stringResource(R.string.yourMobileNumber)
                        ),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Any edit containing a non-digit is dropped whole rather than filtered, so
                    // pasting "12a" leaves the field unchanged. Digit input is cut to seven
                    // characters, so pasting "12345678" gives "1234567". The field is editable
                    // only in PhoneEntryState and while logout is hidden.
                    CustomTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.retailerId),
                        value = mobileNumber,
                        onValueChange = { text ->
                            text.takeIf { it.isDigitsOnly() }?.let {
                                mobileNumber = it.take(7)
                            }
                        },
                        enabled = pinState is PhoneEntryState && !showLogout
                    )
                    // IdleChangePINState adds nothing below the field, and LoadingState shows only
                    // a spinner.
                    when (pinState) {
                        is IdleChangePINState -> {
                        }

                        is LoadingState -> {
                            ProgressBar()
                        }

                        is PhoneEntryState -> {
                            // The button is enabled for four to seven digits. Because the field
                            // holds at most seven digits, toLong cannot overflow. The keyboard is
                            // hidden and the code cleared before the callback runs.
                            StyledButton(
                                text = stringResource(R.string.sendOTP),
                                enabled = mobileNumber.length >= 4,
                                onClick = {
                                    softwareKeyboardController?.hide()
                                    otp = ""
                                    onSendOtp(mobileNumber.toLong())
                                }
                            )
                        }

                        is OtpEntryState -> {
                            Text(
                                text = phone?.let {
                                    stringResource(R.string.otpSentMessage, it.toString())
                                }
                                    ?: stringResource(R.string.otpSentMessageNoPhoneNumber),
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // This handler rejects non-digit edits but does not truncate them
                            // itself. Any length cap comes from the maxLength passed to
                            // CustomTextField. The field is locked while isVerifying is true.
                            CustomTextField(
                                modifier = Modifier.fillMaxWidth(),
                                label = stringResource(R.string.otp),
                                value = otp,
                                enabled = !pinState.isVerifying,
                                maxLength = 4,
                                onValueChange = { text ->
                                    text.takeIf { it.isDigitsOnly() }?.let {
                                        otp = it
                                    }
                                }
                            )
                            // During verification a spinner takes the place of the verify button.
                            // The button is enabled only at exactly four digits, and it sends the
                            // typed mobileNumber, not phone.
                            if (pinState.isVerifying) {
                                ProgressBar()
                            } else {
                                StyledButton(
                                    text = stringResource(R.string.verifyOTP),
                                    enabled = otp.length == 4,
                                    onClick = {
                                        softwareKeyboardController?.hide()
                                        onVerifyOtp(mobileNumber.toLong(), otp)
                                    })
                            }
                            // onCancel runs before the code is cleared. The typed ID is kept for
                            // the next attempt.
                            StyledButton(
                                text = stringResource(R.string.cancel),
                                onClick = {
                                    softwareKeyboardController?.hide()
                                    onCancel()
                                    otp = ""
                                }
                            )
                        }
                    }
                }
            }

            // This block is drawn only when showLogout is true, and it passes onLogout straight to
            // the button.
            if (showLogout) {
                // Bottom area - Logout button
                Box(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    StyledButton(
                        text = stringResource(R.string.logout),
                        modifier = Modifier.fillMaxWidth(0.8f),
                        onClick = onLogout
                    )
                }
            }
        }
    }
}
