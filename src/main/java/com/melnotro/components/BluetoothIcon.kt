/*
 * Draws the default Bluetooth material icon through one shared instance that is invoked like a
 * function.
 */
package com.melnotro.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class BluetoothIcon {

    @Composable
    operator fun invoke() {
        // A null description marks the icon as decorative for accessibility services.
        Icon(imageVector = Icons.Default.Bluetooth, contentDescription = null)
    }

    companion object {
        val instance = BluetoothIcon()
    }
}
