/*
 * Shows a fixed version string as small secondary text at 70% opacity with end padding; callers
 * use the object like a composable through its invoke operator.
 */
package com.melnotro.screens.account

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object AccountVersionLabel {
    @Composable
    operator fun invoke() {
        Text(
            text = "v173",
            modifier = Modifier.padding(end = 16.dp),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
