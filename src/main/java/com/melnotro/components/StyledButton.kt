/*
 * Draws a full-width, 40dp-tall, square-cornered Material 3 button that shows either the caller's
 * label or a string-resource fallback. While loading, the label is replaced by a spinner and the
 * button is disabled, so callers need not also pass enabled = false to block repeat clicks.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnotro.R

@Composable
fun StyledButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // A null text falls back to the submit string resource, and any non-null text is shown
    // unchanged.
    val displayText = text ?: stringResource(R.string.submit)
    // Clicks are accepted only when enabled is true and loading is false, so enabled = true with
    // loading = true still gives a disabled button.
    Button(
        onClick = onClick,
        enabled = !loading && enabled,
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.secondary
        ),
    ) {
        if (loading) {
            // fillMaxHeight with aspectRatio(1f) makes the spinner a square sized to the button's
            // content height, keeping it within the fixed 40dp.
            CircularProgressIndicator(
                strokeWidth = 2.dp,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
            )
        } else {
            Text(
                text = displayText,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.Medium,
                )
            )
        }
    }
}
