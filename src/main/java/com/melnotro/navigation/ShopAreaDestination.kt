/*
 * Renders shop area registration. On success it uses a plain navigate to HomeRoute instead of
 * navigateToHomeScreen, so no popUpTo applies and the registration entry stays on the back stack.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.shopAreaRegistration.ShopAreaRegistrationScreen
import unnamed.HomeRoute

class ShopAreaDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // After registration home is pushed again as a new entry.
        ShopAreaRegistrationScreen(onRegistered = { navController.navigate(HomeRoute) })
    }
}
