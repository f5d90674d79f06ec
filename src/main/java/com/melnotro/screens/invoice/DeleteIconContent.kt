/*
 * Returns the delete icon composable, whose tint shows whether deleting is currently possible,
 * read from the shared InvoiceUiState.
 */
package com.melnotro.screens.invoice

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import unnamed.AppTheme
import unnamed.InvoiceUiState

internal fun deleteIconContent(
    state: State<InvoiceUiState>,
): @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Delete Invoice",
        tint =
            if (!state.value.isPrinting &&
                !state.value.isLoading && !state.value.isDeleting
            ) {
                // The destructive color is used only when no print, load or delete is running; any
                // one of the three flags turns the icon grey.
                AppTheme.destructiveColor
            } else {
                Color.Companion.Gray
            },
    )
}
