/*
 * Renders the subscription screen reached through its own route, unlike the one SubscriptionGuard
 * draws in place of guarded content. Here back does a plain navigate to HomeRoute, pushing another
 * home entry.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.subscription.SubscriptionScreen
import unnamed.HomeRoute

class SubscriptionDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // Back pushes home directly, unlike the guard's button, which opens
        // settings/subscription.
        SubscriptionScreen(onBack = { navController.navigate(HomeRoute) })
    }
}
