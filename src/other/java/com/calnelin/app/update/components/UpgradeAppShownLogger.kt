package com.calnelin.app.update.components

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.Analytics

/**
 * Logs analytics event when the mandatory upgrade screen is shown.
 */
@Composable
fun UpgradeAppShownLogger() {
    // The Unit key logs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        val bundle = Bundle().apply {
            putBoolean("is_mandatory", true)
        }
        Analytics.getInstance().client.zzh("app_update_shown", bundle)
    }
}
