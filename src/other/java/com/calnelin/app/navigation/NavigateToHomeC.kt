/*
 * Zero-argument reference to navigateToHomeScreen bound to one NavHostController.
 * AcknowledgementScreenContent caches one instance per controller as the list screen's home
 * action.
 */
package com.calnelin.app.navigation

import androidx.navigation.NavHostController
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.HomeNavGraphKt
import unnamed.HomeNavigation

internal class NavigateToHomeC(
    private val navController: NavHostController
) : FunctionReferenceImpl(
    0, HomeNavGraphKt::class.java, "navigateToHomeScreen",
    "homeNavGraph\$navigateToHomeScreen(Landroidx/navigation/NavHostController;)V", 0
), () -> Unit {

    override fun invoke() {
        HomeNavigation.navigateToHomeScreen(navController)
    }
}
