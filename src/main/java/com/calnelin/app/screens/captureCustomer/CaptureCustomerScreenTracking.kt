/*
 * Reports the CaptureCustomer screen to analytics once, when this composable enters composition.
 */
package com.calnelin.app.screens.captureCustomer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.Analytics

@Composable
internal fun CaptureCustomerScreenTracking() {
    LaunchedEffect(Unit) { Analytics.trackScreen("CaptureCustomer") }
}
