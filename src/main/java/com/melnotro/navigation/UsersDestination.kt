/*
 * Renders user management. Its single navigator callback always leads through
 * navigateToHomeScreen, clearing every entry above home rather than popping back to the menu.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.users.UsersScreen

class UsersDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        UsersScreen(navigator = { navController.navigateToHomeScreen() })
    }
}
