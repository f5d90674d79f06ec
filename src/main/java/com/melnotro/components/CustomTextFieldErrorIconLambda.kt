/*
 * Stores a composable lambda drawing a 24 dp filled error icon in the theme's error color; its
 * null content description marks the icon as decorative.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
internal val CustomTextFieldErrorIconLambda: @Composable () -> Unit = @Composable {
    // The color comes from the enclosing MaterialTheme at composition time.
    Icon(
        imageVector = Icons.Filled.Error,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.error,
    )
}
