/*
 * Shows the printerNameOptional string resource in AppTheme.labelColor, the same color
 * IpAddressLabel uses for its text.
 */
package com.melnotro.screens.printer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnotro.R
import unnamed.AppTheme

@Composable
fun PrinterNameOptionalLabel() {
    Text(stringResource(R.string.printerNameOptional), color = AppTheme.labelColor)
}
