/*
 * Defines a composable lambda with a ColumnScope receiver that lays out one full-width support
 * row. The row holds an outlined support-agent icon, then a text block with a bold title and a
 * description from string resources, then a trailing arrow. Because the receiver is ColumnScope,
 * the lambda can only be invoked inside a Column's content. Spacing comes from
 * SpacingTokens.contentSpacing and colors from AppTheme, so changing those tokens restyles the
 * row.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnotro.R
import unnamed.AppTheme
import unnamed.SpacingTokens

@Suppress("FunctionName")
private val GroupedSupportRowLambda: @Composable ColumnScope.() -> Unit = @Composable {
    // The same token pads the row on every side and separates its three children.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SpacingTokens.contentSpacing),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.contentSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.SupportAgent,
            contentDescription = "Support",
            modifier = Modifier.size(28.dp),
            tint = AppTheme.accentColor
        )

        // weight(1f) gives the text column all width left after the fixed-size icon and the arrow,
        // which pushes the arrow to the far edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.whatsappSupport),
                color = AppTheme.titleColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )

            Text(
                text = stringResource(R.string.whatsappSupportDescription),
                color = AppTheme.accentColor,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Text(
            text = "→",
            color = AppTheme.accentColor,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
