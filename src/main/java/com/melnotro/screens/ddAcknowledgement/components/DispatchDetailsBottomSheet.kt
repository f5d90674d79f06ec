/*
 * Shows a modal bottom sheet for acknowledging a dispatch: a header with the DD number and seller,
 * then a label row and an editable quantity field for each product. Typed quantities are kept as
 * raw strings in a state map keyed by product SNo, so partial input such as "1." survives
 * recomposition; they become doubles only when submit is pressed. Everything else comes from
 * DispatchDetailsState: isSubmitting locks the fields and puts the button into its loading state,
 * and errorMessage appears above the button. Swiping the sheet away or tapping the scrim calls
 * onDismiss.
 */
package com.melnotro.screens.ddAcknowledgement.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotro.R
import com.melnotro.components.StyledButton
import unnamed.DispatchDetailsState

/**
 * The looked-up dispatch: one received-quantity field (in MT) per product, starting at the
 * product's balance. Submit passes SNo -> entered quantity; the view model drops entries that are
 * not positive.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DispatchDetailsBottomSheet(
    details: DispatchDetailsState,
    sheetState: SheetState,
    onSubmit: (Map<Int, Double>) -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on the DD number, so a new lookup starts again from the balances while a failed
    // submission keeps what was typed.
    val quantities = remember(details.ddNumber) {
        // Seeds one entry per product. For example, a product with SNo 3 and a balance of 2.5
        // starts as 3 -> "2.5". If two products share an SNo, the later balance wins and both
        // fields edit the same entry.
        mutableStateMapOf<Int, String>().apply {
            details.products.forEach { put(it.sNo, it.balanceQtyInMT.toString()) }
        }
    }

    // Whether the sheet is open is decided by the caller; this composable only reports the dismiss
    // request.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        // verticalScroll lets the sheet scroll when the product list is taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "DD: ${details.ddNumber}",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The seller label comes from a resource and the id is appended as-is.
            Text(
                text = stringResource(R.string.seller) + ": " + details.sellerId,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp
            )

            // One block per product, in the order of details.products. Each field reads and writes
            // the map entry for its own product's SNo.
            details.products.forEach { product ->
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the name all the width the balance text leaves, so a
                        // long name wraps instead of pushing the balance off the row.
                        Text(
                            text = "${product.companyName} ${product.bagName}",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 13.sp,
                            modifier = Modifier.weight(1f)
                        )
                        // Shows the remaining balance rather than the typed value, so the user can
                        // compare the two, e.g. "2.5 MT (50 bags)"; the bags word is lowercased
                        // from its resource.
                        Text(
                            text = "${product.balanceQtyInMT} MT " +
                                "(${product.balanceQtyInBags} ${stringResource(R.string.bags).lowercase()})",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 13.sp
                        )
                    }
                    // orEmpty shows an empty field for a product that has no map entry, such as
                    // one added to the list without a change of DD number. Typing into that field
                    // creates the entry.
                    OutlinedTextField(
                        value = quantities[product.sNo].orEmpty(),
                        // Only digits and the decimal point are kept.
                        onValueChange = { text ->
                            quantities[product.sNo] = text.filter { it.isDigit() || it == '.' }
                        },
                        label = { Text("MT") },
                        enabled = !details.isSubmitting,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Shown only while the state carries a message, placed just above the button the user
            // will press to try again.
            details.errorMessage?.let { message ->
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Every SNo in the map is submitted, including untouched fields still at their
            // balance. For example, {3: "2.5", 4: ""} submits {3: 2.5, 4: 0.0}.
            StyledButton(
                loading = details.isSubmitting,
                onClick = {
                    // A field that does not parse counts as 0 and is dropped by the view model.
                    onSubmit(quantities.mapValues { it.value.toDoubleOrNull() ?: 0.0 })
                }
            )
        }
    }
}
