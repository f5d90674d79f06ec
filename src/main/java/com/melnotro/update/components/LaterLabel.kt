/*
 * Renders the localized "later" text at a fixed 14sp with medium weight, called like a function
 * from inside a RowScope content block.
 */
package com.melnotro.update.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnotro.R

internal object LaterLabel {
    @Composable
    internal operator fun invoke(scope: RowScope) {
        // Size and weight are fixed here, so they override the surrounding text style.
        Text(
            text = stringResource(R.string.later),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
