/*
 * Renders the account menu and turns each of its entries into a navigation call on the shared
 * controller. Every entry except back pushes its route on top of the current entry, so back from
 * those screens can return here. Back itself uses navigateToHomeScreen, which rebuilds home and
 * clears everything above it.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.account.AccountScreen

class AccountDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // HomeDestination also draws this screen inside the home entry, so onBack rebuilds home as
        // a fresh entry whose menu flag starts out false.
        AccountScreen(
            onBack = { navController.navigateToHomeScreen() },
            onDdAcknowledgement = { navController.navigate(DDAcknowledgementRoute) },
            onStockReport = { navController.navigate(StockReportRoute) },
            onRecentInvoices = { navController.navigate(InvoicesRoute) },
            onAddDeleteUsers = { navController.navigate(UsersRoute) },
            onSubscription = { navController.navigate(SubscriptionRoute) },
            onUpdatePin = { navController.navigate(UpdatePinRoute) },
            onUpdateGstin = { navController.navigate(UpdateGstinRoute) },
            onPrinterSetup = { navController.navigate(PrinterConnectionRoute) },
            onGeneralSettings = { navController.navigate(GeneralSettingsRoute) },
        )
    }
}
