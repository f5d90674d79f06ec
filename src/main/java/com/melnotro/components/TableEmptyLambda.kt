package com.melnotro.components

import androidx.compose.runtime.Composable

/**
 * Empty composable body that renders nothing where a content lambda is required.
 */
internal val TableEmptyLambda: @Composable () -> Unit = {
}
