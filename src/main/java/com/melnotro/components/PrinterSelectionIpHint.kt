/*
 * Shows a sample printer address as grey-style hint text using the theme's hint color.
 */
package com.melnotro.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import unnamed.AppTheme

internal val PrinterSelectionIpHint: @Composable () -> Unit = {
    Text(
        text = "e.g., 192.168.1.100",
        color = AppTheme.hintColor
    )
}
