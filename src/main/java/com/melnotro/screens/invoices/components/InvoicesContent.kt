/*
 * Renders the invoices screen body as a column. The date selector is always shown; the rest
 * follows InvoicesUiState: a progress bar while loading, the error text, a no-invoices message, or
 * the share button above the list. The composable keeps no state of its own. Date changes and the
 * share request go out through callbacks, and PDF progress comes in through pdfState. Because
 * onInvoiceSelected takes no arguments, the tapped invoice reaches the next screen only through
 * the shared SelectedState object.
 */
package com.melnotro.screens.invoices.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnotro.components.ProgressBar
import com.melnotro.components.dateSelectors.StatefulDateSelector
import com.melnotro.util.NavigationSource
import java.util.Date
import unnamed.InvoiceShareState
import unnamed.InvoicesUiState
import unnamed.SelectedState

/**
 * The invoice list of one day: a date selector limited to the days invoices are kept, a button
 * that shares all invoices of the day as one PDF, and the invoices. Tapping an invoice stores it
 * in SelectedState and calls onInvoiceSelected.
 */
@Composable
fun InvoicesContent(
    uiState: InvoicesUiState,
    pdfState: InvoiceShareState,
    selectedDate: Date,
    storeInvoicesForLastNDays: Int,
    onDateChange: (Date) -> Unit,
    onViewAllInvoices: () -> Unit,
    onInvoiceSelected: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Shown in every state, so the user can change the day even after a load error or an empty
        // result. storeInvoicesForLastNDays is passed as the selector's limit.
        StatefulDateSelector(selectedDate, onDateChange, storeInvoicesForLastNDays)

        when (uiState) {
            is InvoicesUiState.LoadingState -> ProgressBar()
            is InvoicesUiState.ErrorState -> Text(
                text = uiState.message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
            is InvoicesUiState.LoadedState -> {
                // The share button appears only when the day has at least one invoice, so sharing
                // never starts from an empty list.
                if (uiState.invoices.isEmpty()) {
                    Text(
                        text = "No invoices found for the selected date",
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    // Disabled while the PDF is being generated, so one tap makes one PDF.
                    Button(
                        onClick = onViewAllInvoices,
                        enabled = !pdfState.isLoading,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // While loading, the spinner takes the label's place. At 16 dp with a 2 dp
                        // stroke in onPrimary, it fits inside the button's normal height.
                        if (pdfState.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text("Share All Invoices PDF")
                        }
                    }
                    // Only this list scrolls; the date selector and the share button above it stay
                    // in place.
                    LazyColumn(modifier = Modifier.padding(top = 5.dp)) {
                        // Items have no key, so they are identified by position. Both
                        // SelectedState writes happen before onInvoiceSelected, so whatever runs
                        // next already sees the tapped invoice and HOME as the source.
                        itemsIndexed(uiState.invoices) { index, invoice ->
                            // Numbered from 1, as the badge on each card shows.
                            Invoice(index + 1, invoice, onClick = {
                                SelectedState.invoice = invoice
                                SelectedState.setSource(NavigationSource.HOME)
                                onInvoiceSelected()
                            })
                        }
                    }
                }
            }
        }
    }
}
