/*
 * Shows the word "Cancel" in the theme's body color at medium weight; callers reach it through the
 * shared companion instance.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import unnamed.AppTheme

internal class CancelLabel {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = "Cancel", color = AppTheme.bodyColor, fontWeight = FontWeight.Medium)
    }

    companion object {
        val instance = CancelLabel()
    }
}
