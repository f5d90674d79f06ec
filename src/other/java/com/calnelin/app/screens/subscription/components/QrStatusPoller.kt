/*
 * Every five seconds asks the view model whether QR qrId is paid, and sets finishedState once it
 * is. Nothing runs if payment is already recorded or no QR bitmap is loaded.
 */
package com.calnelin.app.screens.subscription.components

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.calnelin.app.screens.subscription.SubscriptionViewModel
import kotlinx.coroutines.delay

private suspend fun qrStatusPoller(
    viewModel: SubscriptionViewModel,
    qrId: String,
    paidState: MutableState<Boolean>,
    bitmapState: MutableState<Bitmap?>,
    finishedState: MutableState<Boolean>
) {
    if (paidState.value || bitmapState.value == null) return

    while (!finishedState.value) {
        delay(5000L)
        val isPaid = viewModel.checkQRStatus(qrId)
        if (isPaid) {
            finishedState.value = true
        }
    }
}
