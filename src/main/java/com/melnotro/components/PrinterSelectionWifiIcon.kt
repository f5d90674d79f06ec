/*
 * Draws the Wi-Fi icon with a null content description, so accessibility services skip it as
 * decorative.
 */
package com.melnotro.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NetworkWifi
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val PrinterSelectionWifiIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.NetworkWifi,
        contentDescription = null
    )
}
