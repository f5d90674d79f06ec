package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melnotro.screens.dbtSignIn.DBTSignInScreen

class DBTSignInDestination(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        transitionState: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Both Long values, rid included, are ignored. Every sign-in goes to device registration.
        val onSignInAction: (Long, Long) -> Unit = remember(navController) {
            { rid, _ ->
                navController.navigate(Destination.SignIn.SignInWithDBT.DeviceRegistration.route)
            }
        }

        // Returns to whichever entry opened DBT sign-in.
        val onCancelAction: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }

        DBTSignInScreen(
            onSignIn = onSignInAction,
            onCancel = onCancelAction
        )
    }
}
