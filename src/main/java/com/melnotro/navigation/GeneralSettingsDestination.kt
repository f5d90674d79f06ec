/*
 * Renders general settings. Its only outward link pushes printer setup on top of it, and
 * PrinterConnectionDestination pops on back, which returns here.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.settings.GeneralSettingsScreen

class GeneralSettingsDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        GeneralSettingsScreen(onNavigateToPrinters = { navController.navigate(PrinterConnectionRoute) })
    }
}
