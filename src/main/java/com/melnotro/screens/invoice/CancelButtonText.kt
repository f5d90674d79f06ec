/*
 * Supplies the Cancel label as row content for a button, drawn in the theme's secondary color.
 */
package com.melnotro.screens.invoice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import unnamed.AppTheme

internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel", color = AppTheme.secondaryColor)
}
