package com.melnotro.navigation

/**
 * String routes of the sign-in flow. Each route is matched literally by NavGraph and by the
 * navigate calls that name it, so "Sign In" here and in MelnoTroApp must stay the same text.
 */
sealed class Destination(val route: String) {

    object Router : Destination("Router")

    object SignIn : Destination("Sign In") {

        object SignInWithDBT : Destination("DBT Sign In") {

            object DeviceRegistration : Destination("Device Registration")
        }
    }

    object ChangePIN : Destination("Change PIN")
}
