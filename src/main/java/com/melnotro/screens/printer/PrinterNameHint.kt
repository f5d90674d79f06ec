/*
 * Shows a sample printer name as placeholder text in AppTheme's placeholder color.
 */
package com.melnotro.screens.printer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import unnamed.AppTheme

@Composable
fun PrinterNameHint() {
    Text("e.g., Office Thermal Printer", color = AppTheme.placeholderColor)
}
