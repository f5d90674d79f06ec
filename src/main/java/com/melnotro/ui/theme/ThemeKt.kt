/*
 * Wraps content in MaterialTheme with the light scheme, AppTypography and AppShapes. On a real
 * device, it also requests dark status-bar icons.
 */
package com.melnotro.ui.theme

import android.app.Activity

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

import unnamed.AppShapes
import unnamed.AppTypography

@Composable
fun MelnoTroTheme(
    content: @Composable () -> Unit
) {
    // Fixed to the light scheme; nothing here checks the system dark setting.
    val colorScheme = LightColorScheme

    val view = LocalView.current
    // Preview rendering skips this block; outside it, the cast below throws unless the context is
    // an Activity.
    if (!view.isInEditMode) {
        // Runs after every successful composition, so the flag is reapplied on recomposition.
        SideEffect {
            val window = (view.context as Activity).window
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
    }

    // extraLarge reuses AppShapes.large, so the two largest shape slots look the same.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography.typography,
        shapes = MaterialTheme.shapes.copy(
            extraSmall = AppShapes.extraSmall,
            small = AppShapes.small,
            medium = AppShapes.medium,
            large = AppShapes.large,
            extraLarge = AppShapes.large
        ),
        content = content,
    )
}
