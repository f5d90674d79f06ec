/*
 * Shows the connect string resource as medium-weight bodySmall text, the same weight and style
 * DisconnectLabel uses for its text.
 */
package com.melnotro.screens.printer

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melnotro.R

@Composable
fun ConnectLabel() {
    Text(stringResource(R.string.connect), fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodySmall)
}
