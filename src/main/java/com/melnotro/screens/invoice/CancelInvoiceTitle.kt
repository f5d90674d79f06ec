/*
 * Provides the bold Cancel Invoice title as a composable, colored with the theme's destructive
 * color to mark the action as destructive.
 */
package com.melnotro.screens.invoice

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import unnamed.AppTheme

internal val cancelInvoiceTitle: @Composable () -> Unit = {
    Text(
        text = "Cancel Invoice",
        color = AppTheme.destructiveColor,
        fontWeight = FontWeight.Bold
    )
}
