/*
 * Shows a fixed example printer name in the theme's hint color, reached through one shared
 * companion instance.
 */
package com.melnotro.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import unnamed.AppTheme

internal class PrinterNameExampleHint {

    @Composable
    operator fun invoke() {
        Text(text = "e.g., Office Thermal Printer", color = AppTheme.hintColor)
    }

    companion object {
        val instance = PrinterNameExampleHint()
    }
}
