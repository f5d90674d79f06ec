/*
 * Draws the filled Material Print icon; its null content description marks it as decorative for
 * accessibility.
 */
package com.melnotro.screens.printer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun PrintIcon() {
    Icon(Icons.Default.Print, contentDescription = null)
}
