/*
 * Adapts showInvalidAadhaarMessage into a LazyItemScope lambda so it can serve as a lazy-list
 * item.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object SearchResultsAadhaarMessage {
    val instance: @Composable LazyItemScope.() -> Unit = {
        showInvalidAadhaarMessage()
    }
}
