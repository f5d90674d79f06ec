/*
 * Renders the localized cancel text as a plain Text with default styling, called like a function
 * from inside a RowScope content block.
 */
package com.melnotro.update.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnotro.R

internal object CancelLabel {
    @Composable
    internal operator fun invoke(scope: RowScope) {
        Text(stringResource(R.string.cancel))
    }
}
