/*
 * Holds one reusable composable lambda that draws a 32 dp fingerprint icon tinted with the theme's
 * onPrimary color, so it stands out on primary-colored surfaces.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object BuyerAuthModalFingerprintIcon {
    /**
     * Having no receiver, it fits any plain composable slot; the content description is a fixed
     * literal, not a string resource.
     */
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Fingerprint,
            contentDescription = "Use Fingerprint",
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
