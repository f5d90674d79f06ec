package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.updateGSTIN.UpdateGSTINScreen

class UpdateGstinDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // Back and a saved GSTIN both leave by popping this screen, so its finished state cannot
        // fire again when something above it is popped.
        UpdateGSTINScreen(onBack = { navController.popBackStack() })
    }
}
