/*
 * Shows the caption for an optional printer name field in the theme's label color, through one
 * shared instance.
 */
package com.melnotro.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import unnamed.AppTheme

internal class PrinterNameLabel {

    @Composable
    operator fun invoke() {
        Text(text = "Printer Name (Optional)", color = AppTheme.labelColor)
    }

    companion object {
        val instance = PrinterNameLabel()
    }
}
