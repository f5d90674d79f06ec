/*
 * Shows the invoice held in the shared SelectedState and picks each exit from the source recorded
 * there. A MAKE_SALE source marks the invoice as new, and closing it then rebuilds home. Editing
 * the sale or going home first resets the source to HOME, so a later visit no longer treats the
 * invoice as new.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.invoice.InvoiceScreen
import com.melnotro.util.NavigationSource
import unnamed.SelectedState

class InvoiceDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        SelectedState
            .let { selectedState ->
                val invoice = selectedState.getSelectedInvoice()
                val source = selectedState.getSource()
                if (invoice != null) InvoiceScreen(
                    invoice,
                    {
                        // Close handler, using the source read during composition. With MAKE_SALE
                        // the stack is cleared to home; with any other source the screen pops back
                        // to whatever pushed it.
                        if (source == NavigationSource.MAKE_SALE) navController.navigateToHomeScreen()
                        else navController.popBackStack()
                    },
                    // From the printer selection dialog: printer setup, from which back returns here.
                    onNewSale = { navController.navigate(PrinterConnectionRoute) },
                    onEditSale = {
                        selectedState.setSource(NavigationSource.HOME)
                        navController.navigate(CaptureCustomerRoute)
                    },
                    onGoHome = {
                        selectedState.setSource(NavigationSource.HOME)
                        navController.navigateToHomeScreen()
                    },
                    isNew = source == NavigationSource.MAKE_SALE,
                ) else {
                    // No invoice selected: leave the screen right away.
                    LaunchedEffect(Unit) {
                        // LaunchedEffect keyed on Unit runs this once when the branch enters
                        // composition, not on every recomposition.
                        navController.navigateToHomeScreen()
                    }
                }
            }
    }
}
