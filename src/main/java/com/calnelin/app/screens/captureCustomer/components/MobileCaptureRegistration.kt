/*
 * Registers the buyer's mobile through the view model when a new pending body arrives. It then
 * clears the registering flag and reports the mobile to the caller.
 */
package com.calnelin.app.screens.captureCustomer.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.screens.captureCustomer.BuyerAuthViewModel

@Composable
internal fun MobileCaptureRegistration(
    pendingBody: BuyerAuthResponseBody,
    viewModel: BuyerAuthViewModel,
    normalizedMobile: State<String>,
    isRegisteringNow: MutableState<Boolean>,
    onRegistered: (String?) -> Unit,
) {
    LaunchedEffect(pendingBody) {
        // A blank mobile such as "  " is passed as null.
        viewModel.registerBuyerMobileOrDummy(pendingBody, normalizedMobile.value.takeIf { it.isNotBlank() })
        // Set only after the registration call has returned.
        isRegisteringNow.value = false
        onRegistered(normalizedMobile.value.takeIf { it.isNotBlank() })
    }
}
