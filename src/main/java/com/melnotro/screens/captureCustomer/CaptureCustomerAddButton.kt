/*
 * Draws the add-customer label as one row holding a plus icon and a localized string, both in
 * onPrimary, the Material color for content on a primary background; callers use the object like a
 * composable.
 */
package com.melnotro.screens.captureCustomer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnotro.R

object CaptureCustomerAddButton {
    @Composable
    operator fun invoke() {
        // Adds 16dp padding on every side; spacedBy(8dp) leaves an 8dp gap between the icon and
        // the text, and both are centered vertically.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The content description is fixed English text, while the visible label comes from
            // string resources.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Add",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
            // Uses the same onPrimary color as the icon tint, so the icon and text look like one
            // control.
            Text(
                text = stringResource(R.string.newFarmer),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
