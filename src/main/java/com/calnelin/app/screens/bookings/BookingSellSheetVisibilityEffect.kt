/*
 * Runs one of two sheet callbacks when this composable first enters composition: the buyer sheet
 * if showBuyerSheet is true, otherwise the seller sheet, but neither while visibility is null.
 */
package com.calnelin.app.screens.bookings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun BookingSellSheetVisibilityEffect(
    showBuyerSheet: Boolean,
    sellerSheet: () -> Unit,
    buyerSheet: () -> Unit,
    sellSheetVisible: MutableState<Boolean?>,
) {
    // Keyed on Unit, so it runs once, and later changes to the flags do not rerun it.
    LaunchedEffect(Unit) {
        // A null value means no sheet has been requested yet
        if (sellSheetVisible.value == null) {
            return@LaunchedEffect
        }
        if (showBuyerSheet) {
            buyerSheet()
        } else {
            sellerSheet()
        }
    }
}
