/*
 * Draws the filled Material Refresh icon with the literal description "Refresh", which screen
 * readers announce.
 */
package com.melnotro.screens.printer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun RefreshIcon() {
    Icon(Icons.Default.Refresh, contentDescription = "Refresh")
}
