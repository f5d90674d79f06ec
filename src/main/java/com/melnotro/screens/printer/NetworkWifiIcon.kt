/*
 * Draws the filled Material NetworkWifi icon with no content description, so screen readers treat
 * it as decorative.
 */
package com.melnotro.screens.printer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NetworkWifi
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun NetworkWifiIcon() { Icon(Icons.Default.NetworkWifi, null) }
