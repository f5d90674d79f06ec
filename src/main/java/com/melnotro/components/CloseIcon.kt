/*
 * Draws the default close icon tinted with the theme's label color, through one shared instance
 * invoked like a function.
 */
package com.melnotro.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import unnamed.AppTheme

internal class CloseIcon {

    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = AppTheme.labelColor
        )
    }

    companion object {
        val instance: CloseIcon = CloseIcon()
    }
}
