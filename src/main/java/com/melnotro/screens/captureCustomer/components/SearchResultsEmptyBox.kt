/*
 * Supplies a lazy-list item that shows EmptyStateWithBackground across the whole list area.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object SearchResultsEmptyBox {
    /**
     * fillParentMaxWidth and fillParentMaxHeight need this LazyItemScope receiver and size the box
     * to the parent list's viewport.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillParentMaxWidth().fillParentMaxHeight()
        ) {
            EmptyStateWithBackground()
        }
    }
}
