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
        // Connecting a printer continues to the GSTIN update instead of returning to the previous
        // screen.
        PrinterConnectionScreen(onConnectPrinter = { navController.navigate(UpdateGstinRoute) })
    }
}
