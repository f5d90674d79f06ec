/*
 * Renders printer setup and leaves by popping its own entry. Back therefore returns to whichever
 * screen pushed it, such as general settings or the invoice screen.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.printer.PrinterConnectionScreen

class PrinterConnectionDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        PrinterConnectionScreen(onBackClick = { navController.popBackStack() })
    }
}
