/*
 * Lays out a padded column of help text. A bold titleMedium heading comes from a string resource.
 * Bullet lines follow on pairing over Bluetooth, joining the same WiFi network and POS
 * auto-detection, and the column ends with example printer names highlighted in the primary color.
 */
package com.melnotro.screens.printer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnotro.R

@Composable
fun HowToConnectColumn() {
    // The 16 dp padding surrounds the whole block, and spacedBy puts 8 dp between neighbouring
    // texts, so the five texts get four 8 dp gaps. Start keeps every line left-aligned.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.howToConnectPrinter),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // These bullet texts are literal strings rather than string resources, so rewording them
        // means editing this code.
        Text(
            "• Bluetooth: Pair your printer in Android settings first, then scan. All paired devices will be shown.",
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            "• Network: Connect your printer to the same WiFi network, then scan or add manually",
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            "• POS: Built-in thermal printers on POS machines will be detected automatically when you scan",
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            "• Look for names like: BTprinter, Thermal, POS, Receipt, ZJ, MG, RPP, etc.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
