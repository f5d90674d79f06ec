/*
 * Stores a composable lambda drawing a 20 dp check icon tinted with AppTheme.accentColor rather
 * than a Material color-scheme role.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppTheme

@Suppress("FunctionName")
internal val LanguageSelectorCheckIconLambda: @Composable () -> Unit = @Composable {
    // The "Selected" description tells screen readers the state that the check mark conveys.
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = "Selected",
        modifier = Modifier.size(20.dp),
        tint = AppTheme.accentColor
    )
}
