package com.melnotro.components

import androidx.compose.runtime.Composable

/**
 * Composable lambda that emits nothing, leaving any slot it fills empty.
 */
internal val StyledScreenPlaceholderOne: @Composable () -> Unit = {
}
