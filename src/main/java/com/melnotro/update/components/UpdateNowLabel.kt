/*
 * Renders the localized update-now text in fixed white at 16sp semibold, called like a function
 * from inside a RowScope content block.
 */
package com.melnotro.update.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotro.R

internal object UpdateNowLabel {
    @Composable
    internal operator fun invoke(scope: RowScope) {
        // White is hard-coded, so the background behind the label must contrast with it. The 4dp
        // vertical padding adds 8dp to the label's height.
        Text(
            text = stringResource(R.string.updateNow),
            modifier = Modifier.padding(vertical = 4.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
