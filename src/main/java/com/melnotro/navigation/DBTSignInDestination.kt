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
        // Both Long values, rid included, are ignored. An expired PIN goes to the PIN change.
        val onPinExpiredAction: (Long, Long) -> Unit = remember(navController) {
            { rid, _ ->
                navController.navigate(Destination.ChangePIN.route)
            }
        }

        // A device the portal does not know goes to device registration.
        val onDeviceNotRegisteredAction: () -> Unit = remember(navController) {
            {
                navController.navigate(Destination.SignIn.SignInWithDBT.DeviceRegistration.route)
            }
        }

        DBTSignInScreen(
            onPinExpired = onPinExpiredAction,
            onDeviceNotRegistered = onDeviceNotRegisteredAction
        )
    }
}
