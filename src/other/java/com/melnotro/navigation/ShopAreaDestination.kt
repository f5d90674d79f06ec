package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.shopAreaRegistration.ShopAreaRegistrationScreen

class ShopAreaDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // After registration the splash route is pushed again as a new entry.
        ShopAreaRegistrationScreen(onRegistered = { navController.navigate(SplashRoute) })
    }
}
