/*
 * Shows the localized cancel label as plain Text, read from string resources.
 */
package com.melnotro.components.dateSelectors

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnotro.R

private object CustomDateRangeCancelText {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(stringResource(R.string.cancel))
  }
}
