/*
 * Returns the print action icon composable, which swaps to a spinner while a print runs and
 * otherwise shows a print icon tinted by the shared busy flags in InvoiceUiState.
 */
package com.melnotro.screens.invoice

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.InvoiceUiState

internal fun printIconContent(
    state: State<InvoiceUiState>,
): @Composable () -> Unit = {
    if (state.value.isPrinting) {
        // At 20dp it matches the share spinner, keeping the action icons the same size.
        CircularProgressIndicator(
            modifier = Modifier.Companion.size(20.dp),
            color = AppTheme.primaryColor,
            strokeWidth = 2.dp,
        )
    } else {
        // isPrinting is always false here, so the tint is grey only while a load or delete is
        // running.
        Icon(
            imageVector = Icons.Default.Print,
            contentDescription = "Print Invoice",
            tint =
                if (!state.value.isPrinting &&
                    !state.value.isLoading && !state.value.isDeleting
                ) {
                    AppTheme.primaryColor
                } else {
                    Color.Companion.Gray
                },
        )
    }
}
