/*
 * Passes the given invoice to the view model each time the invoice argument changes, including
 * when it changes to null.
 */
package com.calnelin.app.screens.invoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.calnelin.app.models.Invoice

/**
 * Side effect for setting invoice.
 */
@Composable
fun SetInvoiceEffect(
    viewModel: InvoiceViewModel,
    invoice: Invoice?
) {
    LaunchedEffect(invoice) {
        viewModel.setInvoice(invoice)
    }
}
