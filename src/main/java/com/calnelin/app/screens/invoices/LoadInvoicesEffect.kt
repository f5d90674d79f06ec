package com.calnelin.app.screens.invoices

import com.melnotro.screens.invoices.InvoicesViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import java.util.Date

/**
 * Side effect for loading invoices.
 */
@Composable
fun LoadInvoicesEffect(
    farmerId: Long,
    selectedDate: Date?,
    viewModel: InvoicesViewModel
) {
    // The selectedDate parameter only restarts the load; its value is never passed on.
    LaunchedEffect(farmerId, selectedDate) {
        // Uses the view model's current date at the time the effect runs
        viewModel.loadInvoices(farmerId, viewModel.selectedDate.value)
    }
}
