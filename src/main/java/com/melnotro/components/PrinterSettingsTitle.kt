/*
 * Shows the "Printer Settings" title in the theme's accent color at medium weight, through one
 * shared instance invoked like a function inside a row.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import unnamed.AppTheme

internal class PrinterSettingsTitle {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = "Printer Settings", color = AppTheme.accentColor, fontWeight = FontWeight.Medium)
    }

    companion object {
        val instance = PrinterSettingsTitle()
    }
}
