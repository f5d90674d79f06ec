/*
 * A suspend block taking a CoroutineScope that holds a buyer id, a counter and four other mutable
 * states, the view model and a two-argument callback, and forwards all but the counter to
 * performValidation when the counter is above zero.
 */
package com.calnelin.app.screens.captureCustomer.components

import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Runs the validation whenever the counter is positive. */
internal class NewFarmerItemLambda2(
    private val buyerId: Long,
    private val countState: MutableState<Int>,
    private val viewModel: BuyerAuthViewModel,
    private val onComplete: Function2<*, *, *>,
    private val loadingState: MutableState<Boolean>,
    private val phoneState: MutableState<Long>,
    private val validState: MutableState<Boolean?>,
    private val responseState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Only the counter is checked here, not the phone or loading state; a count of 0 or below
        // skips the call, while 1 or more runs it on every invocation.
        if (countState.value > 0) {
            performValidation(
                viewModel = viewModel, onComplete = onComplete, loadingState = loadingState,
                validState = validState, responseState = responseState, phoneState = phoneState,
                buyerId = buyerId
            )
        }
    }
}
