/*
 * Shows the device registration screen, which DBT sign-in navigates to when the device is not
 * registered. It takes no arguments and no navigation callbacks.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.melnotro.screens.deviceRegistration.DeviceRegistrationScreen

/**
 * Device Registration Destination
 *
 * Displays the device registration screen.
 *
 * Component: com.melnotro.screens.deviceRegistration
 */
object DeviceRegistrationDestination {

    /**
     * Neither parameter is read, and the suppression silences that warning.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        transitionState: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        DeviceRegistrationScreen()
    }
}
