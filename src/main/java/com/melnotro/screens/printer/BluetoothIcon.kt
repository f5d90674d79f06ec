/*
 * Draws the filled Material Bluetooth icon; its null content description makes screen readers skip
 * it.
 */
package com.melnotro.screens.printer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun BluetoothIcon() { Icon(Icons.Default.Bluetooth, null) }
