/*
 * Opens the sale screen for the buyer carried in its route, behind the subscription guard.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.screens.makeSale.MakeSaleScreen
import unnamed.JsonHolder
import unnamed.MakeSaleArgs

class MakeSaleDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        // toRoute rebuilds the MakeSaleArgs that CaptureCustomerDestination navigated with: the
        // buyer label plus the auth response as JSON.
        val args = navBackStackEntry.toRoute<MakeSaleArgs>()
        SubscriptionGuardWithContent(navController) {
            // Parsing happens inside the guard, so nothing is parsed while the shop loads or after
            // the subscription ends. It is not remembered, so it reruns whenever this content
            // recomposes.
            val authResponse = JsonHolder.json.fromJson(
                args.buyerAuthJson, BuyerAuthResponseBody::class.java
            )
            // Back returns home; showing the invoice opens the invoice screen instead.
            MakeSaleScreen(onBack = { navController.navigateToHomeScreen() },
                onShowInvoice = { navController.navigate(InvoiceRoute) },
                buyerName = args.label,
                buyer = authResponse)
        }
    }
}
