/*
 * Draws a refresh icon in the theme's icon tint, and its "Refresh" description lets screen readers
 * announce it.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppTheme

/**
 * The fixed 20 dp size replaces the icon's default size.
 */
internal val PrinterSelectionRefreshIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = "Refresh",
        modifier = Modifier.size(20.dp),
        tint = AppTheme.iconTint
    )
}
