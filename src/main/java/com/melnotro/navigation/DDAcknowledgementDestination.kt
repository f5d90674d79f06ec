/*
 * Renders the DD acknowledgement screen. Acknowledging and going back both call
 * navigateToHomeScreen, so either way home is rebuilt and everything above it is cleared rather
 * than merely popped.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.ddAcknowledgement.DDAcknowledgementScreen

class DDAcknowledgementDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        DDAcknowledgementScreen(onAcknowledged = { navController.navigateToHomeScreen() },
            onBack = { navController.navigateToHomeScreen() })
    }
}
