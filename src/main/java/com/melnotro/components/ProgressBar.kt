/*
 * Stacks an indeterminate circular spinner over an optional message, centred in a full-width
 * column with 16dp padding.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Centred spinner, with the message under it when one is given.
 */
@Composable
fun ProgressBar(message: String? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Indeterminate, since no progress value is passed; it spins until the caller removes it.
        CircularProgressIndicator()
        // A null message adds no Text and no 8dp gap, but an empty string still adds the gap and
        // an empty line.
        message?.let {
            Text(text = it, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
