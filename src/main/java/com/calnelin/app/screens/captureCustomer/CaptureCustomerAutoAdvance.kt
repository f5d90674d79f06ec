/*
 * Moves the shared page index forward every two seconds for as long as this composable stays in
 * composition, wrapping back to the first buyer.
 */
package com.calnelin.app.screens.captureCustomer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

@Composable
internal fun CaptureCustomerAutoAdvance(pagerState: MutableIntState, buyers: List<String?>) {
    LaunchedEffect(Unit) {
        while (true) {
            delay(2000)
            // With 3 buyers, index 2 becomes (2 + 1) % 3 = 0.
            pagerState.intValue = (pagerState.intValue + 1) % buyers.size
        }
    }
}
