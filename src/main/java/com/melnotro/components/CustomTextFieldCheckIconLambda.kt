/*
 * Stores a composable lambda drawing a 24 dp check-circle icon in the primary theme color; its
 * null content description marks the icon as decorative.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
internal val CustomTextFieldCheckIconLambda: @Composable () -> Unit = @Composable {
    // The tint is read during composition, so it follows the caller's theme.
    Icon(
        imageVector = Icons.Filled.CheckCircle,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.primary,
    )
}
