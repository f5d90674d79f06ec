/*
 * Draws a forward arrow icon tinted with the current theme's onSurface color.
 */
package com.melnotro.components.dateSelectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

private object SelectorArrowForwardIcon {
  @Composable
  operator fun invoke() {
    // Being auto-mirrored, the arrow points the other way in right-to-left layouts.
    Icon(Icons.AutoMirrored.Filled.ArrowForward, "Localized description",
      tint = MaterialTheme.colorScheme.onSurface)
  }
}
