/*
 * Shows the sign-in screen and passes it the PIN-change-success flag from the route arguments.
 * Navigation actions are turned into controller calls: open DBT sign-in, open PIN change, or pop
 * back for a lock.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melnotro.screens.signIn.SignInScreen

class SignInDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        transitionState: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Defaults to false when the entry has no arguments, and reaches the screen as
        // isOtpGenerationSuccess.
        val showPinChangeSuccess = backStackEntry.arguments?.getBoolean("showPinChangeSuccess") ?: false

        // Remembered per controller so the same handler survives recomposition. Any action other
        // than the three handled below is ignored.
        val onNavigateAction: (NavigationAction) -> Unit = remember(navController) {
            { action ->
                when (action) {
                    is NavigationAction.SignInWithDBT -> {
                        navController.navigate(Destination.SignIn.SignInWithDBT.route)
                    }
                    is NavigationAction.ChangePIN -> {
                        navController.navigate(Destination.ChangePIN.route)
                    }
                    is NavigationAction.Lock -> {
                        // Pops the entries above the one whose route is the DBTSignInDestination
                        // type, keeping that entry. The Boolean that says whether it was found is
                        // discarded.
                        navController.popBackStack<DBTSignInDestination>(inclusive = false)
                    }
                    else -> {
                    }
                }
            }
        }

        // The screen's one way on is the forgotten-PIN link, which leads to the PIN change.
        SignInScreen(
            isOtpGenerationSuccess = showPinChangeSuccess,
            navigateToOtp = { onNavigateAction(NavigationAction.ChangePIN) }
        )
    }

}
