/*
 * Draws the default print material icon with no accessibility description, through one shared
 * instance invoked like a function.
 */
package com.melnotro.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class PrintIcon {

    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Default.Print, contentDescription = null)
    }

    companion object {
        val instance = PrintIcon()
    }
}
