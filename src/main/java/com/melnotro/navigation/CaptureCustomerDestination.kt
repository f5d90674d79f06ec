/*
 * Renders customer capture behind the subscription guard, which shows nothing while the shop
 * loads, and forwards a submitted buyer to the sale screen.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.captureCustomer.CaptureCustomerScreen
import unnamed.JsonHolder
import unnamed.MakeSaleArgs

class CaptureCustomerDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        SubscriptionGuardWithContent(navController) {
            // On submit, the auth response is turned into a JSON string so it can travel inside
            // the MakeSaleArgs route. MakeSaleDestination parses it back with the same
            // JsonHolder.json.
            CaptureCustomerScreen(onBack = { navController.navigateToHomeScreen() },
                onSubmit = { label, authResponse ->
                    navController.navigate(MakeSaleArgs(label = label, buyerAuthJson = JsonHolder.json.toJson(authResponse)))
                })
        }
    }
}
