package com.calnelin.app.screens.makeSale

import androidx.compose.runtime.MutableState
import com.melnotro.R
import unnamed.SaleResult
import unnamed.SaleSuccess
import unnamed.MathUtils
import com.calnelin.app.util.NavigationSource
import unnamed.SnackbarController

suspend fun handleSaleResult(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    saleResultState: MutableState<SaleResult?>,
    isDirectSale: MutableState<Boolean>,
) {
    // Only SaleSuccess acts. A null or any other result leaves everything untouched.
    when (val result = saleResultState.value) {
        is SaleSuccess -> {
            val invoice = result.invoice
            val source = NavigationSource.MAKE_SALE

            // Store the invoice and where it came from globally
            MathUtils.currentInvoice = invoice
            // These are set before either callback runs, so onConfirm or onDismiss already sees
            // them.
            MathUtils.navigationSource = source

            // Show success feedback and exit this screen
            SnackbarController.showSuccessResource(R.string.sale_success)

            // Exactly one callback runs: onConfirm for a direct sale, otherwise onDismiss.
            if (isDirectSale.value) {
                onConfirm()
            } else {
                onDismiss()
            }
        }

        else -> { /* Other results need no action */
        }
    }
}
