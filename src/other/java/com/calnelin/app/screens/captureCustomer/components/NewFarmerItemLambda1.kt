/*
 * A suspend block taking a CoroutineScope that holds the buyer id, the phone, loading, valid and
 * response states, the view model and a two-argument callback, and passes them all unchanged to
 * performValidation under a guard.
 */
package com.calnelin.app.screens.captureCustomer.components

import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Re-runs the validation when the stored phone differs from [buyerId] and nothing is loading. */
internal class NewFarmerItemLambda1(
    private val buyerId: Long,
    private val phoneState: MutableState<Long>,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: BuyerAuthViewModel,
    private val onComplete: Function2<*, *, *>,
    private val validState: MutableState<Boolean?>,
    private val responseState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Both states are read fresh on each run: with buyerId 42 and phoneState 42 nothing
        // happens, while with phoneState 43 the call runs only if loadingState is false.
        if ((phoneState.value != buyerId) && !loadingState.value) {
            performValidation(
                viewModel = viewModel, onComplete = onComplete, loadingState = loadingState,
                validState = validState, responseState = responseState, phoneState = phoneState,
                buyerId = buyerId
            )
        }
    }
}
