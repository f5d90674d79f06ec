/*
 * Renders the DD acknowledgement screen body: a dispatch-number field and fetch button at the top
 * of a lazy list, then either acknowledgement history cards or an error message, plus a details
 * bottom sheet while dispatch details are shown. The dispatch state drives several things: whether
 * the field is enabled, the button's loading spinner, the field's validation result and the
 * clearing of the typed number. The acknowledgement state only decides what fills the list below
 * the form. The typed text stays local and reaches onDispatchIdChange as a Long only when the
 * button is pressed. Each history card lists its products through a row composable and separates
 * them with a thin drawn divider.
 */
package com.melnotro.screens.ddAcknowledgement.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.firebase.Timestamp
import com.melnotro.R
import com.melnotro.components.CustomTextField
import com.melnotro.components.StyledButton
import com.melnotro.components.rememberValidationState
import com.melnotro.models.AckProduct
import com.melnotro.models.AcknowledgementHistory

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.floor

import unnamed.AcknowledgementHistoryState
import unnamed.AcknowledgementUiState
import unnamed.DispatchData
import unnamed.DispatchDetailsState
import unnamed.DispatchFetchedState
import unnamed.DispatchInputState
import unnamed.DispatchLookupState
import unnamed.DispatchNumberState
import unnamed.DispatchUiState
import unnamed.ErrorMessageState

/**
 * Main Composable for the DD Acknowledgement screen body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DDAcknowledgementContent(
    uiState: DispatchUiState,
    acknowledgementState: AcknowledgementUiState,
    onDispatchIdChange: (Long) -> Unit,
    onSubmit: (Map<Int, Double>) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Held with remember, so typed digits survive recomposition; the second effect below empties
    // it whenever the state becomes DispatchNumberState.
    var manualDispatchNumber by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Passed to CustomTextField as its validation; the first effect below writes its isChecking
    // and result values from the dispatch state.
    val validationState = rememberValidationState()
    // With skipPartiallyExpanded set, the details sheet moves only between hidden and fully
    // expanded, never resting half open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Restarts on every state change. Any state other than fetched clears the result, so the
    // lookup error only shows under the field while that state lasts.
    LaunchedEffect(uiState) {
        // Both branches clear isChecking, so any checking indicator on the field stops as soon as
        // a new dispatch state arrives, whatever its type.
        when (uiState) {
            is DispatchFetchedState -> {
                validationState.isChecking.value = false
                validationState.result.value = DispatchData(uiState.errorMessage)
            }
            else -> {
                validationState.isChecking.value = false
                validationState.result.value = null
            }
        }
    }

    // Shares its key with the effect above but only resets the text, so the two concerns stay
    // independent; an empty field also disables the button until 12 characters are typed again.
    LaunchedEffect(uiState) {
        if (uiState is DispatchNumberState) {
            manualDispatchNumber = ""
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Editing is allowed only in the input, fetched and number states; during a
                // lookup, while details are shown, or in any other state the field is disabled,
                // and so is the button.
                val isEnabled = uiState is DispatchInputState ||
                               uiState is DispatchFetchedState ||
                               uiState is DispatchNumberState

                // Requires 12 characters, and the field caps input at 15, so the button works for
                // lengths 12 to 15. For example, 11 digits keeps it disabled and 12 enables it.
                val isButtonEnabled = isEnabled && manualDispatchNumber.length >= 12

                CustomTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.dispatchNumber),
                    value = manualDispatchNumber,
                    onValueChange = { manualDispatchNumber = it },
                    maxLength = 15,
                    enabled = isEnabled,
                    validation = validationState
                )

                // The click hides the keyboard first, then parses the text; toLongOrNull gives
                // null for any non-digit text, so something like "12345678901a" triggers no
                // lookup. Fifteen digits fit easily in a Long.
                StyledButton(
                    text = stringResource(R.string.fetchDispatchDetails),
                    loading = uiState is DispatchLookupState,
                    enabled = isButtonEnabled,
                    onClick = {
                        keyboardController?.hide()
                        manualDispatchNumber.toLongOrNull()?.let { onDispatchIdChange(it) }
                    }
                )
            }
        }

        // Only a history list or an error message adds rows below the form; any other
        // acknowledgement state leaves the list with just the input item.
        when (acknowledgementState) {
            is AcknowledgementHistoryState -> {
                val list = acknowledgementState.history
                // Index and size are passed so each card can pick its background by position
                // counted from the end.
                items(list.size) { index ->
                    AcknowledgementHistoryCard(list[index], index, list.size)
                }
            }
            is ErrorMessageState -> {
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = acknowledgementState.message,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
            else -> {}
        }
    }
    
    // Drawn outside the LazyColumn and only while the state is DispatchDetailsState, so the sheet
    // leaves composition as soon as the state changes. The sheet is what calls onSubmit and
    // onDismiss.
    if (uiState is DispatchDetailsState) {
        DispatchDetailsBottomSheet(
            uiState,
            sheetState,
            onSubmit,
            onDismiss
        )
    }
}

/**
 * One history entry: a header with the DD number and seller on the left and the creation time on
 * the right, then its products with dividers between them.
 */
@Composable
private fun AcknowledgementHistoryCard(history: AcknowledgementHistory, index: Int, totalCount: Int) {
    // Alternate the background, counted from the end of the list
    val backgroundColor = if ((totalCount - 1 - index) % 2 == 0) {
        // Example with three entries: index 2 gives 0 and surfaceContainer, index 1 gives 1 and
        // primaryContainer, index 0 gives 2 and surfaceContainer, so the last entry always gets
        // surfaceContainer.
        MaterialTheme.colorScheme.surfaceContainer
    } else {
        MaterialTheme.colorScheme.primaryContainer
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column {
                Text(
                    text = "DD: ${history.ddNumber}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.seller) + ": " + history.sellerId,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 13.sp
                )
            }
            val createdAt: Timestamp? = history.createdAt
            // A missing timestamp shows fixed English text rather than a string resource.
            val dateText = if (createdAt == null) {
                "Unknown Date"
            } else {
                val date = createdAt.toDate()
                // Two-digit day, short month name and four-digit year in the device locale,
                // followed by 12-hour time with an AM/PM marker.
                val dateFormat: DateFormat = SimpleDateFormat("dd, MMM, yyyy", Locale.getDefault())
                val timeFormat: DateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                "${dateFormat.format(date)} ${timeFormat.format(date)}"
            }
            Text(
                text = dateText,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Column {
            history.products.forEachIndexed { productIndex, product ->
                HistoryProductItem(product)
                // Places a divider only between products, never after the last one; a single
                // product has none and an empty list renders an empty column.
                if (productIndex < history.products.size - 1) {
                    HistoryDivider()
                }
            }
        }
    }
}

@Composable
private fun HistoryProductItem(product: AckProduct) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "${product.companyShortName} ${product.bagName}",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp
            )
            Text(
                text = "${product.ackQtyInMT} MT",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                lineHeight = 14.sp
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Invoice: ${product.invoiceNumber}",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                lineHeight = 14.sp
            )
            // Lowercased using the default locale, then wrapped in parentheses after the count.
            val bagsLabel = stringResource(R.string.bags).lowercase()
            val ackQtyInBags = product.ackQtyInBags
            // Whole numbers without decimals, otherwise up to two decimals without trailing zeros
            val bagsText = if (ackQtyInBags == floor(ackQtyInBags)) {
                // Whole values drop the decimal part, for example 40.0 is shown as "40".
                ackQtyInBags.toInt().toString()
            } else {
                // Locale.ROOT guarantees a '.' separator, which the trims rely on. For example,
                // 12.5 formats as "12.50" and trims to "12.5", 7.001 formats as "7.00" and trims
                // to "7", and 3.456 rounds to "3.46".
                String.format(Locale.ROOT, "%.2f", ackQtyInBags).trimEnd('0').trimEnd('.')
            }
            Text(
                text = "($bagsText $bagsLabel)",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                lineHeight = 14.sp
            )
        }
    }
}

@Composable
private fun HistoryDivider() {
    // Read here because MaterialTheme can only be accessed in composable scope, and the Canvas
    // draw lambda is not composable.
    val outlineColor = MaterialTheme.colorScheme.outline
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp, bottom = 5.dp)
            .height(0.5.dp)
    ) {
        // The stroke width equals the canvas height, so the line's thickness follows the 0.5dp
        // height set on the modifier, and the line spans the full width.
        drawLine(
            color = outlineColor,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = size.height
        )
    }
}
