package com.melnotro.screens.captureCustomer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.melnotro.R
import com.melnotro.core.InvalidAadhaarNumber
import com.melnotro.models.Response
import com.melnotro.screens.captureCustomer.BuyerAuthViewModel

import unnamed.ToastHelper
import kotlinx.coroutines.flow.first
import kotlin.coroutines.cancellation.CancellationException

/**
 * A composable that represents a new farmer list item.
 *
 * It displays a colored button with a question mark icon, indicating the validation status of the farmer ID,
 * and displays the farmer ID in a human-readable format. It also displays a status text based on the validation status.
 *
 * The item is clickable, and when clicked, it triggers the validation again.
 *
 * @param farmerId The ID of the farmer to validate.
 * @param callback The callback to invoke with the farmer ID and whether eKYC is required once validation succeeds.
 * @param modifier The modifier to apply to the item.
 * @param model The view model that performs the validation.
 */
@Composable
fun NewFarmerItem(
    farmerId: Long,
    callback: (farmerId: Long, isNewFarmer: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    model: BuyerAuthViewModel = hiltViewModel()
) {    // Track whether we're currently validating this specific ID
    var isLoading by remember { mutableStateOf(false) }
    var hasResult by remember { mutableStateOf<String?>(null) } // "success", "invalid", "error", or null
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // 0 means no ID processed yet. A farmerId of 0 matches it at start, so neither effect
    // validates it.
    var processedId by remember { mutableStateOf(0L) }
    var retryTrigger by remember { mutableStateOf(0) }
    // Computed states for UI
    val isInvalid = hasResult == "invalid" && processedId == farmerId
    val hasError = hasResult == "error" && processedId == farmerId
    val isSuccess = hasResult == "success" && processedId == farmerId

    /**
     * Handles the given [exception] by determining the type of error and setting the corresponding state.
     * If the exception is an [InvalidAadhaarNumber], sets [hasResult] to "invalid" and displays a toast for
     * invalid Aadhaar.
     * Otherwise, sets [hasResult] to "error", sets [errorMessage] to the exception's message, and displays a toast
     * for the error.
     *
     * @param exception the exception to handle
     */
    fun handleError(exception: Exception) {
        when (exception) {
            is InvalidAadhaarNumber -> {
                // errorMessage is left unchanged here; the status line shows a fixed string for
                // this case.
                hasResult = "invalid"
                ToastHelper.showToast(R.string.invalidAadhaar)
            }
            else -> {
                hasResult = "error"
                errorMessage = exception.message
                ToastHelper.showError(exception)
            }
        }
    }

    // Function to perform validation
    suspend fun performValidation() {
        // Both effects call this, so a run already in progress makes later calls return at once
        // instead of overlapping.
        if (isLoading) return

        // Same ID as the last run: a success replays the stored result, an "invalid" result is
        // final, and only an "error" result falls through to a new call.
        if (farmerId == processedId) {
            // This is a retry request
            if (hasResult == "success") {
                // Already successful: report the stored result again
                val response = model.buyerAuthOrEkycResponse
                if (response is Response.Success) {
                    // Reports from the model's stored response, so nothing is sent if the model no
                    // longer holds a Success.
                    callback(farmerId, response.data.ekycOrAuth == "eKYC")
                }
                return
            }
            // An "invalid" result stays until farmerId changes; tapping the row does not resend a
            // number already rejected.
            if (hasResult != "error") return
            // Reset for retry
            processedId = 0L
        }

        isLoading = true
        // Set before the call so the farmerId effect does not start a second run for this ID. The
        // computed states compare against it, so a result stored for an earlier ID is not shown as
        // this ID's result.
        processedId = farmerId

        try {            val role = model.buyerAuthOrEkyc(farmerId)
            when (role) {
                is Response.Success -> {
                    hasResult = "success"
                    // Only "eKYC" counts as a new farmer; any other value is reported as false.
                    val isNewFarmer = role.data.ekycOrAuth == "eKYC"
                    callback(farmerId, isNewFarmer)
                }
                is Response.Failure -> {
                    handleError(role.e)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Exceptions thrown by the call go through the same handling as a returned Failure.
            handleError(e)
        } finally {
            // Clears the spinner and re-enables the row on every path, including failures.
            isLoading = false
        }
    }    // LaunchedEffect to handle farmer ID changes
    // Keyed on farmerId, so a new ID starts this effect again while the remembered state is kept.
    LaunchedEffect(farmerId) {
        // Wait for any run in progress to finish, then validate if this ID hasn't been processed yet
        snapshotFlow { isLoading }.first { !it }
        if (farmerId != processedId) {
            performValidation()
        }
    }

    // LaunchedEffect to handle retry trigger
    LaunchedEffect(retryTrigger) {
        // Only retry if retryTrigger is greater than 0 (not initial state)
        if (retryTrigger > 0) {
            // retryTrigger starts at 0, so the first run of this effect does nothing; each tap
            // increments it and restarts the effect.
            performValidation()
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .clickable(
                enabled = !isLoading,
                onClick = {
                    // Trigger a retry
                    retryTrigger++
                }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Colored button with question mark
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    color = if (isSuccess) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.outline
                    },
                    shape = CircleShape
                )
                .then(
                    if (isInvalid || hasError) {
                        // Red for an invalid number, orange for other errors; no border otherwise.
                        Modifier.border(
                            width = 2.dp,
                            color = when {
                                isInvalid -> Color.Red
                                hasError -> Color(0xFFFF8C00) // Orange for error
                                else -> Color.Transparent
                            },
                            shape = CircleShape
                        )
                    } else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    imageVector = Icons.Default.QuestionMark,
                    contentDescription = "New Farmer",
                    modifier = Modifier.size(20.dp),
                    tint = if (isSuccess) Color.White else MaterialTheme.colorScheme.onSurface
                )
            }
        }

        // Farmer ID in human-readable format (4-digit chunks)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Pads to 12 digits, then splits into three groups of four: 12345 becomes
            // "000000012345", shown as "0000 0001 2345". Digits past the twelfth are not shown.
            val formattedId = farmerId.toString().padStart(12, '0').let { id ->
                "${id.substring(0, 4)} ${id.substring(4, 8)} ${id.substring(8, 12)}"
            }

            Text(
                text = formattedId,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )

            // Status text
            Text(
                text = when {
                    isInvalid -> stringResource(R.string.invalid_aadhaar_short)
                    // Falls back to the generic string when the exception carried no message.
                    hasError -> errorMessage ?: stringResource(R.string.error_occurred)
                    else -> stringResource(R.string.new_farmer)
                },
                color = when {
                    isInvalid -> Color.Red
                    hasError -> Color(0xFFFF8C00)
                    else -> MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Show retry indicator if there's an error
        if (hasError) {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = "Retry",
                modifier = Modifier.size(24.dp),
                tint = Color(0xFFFF8C00)
            )
        }
    }
}
