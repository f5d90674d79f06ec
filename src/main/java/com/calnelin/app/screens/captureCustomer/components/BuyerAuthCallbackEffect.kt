/*
 * Passes the mobile and account number to the callback on first composition, and again whenever a
 * result pair with different values arrives.
 */
package com.calnelin.app.screens.captureCustomer.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun BuyerAuthCallbackEffect(
    result: Pair<String?, String?>,
    callback: (mobile: String?, accountNumber: String?) -> Unit,
) {
    LaunchedEffect(result) {
        callback(result.first, result.second)
    }
}
