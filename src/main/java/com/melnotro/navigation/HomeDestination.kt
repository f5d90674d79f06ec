package com.melnotro.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.home.HomeScreen

class HomeDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // The menu is the account screen, which has no route of its own: it shows in place of
        // home, and back closes it.
        var showMenu by remember { mutableStateOf(false) }
        if (showMenu) {
            BackHandler { showMenu = false }
            with(AccountDestination(navController)) { invoke(navBackStackEntry) }
        } else
            // Each button pushes its route on top of home, so pressing back from it returns here.
            HomeScreen(
                onSellClick = { navController.navigate(CaptureCustomerRoute) },
                onStockClick = { navController.navigate(DDAcknowledgementRoute) },
                onMenuClick = { showMenu = true },
                onRenewClick = { navController.navigate(SubscriptionRoute) },
                onLocationClick = { navController.navigate(ShopAreaRoute) },
            )
    }
}
