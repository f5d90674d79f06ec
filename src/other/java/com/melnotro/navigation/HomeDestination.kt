package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.home.HomeScreen

class HomeDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // Each tile pushes its route on top of home, so pressing back from it returns here.
        HomeScreen(
            onCaptureCustomerClick = { navController.navigate(CaptureCustomerRoute) },
            onDdAcknowledgementClick = { navController.navigate(DDAcknowledgementRoute) },
            onStockReportClick = { navController.navigate(StockReportRoute) },
            onInvoicesClick = { navController.navigate(InvoicesRoute) },
            onUsersClick = { navController.navigate(UsersRoute) },
        )
    }
}
