/*
 * Renders a padded column of fixed guidance for connecting printers over Bluetooth or a network,
 * through a shared instance invoked with a ColumnScope. A bold heading sits above three bullet
 * lines, styled from MaterialTheme typography and colored from AppTheme, with gaps taken from
 * SpacingTokens.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import unnamed.AppTheme
import unnamed.SpacingTokens

/**
 * Instructions showing how to connect printers for both Bluetooth and Network
 */
internal class PrinterConnectionInstructions {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The padding wraps the whole column, and spacedBy puts the medium gap only between
        // children, not before the first or after the last.
        Column(
            modifier = Modifier.padding(SpacingTokens.large),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.medium),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = "How to connect your printer:",
                style = MaterialTheme.typography.titleMedium,
                color = AppTheme.titleColor,
                fontWeight = FontWeight.Bold
            )

            // The bullet marks are part of the string text rather than a list layout, so each line
            // wraps as ordinary text.
            Text(
                text = "• Bluetooth: Pair your printer in Android settings first, then scan",
                style = MaterialTheme.typography.bodyMedium,
                color = AppTheme.bodyColor
            )

            Text(
                text = "• Network: Connect your printer to the same WiFi network, then scan or add manually",
                style = MaterialTheme.typography.bodyMedium,
                color = AppTheme.bodyColor
            )

            // This name hint uses smaller type and the accent color to set it apart from the two
            // connection steps above.
            Text(
                text = "• Look for names like: BTprinter, Thermal, POS, Receipt, ZJ, MG, RPP, etc.",
                style = MaterialTheme.typography.bodySmall,
                color = AppTheme.accentColor
            )
        }
    }

    companion object {
        val instance = PrinterConnectionInstructions()
    }
}
