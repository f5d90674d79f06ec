package com.melnotro.components

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.melnotro.R

/**
 * Asks for the notification permission; OK starts the system request. It cannot be dismissed, so
 * it stays until the caller stops showing it.
 */
@Composable
fun PermissionDialog(onOKClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.notificationPermissionTitle)) },
        text = { Text(stringResource(R.string.notificationPermissionMessage)) },
        confirmButton = {
            TextButton(onClick = onOKClick) {
                Text(stringResource(R.string.ok))
            }
        },
    )
}

/**
 * Shown after the notification permission was refused: explains why it is needed and opens the
 * app's settings page, where it can be allowed.
 */
@Composable
fun RationaleDialog() {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.notificationPermissionTitle)) },
        text = { Text(stringResource(R.string.notificationPermissionRationale)) },
        confirmButton = {
            TextButton(onClick = {
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }) {
                Text(stringResource(R.string.openSettingsToAllow))
            }
        },
    )
}
