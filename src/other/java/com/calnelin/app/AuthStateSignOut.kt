/*
 * Navigates to the SignOut destination, then stores the given auth status in the shared state.
 */
package com.calnelin.app

import unnamed.AppNavController
import unnamed.AuthStatus
import unnamed.MutableStateRef
import unnamed.NavOptionsAction
import unnamed.SignOut

private fun authStateSignOut(
    navBuilder: AppNavController,
    destination: AuthStatus,
    authState: MutableStateRef<Any?>
) {
    navBuilder.navigateTo(SignOut, NavOptionsAction(navBuilder, 3))
    authState.value = destination
}
