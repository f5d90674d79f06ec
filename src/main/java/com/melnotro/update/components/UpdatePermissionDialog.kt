package com.melnotro.update.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnotro.R

/**
 * Explains that Android must allow this app to install the update before it is downloaded.
 * Proceed opens that setting; cancel, back and outside taps close the dialog.
 */
@Composable
fun UpdatePermissionDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.installPermissionTitle)) },
        text = { Text(stringResource(R.string.installPermissionMessage)) },
        confirmButton = {
            TextButton(onClick = onConfirm) { ProceedLabel(this) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { CancelLabel(this) }
        },
    )
}
