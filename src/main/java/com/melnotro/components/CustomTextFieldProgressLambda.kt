/*
 * Stores a composable lambda that shows a circular progress spinner, 20 dp across with a 2 dp
 * stroke.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
internal val CustomTextFieldProgressLambda: @Composable () -> Unit = @Composable {
    // No progress value is passed, so the spinner is indeterminate.
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        strokeWidth = 2.dp,
    )
}
