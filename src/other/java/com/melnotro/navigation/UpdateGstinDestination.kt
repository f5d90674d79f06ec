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
        // Saving the GSTIN continues straight to the PIN update, pushed on top of this screen.
        UpdateGSTINScreen(onGstinUpdated = { navController.navigate(UpdatePinRoute) })
    }
}
