/*
 * Shows the ipAddress string resource in AppTheme.labelColor, unlike IpAddressHint, whose example
 * uses the placeholder color.
 */
package com.melnotro.screens.printer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnotro.R
import unnamed.AppTheme

@Composable
fun IpAddressLabel() {
    Text(stringResource(R.string.ipAddress), color = AppTheme.labelColor)
}
