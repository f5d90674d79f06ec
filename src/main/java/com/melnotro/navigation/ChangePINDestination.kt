/*
 * Reads the PIN-change arguments from the back stack entry and shows the PIN change screen. When
 * the screen goes idle, it returns to the previous destination by popping the back stack.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melnotro.screens.changePIN.ChangePINScreen

class ChangePINDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        transitionState: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing or non-numeric value gives null rather than an error, and the result is passed
        // on as userId.
        val intialRetailerId = backStackEntry.arguments?.getString("initialRetailerId")?.toLongOrNull()
        val mobileNumber = backStackEntry.arguments?.getString("mobileNumber")?.toLongOrNull()
        // Defaults to false when the entry has no arguments.
        val isUserSignedIn = backStackEntry.arguments?.getBoolean("isUserSignedIn") ?: false

        ChangePINScreen(
            userId = intialRetailerId,
            cardId = mobileNumber,
            isEnabled = isUserSignedIn,
            onIdle = remember(navController) {
                { navController.popBackStack() }
            }
        )
    }
}
