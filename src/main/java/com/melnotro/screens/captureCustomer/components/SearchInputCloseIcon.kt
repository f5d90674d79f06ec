/*
 * Wraps a close icon, tinted with the theme's onSurface color, in one reusable composable lambda.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Private to this file; with no size modifier, the icon keeps Icon's default size.
 */
private object SearchInputCloseIcon {
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
