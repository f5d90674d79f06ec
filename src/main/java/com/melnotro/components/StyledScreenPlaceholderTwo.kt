package com.melnotro.components

import androidx.compose.runtime.Composable

/**
 * Emits no UI at all, so a slot given this lambda stays blank.
 */
internal val StyledScreenPlaceholderTwo: @Composable () -> Unit = {
}
