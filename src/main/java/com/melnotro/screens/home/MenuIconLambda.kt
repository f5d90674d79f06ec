/*
 * Holds a reusable composable lambda that draws the outlined menu icon with a "Menu" accessibility
 * label, tinted with the theme's secondary colour.
 */
package com.melnotro.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val MenuIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.Menu,
        contentDescription = "Menu",
        tint = MaterialTheme.colorScheme.secondary
    )
}
