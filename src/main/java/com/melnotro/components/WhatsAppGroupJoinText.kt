/*
 * Renders the localized join-on-WhatsApp label as bold white text with vertical padding from the
 * shared spacing tokens.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melnotro.R
import unnamed.SpacingTokens

/**
 * The RowScope receiver means it can only be invoked inside a row's content lambda, though the
 * text uses no row-specific modifier.
 */
internal val WhatsAppGroupJoinText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.joinOnWhatsApp),
        modifier = Modifier.padding(
            vertical = SpacingTokens.verticalPadding
        ),
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}
