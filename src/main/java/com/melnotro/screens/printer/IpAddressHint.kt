/*
 * Shows an example IP address as placeholder text in AppTheme's placeholder color.
 */
package com.melnotro.screens.printer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import unnamed.AppTheme

@Composable
fun IpAddressHint() {
    Text("e.g., 192.168.1.100", color = AppTheme.placeholderColor)
}
