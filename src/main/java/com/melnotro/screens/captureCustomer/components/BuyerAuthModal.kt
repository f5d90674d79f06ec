/*
 * Bottom sheet that runs a buyer's OTP or fingerprint authentication through a BuyerAuthViewModel.
 * Each composition reads uiState, otp and otpErrorState from the model and derives from them the
 * status line, the digit boxes and keypad, the resend control and any error line, while keys and
 * buttons call back into model methods. Fingerprint capture runs through
 * rememberFingerprintCapture: its PID data goes to verifyBuyerFingerprint, and capture errors or
 * model events set a local error message. When successAuthData appears, it is cleared and handed
 * to onSubmit, after MobileCaptureModal when mobile capture is on.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.util.Locale

import com.melnotro.R
import com.melnotro.components.BuyerInfoCard
import com.melnotro.fingerprint.FingerprintError
import com.melnotro.fingerprint.rememberFingerprintCapture
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.RecentBuyer
import com.melnotro.screens.captureCustomer.BuyerAuthViewModel
import com.melnotro.screens.captureCustomer.OTPErrorState

import unnamed.BuyerAuthUiState.ErrorState
import unnamed.BuyerAuthUiState.IdleState
import unnamed.BuyerAuthUiState.OtpEntryState
import unnamed.BuyerAuthUiState.ResendCountdownState
import unnamed.BuyerAuthUiState.SendingState
import unnamed.FingerprintCaptureCallback

/**
 * Sheet that authenticates a buyer before a sale, by an OTP sent to the buyer's mobile or by the
 * buyer's fingerprint. Once authenticated, onSubmit gets the Aadhaar number as text and the
 * authentication response; with mobile capture switched on, the mobile capture sheet comes first.
 * isEkyc tells the portal that the buyer is new and needs eKYC. buyer, when known, supplies the
 * name, address and mobile number shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuyerAuthModal(
    aadhaarNumber: Long,
    isEkyc: Boolean,
    onSubmit: (String, BuyerAuthResponseBody) -> Unit,
    onDismiss: () -> Unit,
    buyer: RecentBuyer? = null,
    model: BuyerAuthViewModel = hiltViewModel()
) {
    // Collected from the model as state; at the end it decides whether a successful authentication
    // passes through MobileCaptureModal before onSubmit.
    val enableMobileCapture by model.enableMobileCapture.collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Called from the fingerprint button with a FingerprintCaptureCallback and null as its second
    // argument.
    val fingerprintCapture = rememberFingerprintCapture()
    // The message of the last failed fingerprint check, shown under the fingerprint button
    val fingerprintError = remember { mutableStateOf<String?>(null) }

    // Each new Aadhaar number starts from a clean state
    LaunchedEffect(aadhaarNumber) { model.resetForNewAadhaar() }

    // Failed fingerprint checks arrive as events
    LaunchedEffect(Unit) {
        // Keyed on Unit, so a single collector runs for as long as the sheet stays in composition;
        // each event replaces the message shown.
        model.events.collect { fingerprintError.value = it.message }
    }

    // These are read as plain model properties on each composition, unlike enableMobileCapture,
    // which is collected.
    val uiState = model.uiState
    val otp = model.otp
    val otpErrorState = model.otpErrorState
    // While true, the fingerprint button is disabled and shows a spinner and the verifying label
    // in place of the icon.
    val isVerifying = uiState.isVerifying
    // Digit boxes and keypad show once an OTP is requested, until a verification fails
    val otpMode = uiState !is IdleState && uiState !is ErrorState
    // Null when there is no buyer; below, a blank number is treated as missing too.
    val buyerMobile = buyer?.mobileNumber

    // The digit boxes pulse while an OTP is being sent
    val sendingAlpha by animateFloatAsState(
        targetValue = if (uiState is SendingState) 1f else 0f,
        animationSpec = tween(durationMillis = 1500),
        label = "shimmer"
    )

    // Picks the status line from the state. For example, IdleState with a non-blank buyer mobile
    // uses tapToSendOtpTo with that number, and otherwise tapToSendOtp.
    val statusText = when (uiState) {
        is IdleState ->
            if (!buyerMobile.isNullOrBlank()) stringResource(R.string.tapToSendOtpTo, buyerMobile)
            else stringResource(R.string.tapToSendOtp)
        is ErrorState -> stringResource(R.string.invalidOTP)
        is SendingState ->
            if (!buyerMobile.isNullOrBlank()) {
                // hasEverSentOtp switches to the resending strings, so a second send is worded
                // differently from the first.
                stringResource(if (uiState.hasEverSentOtp) R.string.resendingOtpTo else R.string.sendingOtpTo, buyerMobile)
            } else {
                stringResource(if (uiState.hasEverSentOtp) R.string.resendingOtpWait else R.string.sendingOtpWait)
            }
        is OtpEntryState -> {
            // The buyer's own number wins over the one the portal reports
            val number = buyerMobile?.takeIf { it.isNotBlank() } ?: uiState.otpSuccess.mobileNumber
            // If both the buyer's number and otpSuccess.mobileNumber are blank, the prompt names
            // no number.
            if (number.isNotBlank()) stringResource(R.string.enterOtpSentTo, number)
            else stringResource(R.string.enterOtpDigit)
        }
        is ResendCountdownState ->
            if (uiState.canRetry && uiState.secondsLeft > 0) {
                // The countdown text needs both canRetry and secondsLeft above 0; canRetry true
                // with secondsLeft 0, or canRetry false, falls through to failedToSendOtpRetry.
                stringResource(R.string.resendingOtpInSeconds, uiState.secondsLeft)
            } else {
                stringResource(R.string.failedToSendOtpRetry)
            }
    }

    // Seconds until a resend is possible; a send error without automatic retry allows it at once
    val secondsLeft = when (uiState) {
        is OtpEntryState -> uiState.secondsUntilResend
        is ResendCountdownState -> if (uiState.canRetry) uiState.secondsLeft else 0
        else -> 0
    }

    // Cancels the OTP in the model before telling the caller; it serves both the sheet's own
    // dismiss request and the cancel button.
    val close = {
        model.cancelOTP()
        onDismiss()
    }

    // skipPartiallyExpanded in sheetState makes the sheet open fully instead of stopping half way.
    ModalBottomSheet(
        onDismissRequest = close,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            ) {
                TextButton(
                    onClick = close,
                    modifier = Modifier.align(Alignment.CenterStart),
                    content = BuyerAuthModalCancelText.instance
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.outlineVariant
            )
            // The Aadhaar number is passed as buyerId; without a buyer, the fallback name and
            // address are empty strings.
            BuyerInfoCard(
                buyerId = aadhaarNumber,
                fallbackName = buyer?.getDisplayName() ?: "",
                fallbackAddress = buyer?.buyerAddress ?: ""
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // Only ErrorState turns the status line red.
                Text(
                    text = statusText,
                    modifier = Modifier.fillMaxWidth(),
                    color = if (uiState is ErrorState) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )

                // The send button shows only in IdleState and ErrorState; after an error, its
                // label becomes resendOtp and it sends again to the same Aadhaar number.
                if (!otpMode) {
                    Button(
                        onClick = { model.sendOTPToBuyer(aadhaarNumber) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    ) {
                        Text(stringResource(if (uiState is ErrorState) R.string.resendOtp else R.string.sendOTP))
                    }
                } else {
                    // The digits are centred and the resend control is pinned to the end of the
                    // same box, so it sits over the row's right side instead of pushing the digits
                    // aside.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Example with sendingAlpha at 1: box 0 gets alpha 1, box 3 gets 0.55 and
                        // box 5 gets 0.25; the 0.9 cap would only matter from a seventh box on.
                        // Digits come from otp by index, so boxes past its length stay empty, and
                        // the boxes look enabled only in OtpEntryState.
                        Row(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Always six boxes; later boxes pulse less
                            repeat(6) { index ->
                                OtpDigit(
                                    digit = otp.getOrNull(index)?.toString() ?: "",
                                    isError = otpErrorState != OTPErrorState.NONE,
                                    fillAlpha = (1f - (index * 0.15f).coerceAtMost(0.9f)) * sendingAlpha,
                                    enabled = uiState is OtpEntryState
                                )
                            }
                        }
                        // Example: a ResendCountdownState without canRetry gives secondsLeft 0, so
                        // the clickable resend shows at once, while OtpEntryState first counts
                        // down secondsUntilResend. During SendingState only a spinner shows.
                        ResendOtpSection(
                            canResend = uiState is OtpEntryState || uiState is ResendCountdownState,
                            secondsLeft = secondsLeft,
                            isSending = uiState is SendingState,
                            onResend = { model.requestResendOTP(aadhaarNumber) },
                            modifier = Modifier.align(Alignment.CenterEnd)
                        )
                    }
                }

                // After a failed verification the red status line already tells it
                if (otpErrorState != OTPErrorState.NONE && uiState !is ErrorState) {
                    // Non-null only while the state is ResendCountdownState, the one state whose
                    // error and countdown are read here.
                    val sendError = uiState as? ResendCountdownState
                    val errorText = when (otpErrorState) {
                        OTPErrorState.EMPTY_OTP -> stringResource(R.string.pleaseEnterOtp)
                        OTPErrorState.PARTIAL_OTP -> stringResource(R.string.pleaseEnterCompleteOtp)
                        // Example: a flood error with 30 seconds left shows
                        // failedToSendOtpReAttempt with 30; at 0, or outside ResendCountdownState,
                        // it shows failedToSendOtpTryAgain.
                        OTPErrorState.FLOOD_ERROR ->
                            if (sendError != null && sendError.secondsLeft > 0) {
                                stringResource(R.string.failedToSendOtpReAttempt, sendError.secondsLeft)
                            } else {
                                stringResource(R.string.failedToSendOtpTryAgain)
                            }
                        // Prefers the message of the state's error and falls back to the generic
                        // string when there is none.
                        OTPErrorState.SEND_ERROR ->
                            sendError?.error?.message ?: stringResource(R.string.failedToSendOtpTryAgain)
                        else -> ""
                    }
                    // Any other error state maps to an empty string and so shows no line.
                    if (errorText.isNotEmpty()) {
                        Text(
                            text = errorText,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))
                // Separates the OTP section from the fingerprint alternative.
                OrDivider(modifier = Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(12.dp))

                // A click clears the previous fingerprint error before starting a new capture, so
                // an old message does not stay beside a new attempt.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Disabled while a fingerprint is being verified
                    FilledIconButton(
                        onClick = {
                            fingerprintError.value = null
                            fingerprintCapture(object : FingerprintCaptureCallback {
                                // The PID data goes straight to the model together with isEkyc and
                                // the Aadhaar number; this sheet then reflects the result only
                                // through isVerifying, model events and successAuthData.
                                override fun onCaptured(pidData: String) {
                                    model.verifyBuyerFingerprint(isEkyc, aadhaarNumber, pidData)
                                }

                                // The error type is not used, and a null message leaves the error
                                // line hidden.
                                override fun onError(error: Throwable, type: FingerprintError.Type) {
                                    fingerprintError.value = error.message
                                }
                            }, null)
                        },
                        modifier = Modifier.size(64.dp),
                        enabled = !isVerifying,
                        shape = CircleShape,
                        colors = IconButtonDefaults.filledIconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary
                        )
                    ) {
                        // The spinner replaces the icon while verifying, matching the button's
                        // disabled state.
                        if (isVerifying) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(28.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                strokeWidth = 2.dp
                            )
                        } else {
                            BuyerAuthModalFingerprintIcon.instance()
                        }
                    }
                    Text(
                        text = stringResource(if (isVerifying) R.string.verifyingFingerprint else R.string.farmerFingerprint),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Shown only while a message is set.
                    fingerprintError.value?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp),
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            // The keypad appears together with the digit boxes, but its keys work only in
            // OtpEntryState; in SendingState or ResendCountdownState they show dimmed and ignore
            // taps. Submit passes buyerMobile, which is null when there is no buyer.
            if (otpMode) {
                OtpKeypad(
                    onDigit = { model.onOtpInput(it) },
                    onDelete = { model.onOtpDelete() },
                    onSubmit = { model.submitOtp(aadhaarNumber, buyerMobile, isEkyc) },
                    enabled = uiState is OtpEntryState
                )
                // Leaves space below the keypad at the bottom of the sheet.
                Spacer(modifier = Modifier.height(48.dp))
            }
        }
    }

    // Authenticated: with mobile capture on, the number is asked for first; otherwise the result
    // goes straight to onSubmit
    model.successAuthData?.let { success ->
        val (label, data) = success
        // successAuthData pairs the label passed to onSubmit with the response; this branch routes
        // it through the mobile capture sheet first.
        if (enableMobileCapture) {
            // Keyed on the label, so a different authentication result gets a fresh
            // MobileCaptureModal instead of reusing the previous one's state.
            key(label) {
                // Clears the model's success first, then submits, then closes this sheet.
                val proceed = {
                    model.clearAuthSuccess()
                    onSubmit(label, data)
                    onDismiss()
                }
                // Submitting and dismissing the mobile sheet both run proceed, so either way the
                // authentication is submitted and this sheet is dismissed.
                MobileCaptureModal(
                    response = data,
                    onSubmit = { proceed() },
                    onDismiss = proceed
                )
            }
        } else {
            // Keyed on the success value, so onSubmit runs once for each result; unlike the mobile
            // path, onDismiss is not called here.
            LaunchedEffect(success) {
                model.clearAuthSuccess()
                onSubmit(label, data)
            }
        }
    }
}

/** A divider, the "or" label, and a second divider. */
@Composable
fun OrDivider(modifier: Modifier = Modifier) {
    // Both dividers take weight 1f, so they split equally the width left over after the centred
    // label.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.outlineVariant)
        Text(
            text = stringResource(R.string.or),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        HorizontalDivider(modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.outlineVariant)
    }
}

/**
 * One OTP digit: a circle filled with primary at fillAlpha and bordered in error, primary, or
 * faded outline when disabled.
 */
@Composable
private fun OtpDigit(digit: String, isError: Boolean, fillAlpha: Float, enabled: Boolean) {
    // Error takes priority over disabled, which takes priority over the primary border.
    val borderColor = when {
        isError -> MaterialTheme.colorScheme.error
        !enabled -> MaterialTheme.colorScheme.outline.copy(alpha = 0.4f)
        else -> MaterialTheme.colorScheme.primary
    }
    // The fill is drawn before the border, so the ring stays visible even at full fill alpha.
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(MaterialTheme.colorScheme.primary.copy(alpha = fillAlpha), CircleShape)
            .border(2.dp, borderColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // An empty digit leaves only the circle.
        if (digit.isNotEmpty()) {
            Text(
                text = digit,
                color = when {
                    isError -> MaterialTheme.colorScheme.error
                    !enabled -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
                    else -> MaterialTheme.colorScheme.onSurface
                },
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * A spinner while sending; then, when a resend is allowed, the seconds left before it, or a
 * button to resend once the wait is over.
 */
@Composable
private fun ResendOtpSection(
    canResend: Boolean,
    secondsLeft: Int,
    isSending: Boolean,
    onResend: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Branch order matters: sending hides any countdown, and a countdown hides the resend button.
    // With canResend false and no send in progress, nothing is drawn.
    when {
        isSending -> Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.dp
            )
        }
        // The countdown is not clickable, so a resend becomes possible only once secondsLeft
        // reaches 0.
        canResend && secondsLeft > 0 -> Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = secondsLeft.toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.resend),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The only branch that calls onResend.
        canResend -> Column(
            modifier = modifier.clickable(onClick = onResend),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.resend),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** A 4x3 keypad: 1-9, then delete, 0 and submit. Every key follows enabled. */
@Composable
private fun OtpKeypad(
    onDigit: (String) -> Unit,
    onDelete: () -> Unit,
    onSubmit: () -> Unit,
    enabled: Boolean
) {
    val lineColor = MaterialTheme.colorScheme.outline
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        // Three digit rows and then a bottom row make up the 4x3 grid.
        listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9")).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // Only the third key in each row skips its right-hand line.
                row.forEachIndexed { index, digit ->
                    KeypadKey(lastInRow = index == row.lastIndex, lineColor = lineColor, enabled = enabled, onClick = { onDigit(digit) }) {
                        KeyLabel(digit, enabled)
                    }
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // Delete and 0 draw their right-hand lines; submit, the last key, does not.
            KeypadKey(lastInRow = false, lineColor = lineColor, enabled = enabled, onClick = onDelete) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Backspace,
                    contentDescription = "Delete",
                    modifier = Modifier.size(24.dp),
                    tint = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
                )
            }
            KeypadKey(lastInRow = false, lineColor = lineColor, enabled = enabled, onClick = { onDigit("0") }) {
                KeyLabel("0", enabled)
            }
            KeypadKey(lastInRow = true, lineColor = lineColor, enabled = enabled, onClick = onSubmit) {
                // Upper-cased with Locale.ROOT, so the label does not depend on the device locale
                Text(
                    text = stringResource(R.string.submit).uppercase(Locale.ROOT),
                    color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Digit text, dimmed to 40% alpha when disabled like the other keys' content.
 */
@Composable
private fun KeyLabel(label: String, enabled: Boolean) {
    Text(
        text = label,
        color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
        style = MaterialTheme.typography.bodyLarge
    )
}

/** One key, 60dp high and an equal share of the row; grid lines are drawn above and between keys. */
@Composable
private fun RowScope.KeypadKey(
    lastInRow: Boolean,
    lineColor: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Weight 1f gives each of the three keys a third of the row; clicks follow enabled.
    Box(
        modifier = Modifier
            .weight(1f)
            .height(60.dp)
            .clickable(enabled = enabled, onClick = onClick)
            .drawBehind {
                // 1dp is converted to pixels inside the draw scope, so the lines keep their width
                // across screen densities.
                val stroke = 1.dp.toPx()
                // Each key draws its top edge, so every row has a line above it and the grid has
                // none along its bottom.
                drawLine(lineColor, Offset(0f, 0f), Offset(size.width, 0f), stroke)
                // Right edges form the separators between keys; the last key in a row skips its
                // right edge, leaving no outer border on the right.
                if (!lastInRow) drawLine(lineColor, Offset(size.width, 0f), Offset(size.width, size.height), stroke)
            },
        contentAlignment = Alignment.Center
    ) {
        // The content is centred in the key.
        content()
    }
}
