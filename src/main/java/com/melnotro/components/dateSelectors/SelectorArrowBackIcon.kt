/*
 * Draws a back arrow icon tinted with the current theme's onSurface color.
 */
package com.melnotro.components.dateSelectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

private object SelectorArrowBackIcon {
  @Composable
  operator fun invoke() {
    // The auto-mirrored arrow flips direction in right-to-left layouts.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Localized description", tint =
        MaterialTheme.colorScheme.onSurface)
  }
}
