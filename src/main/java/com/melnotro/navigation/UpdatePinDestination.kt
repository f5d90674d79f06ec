package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.updatepin.UpdatePinScreen
import unnamed.HomeRoute

class UpdatePinDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // Back pushes home as a new entry, leaving the update-pin screen below it on the back stack.
        UpdatePinScreen(onBack = { navController.navigate(HomeRoute) })
    }
}
