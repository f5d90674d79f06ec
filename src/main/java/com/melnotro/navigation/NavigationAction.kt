package com.melnotro.navigation

/**
 * Where the sign-in screen asks to go next; SignInDestination turns each action into a route.
 */
sealed class NavigationAction {
    object SignInWithDBT : NavigationAction()
    object ChangePIN : NavigationAction()
    object Lock : NavigationAction()
}
