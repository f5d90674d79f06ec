/*
 * Stores a composable lambda drawing a close icon in the theme's onSurfaceVariant color, with no
 * size modifier of its own.
 */
package com.melnotro.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
internal val EditBuyerModalCloseIconLambda: @Composable () -> Unit = @Composable {
    // The "Close" description is what screen readers announce.
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close",
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
