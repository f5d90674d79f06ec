/*
 * Renders an alert dialog whose OK button, outside taps and back presses all call onDismiss; it
 * closes only when the caller stops composing it.
 */
package com.melnotro.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnotro.R

/**
 * Shows the shop's registered coordinates; a missing one is shown as "-".
 */
@Composable
fun LocationModal(latitude: Double?, longitude: Double?, onDismiss: () -> Unit) {
    // Double.toString is used as-is, so 12.5 shows as "12.5" but very small values such as 0.0001
    // appear in exponent form.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.ok))
            }
        },
        icon = LocationModalBoxLambda,
        title = { Text(stringResource(R.string.shopLocationTitle)) },
        text = {
            Text(stringResource(R.string.shopAreaCoordinates, latitude?.toString() ?: "-", longitude?.toString() ?: "-"))
        }
    )
}
