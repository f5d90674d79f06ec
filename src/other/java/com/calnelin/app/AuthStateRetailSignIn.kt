/*
 * Navigates to the retail user sign-in route, then records the given auth status in the shared
 * state.
 */
package com.calnelin.app

import unnamed.AppNavController
import unnamed.AuthStatus
import unnamed.MutableStateRef
import unnamed.NavOptionsAction

private fun authStateRetailSignIn(
    navBuilder: AppNavController,
    destination: AuthStatus,
    authState: MutableStateRef<Any?>
) {
    navBuilder.navigate("Retail User Sign In", NavOptionsAction(navBuilder, 2))
    authState.value = destination
}
