/*
 * Renders the stock report. Its back click uses navigateToHomeScreen, so instead of simply popping
 * to the menu that pushed it, home is rebuilt with everything above it cleared.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.stockReport.StockReportScreen

class StockReportDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        StockReportScreen(onBackClick = { navController.navigateToHomeScreen() })
    }
}
