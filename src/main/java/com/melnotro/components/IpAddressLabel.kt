/*
 * Shows the fixed "IP Address" caption in the theme's label color, reached through one shared
 * instance.
 */
package com.melnotro.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import unnamed.AppTheme

internal class IpAddressLabel {

    @Composable
    operator fun invoke() {
        Text(text = "IP Address", color = AppTheme.labelColor)
    }

    companion object {
        val instance = IpAddressLabel()
    }
}
