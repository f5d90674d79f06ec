/*
 * Calls the view model's reset on first composition and again each time the aadhaarParam value
 * changes.
 */
package com.calnelin.app.screens.captureCustomer.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melnotro.screens.captureCustomer.BuyerAuthViewModel

@Composable
internal fun BuyerAuthResetEffect(viewModel: BuyerAuthViewModel, aadhaarParam: String) {
    LaunchedEffect(aadhaarParam) { viewModel.resetForNewAadhaar() }
}
