/*
 * Shows the router screen and hands it the controller and the signed-in flag, leaving all routing
 * decisions to that screen.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melnotro.screens.RouterScreen

class RouterDestination(
    private val navController: NavHostController,
    private val isUserSignedIn: Boolean
) {

    @Composable
    operator fun invoke(
        transitionState: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The transition scope and back stack entry are not used.
        RouterScreen(navController, isUserSignedIn)
    }

}
