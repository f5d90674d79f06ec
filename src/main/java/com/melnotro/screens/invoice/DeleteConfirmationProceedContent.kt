/*
 * Builds the Proceed button content for the delete confirmation, switching on a plain isDeleting
 * flag that the caller passes in.
 */
package com.melnotro.screens.invoice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.SpacingTokens

// Button content of the delete confirmation; shows a small spinner before the label while deleting.
internal fun deleteConfirmationProceedContent(isDeleting: Boolean): @Composable RowScope.() -> Unit = {
    if (isDeleting) {
        // Fixed at 16dp with a 2dp stroke so the spinner fits beside the label inside a button
        // row.
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
        // Only added with the spinner, so an idle button shows the label with no leading gap.
        Spacer(modifier = Modifier.width(SpacingTokens.small))
    }
    Text(text = "Proceed")
}
