/*
 * Renders the "Add Printer" text in the large label style at semibold weight, through one shared
 * instance that callers invoke like a function.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class AddPrinterLabel {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = "Add Printer",
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold
        )
    }

    companion object {
        /**
         * This single instance is created once, when the companion object is first loaded.
         */
        val instance = AddPrinterLabel()
    }
}
