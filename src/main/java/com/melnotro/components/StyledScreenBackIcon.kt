/*
 * Draws the back arrow in white, using the auto-mirrored variant that flips for right-to-left
 * layouts; the null description keeps it unannounced.
 */
package com.melnotro.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val StyledScreenBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
        tint = Color.White
    )
}
