/*
 * Renders the invoice list. Picking one pushes the invoice screen on top, so a non-sale close
 * there pops back here, while back from the list rebuilds home.
 */
package com.melnotro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnotro.screens.invoices.InvoicesScreen

class InvoicesDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        InvoicesScreen(onSuccess = { navController.navigate(InvoiceRoute) },
            onBack = { navController.navigateToHomeScreen() })
    }
}
