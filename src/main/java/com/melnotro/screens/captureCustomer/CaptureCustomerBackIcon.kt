/*
 * Draws a back arrow tinted onSurface; the auto-mirrored icon flips in right-to-left layouts, and
 * invoke lets callers use the object like a composable.
 */
package com.melnotro.screens.captureCustomer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object CaptureCustomerBackIcon {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onSurface)
    }
}
