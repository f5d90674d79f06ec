/*
 * Navigates to the device registration route, then records the given auth status in the shared
 * state.
 */
package com.calnelin.app

import unnamed.AppNavController
import unnamed.AuthStatus
import unnamed.MutableStateRef
import unnamed.NavOptionsAction

private fun authStateDeviceRegistration(
    navBuilder: AppNavController,
    destination: AuthStatus,
    authState: MutableStateRef<Any?>
) {
    navBuilder.navigate("Device Registration", NavOptionsAction(navBuilder, 1))
    authState.value = destination
}
