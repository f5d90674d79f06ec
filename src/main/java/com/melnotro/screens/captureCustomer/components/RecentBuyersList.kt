/*
 * Pairs a recent-buyer row with local selection state. Tapping the row stores that buyer, and
 * while a buyer is stored a BuyerAuthModal is shown for it. Submitting forwards the result to
 * onAuth, and both submit and dismiss clear the selection, which closes the modal.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.RecentBuyer

@Composable
fun RecentBuyerItemWithModal(
    buyer: RecentBuyer,
    onAuth: (String, BuyerAuthResponseBody) -> Unit
) {
    // A null value means no modal is shown.
    var selectedBuyer by remember { mutableStateOf<RecentBuyer?>(null) }

    RecentBuyerItem(
        buyer = buyer,
        onBuyerClick = {
            selectedBuyer = it
        }
    )

    selectedBuyer?.let {
        BuyerAuthModal(
            buyer = it,
            onSubmit = { reference, body ->
                onAuth(reference, body)
                selectedBuyer = null
            },
            onDismiss = { selectedBuyer = null },
            aadhaarNumber = it.aadhaarNumber,
            isEkyc = it.isEkyc,
        )
    }
}
