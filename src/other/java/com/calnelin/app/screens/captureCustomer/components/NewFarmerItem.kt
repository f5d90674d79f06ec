/*
 * Checks one Aadhaar number through BuyerAuthViewModel and shows the outcome as a tappable row.
 * Remembered state holds the loading flag, the outcome string ("success", "invalid" or "error"),
 * the last error message, the number the outcome belongs to, and a tap counter. A check runs when
 * the number first appears or changes, and again on each tap. Both paths go through
 * performValidation, which reports results through onComplete and MessageEvents. An outcome only
 * counts while requestNumber equals the current aadhaar, so a result for an earlier number shows
 * as neutral.
 */
package com.calnelin.app.screens.captureCustomer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.R
import com.calnelin.app.core.InvalidAadhaarNumber
import com.calnelin.app.models.Response
import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel
import unnamed.MessageEvents
import kotlin.coroutines.cancellation.CancellationException

@Composable
fun NewFarmerItem(
    aadhaar: Long,
    onComplete: (Long, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BuyerAuthViewModel = hiltViewModel()
) {
    val isLoading = remember {
        mutableStateOf(false)
    }

    val validatedNumber = remember {
        mutableStateOf<String?>(null)
    }

    val resp = remember {
        mutableStateOf<String?>(null)
    }

    // Holds the number the stored outcome refers to; 0L means there is none, or it was cleared so
    // the next run makes a new request.
    val requestNumber = remember {
        mutableStateOf(0L)
    }

    val attemptCount = remember {
        mutableStateOf(0)
    }

    // If 123456789012 was checked and aadhaar then becomes 987654321098, all three flags read
    // false until the new check stores its own outcome.
    val isInvalid = validatedNumber.value == "invalid" && requestNumber.value == aadhaar
    val isError = validatedNumber.value == "error" && requestNumber.value == aadhaar
    val isSuccess = validatedNumber.value == "success" && requestNumber.value == aadhaar

    // For a number already checked, a success is reported again without calling isEkyc, an error
    // is cleared and retried, and any other stored outcome, including "invalid", ends without a
    // new request.
    suspend fun performValidation() {
        // Stops a second run while one is in flight, such as a tap arriving before the initial
        // check ends.
        if (isLoading.value) {
            return
        }

        if (aadhaar == requestNumber.value) {
            when (validatedNumber.value) {
                "success" -> {
                    // Reads the view model's stored answer through isEkycResponse instead of
                    // requesting again, and calls onComplete only if that answer is a Success.
                    val response = viewModel.isEkycResponse()

                    if (response is Response.Success) {
                        onComplete(aadhaar, response.data)
                    }
                    return
                }

                "error" -> {
                    // previous execution failed
                    requestNumber.value = 0L
                }

                else -> return
             }
        }

        // Both values are set before the suspending call, so an overlapping run returns early and
        // the outcome is tied to this number.
        isLoading.value = true
        requestNumber.value = aadhaar

        try {
            // Results arrive two ways, as a Failure or as a thrown exception; both map
            // InvalidAadhaarNumber to "invalid" and everything else to "error" with its message.
            val request = viewModel.isEkyc(aadhaar)

            when (request) {
                is Response.Success -> {
                    validatedNumber.value = "success"
                    onComplete(aadhaar, request.data)
                }
                is Response.Failure -> {
                    if (request.e is InvalidAadhaarNumber) {
                        validatedNumber.value = "invalid"
                        // Tell the user that the Aadhaar number is invalid
                        MessageEvents.showErrorResource(R.string.invalidAadhaar)
                    } else {
                        validatedNumber.value = "error"
                        resp.value = request.e.message
                        MessageEvents.showGenericError(request.e)
                    }
                }
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets a new aadhaar key or leaving the composition stop the
            // run without it being shown as an error.
            if (e is CancellationException) {
                throw e
            }
            if (e is InvalidAadhaarNumber) {
                validatedNumber.value = "invalid"
                MessageEvents.showErrorResource(R.string.invalidAadhaar)
                // Returning here leaves resp unchanged; the finally block still clears the loading
                // flag.
                return
            }

            validatedNumber.value = "error"
            resp.value = e.message
            MessageEvents.showGenericError(e)
        } finally {
            // Runs on every exit, including success, early return and cancellation, so the row
            // never stays disabled.
            isLoading.value = false
        }
    }

    // Runs on first composition and again whenever the number changes, cancelling any run still
    // active for the previous number.
    LaunchedEffect(aadhaar) {
        performValidation()
    }

    // Tapping the item bumps the counter, which runs the check again
    LaunchedEffect(attemptCount.value) {
        // The counter starts at 0, and running at 0 would repeat the check already started by the
        // aadhaar effect.
        if (attemptCount.value > 0) {
            performValidation()
        }
    }

    Row (
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .clickable(enabled = !isLoading.value) { attemptCount.value++ }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier =
                Modifier
                    .size(40.dp)
                    .background(
                        if (isSuccess) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                        CircleShape
                    )
                    .then(
                        if (isInvalid || isError) {
                            // The border appears only for an invalid number (red) or an error
                            // (orange).
                            Modifier.border(
                                2.dp,
                                if (isInvalid) Color.Red else if (isError) Color(0xFFFF8C00) else Color.Blue,
                                CircleShape
                            )
                        } else {
                            Modifier
                        }
                    )
        ) {
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.QuestionMark,
                    contentDescription = "New Farmer",
                    modifier = Modifier.size(20.dp),
                    tint = if (isSuccess) Color.White else MaterialTheme.colorScheme.onSurface
                )
            }
        }

        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Pads to twelve digits, then splits into groups of four: 12345678 becomes
            // "000012345678" and then "0000 1234 5678".
            var formattedNumber = aadhaar.toString().padStart(12, '0')
            formattedNumber = "${formattedNumber.substring(0, 4)} ${formattedNumber.substring(4, 8)} ${formattedNumber.substring(8, 12)}"

            Text(
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
                text = formattedNumber
            )

            val text = when {
                isInvalid -> {
                    stringResource(R.string.invalid_aadhaar_short)
                }
                isError -> {
                    // Shows the stored failure message, falling back to the generic string when
                    // that message is null.
                    resp.value ?: stringResource(R.string.error_occurred)
                }
                else -> {
                    stringResource(R.string.new_farmer)
                }
            }

            Text(
                color = if (isInvalid) Color.Red else if (isError) Color(0xFFFF8C00) else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                text = text
            )
        }

        // The retry icon shows only on error, where a tap clears the stored outcome and sends a
        // fresh request.
        if (isError) {
            Icon(
                imageVector = Icons.Filled.Refresh,
                contentDescription = "Retry",
                modifier = Modifier.size(24.dp),
                tint = Color(0xFFFF8C00)
            )
        }
    }
}
