/*
 * Draws the refresh icon for the sync-customers action, tinted with the theme's primary colour and
 * given a localized content description.
 */
package com.melnotro.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnotro.R

internal class SyncCustomersIconLambda {
    @Composable
    fun invoke() {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = stringResource(R.string.syncCustomers),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        val instance = SyncCustomersIconLambda()
    }
}
