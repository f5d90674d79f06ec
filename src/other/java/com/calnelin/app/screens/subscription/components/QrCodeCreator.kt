/*
 * Asks the view model for a QR payment for the given amount. On success it stores the image URL,
 * id and amount and sets successState; a null result shows the payment_failed snackbar instead.
 */
package com.calnelin.app.screens.subscription.components

import androidx.compose.runtime.MutableState
import com.melnotro.R
import com.calnelin.app.models.CreateQRResult
import com.calnelin.app.screens.subscription.SubscriptionViewModel
import unnamed.SnackbarController

private suspend fun qrCodeCreator(
    viewModel: SubscriptionViewModel,
    amount: Double,
    imageUrl: MutableState<String?>,
    qrId: MutableState<String?>,
    amountState: MutableState<Double?>,
    successState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>
) {
    val qrResult: CreateQRResult? = viewModel.createQRCode(amount)
    if (qrResult != null) {
        imageUrl.value = qrResult.imageUrl
        qrId.value = qrResult.qrId
        amountState.value = amount
        successState.value = true
    } else {
        SnackbarController.showErrorResource(R.string.payment_failed)
    }
    // Cleared on both paths so the loading indicator always stops.
    loadingState.value = false
}
