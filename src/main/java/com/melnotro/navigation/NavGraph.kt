/*
 * Builds the app's navigation graph, which starts at the router and maps each route to a
 * destination wrapper built with the controller. The first five entries use string routes from
 * Destination, and the rest use type-safe route classes. sharedViewModel lets destinations inside
 * one graph share a ViewModel owned by their parent graph's back stack entry.
 */
package com.melnotro.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import unnamed.HomeRoute
import unnamed.MakeSaleArgs

@Composable
@ExperimentalComposeUiApi
fun NavGraph(
    navController: NavHostController,
    isUserSignedIn: Boolean
) {
    // The graph's own route is root, and that becomes the parent route of every destination
    // registered below.
    NavHost(
        navController = navController,
        startDestination = "Router",
        route = "root"
    ) {
        // The sign-in flag is captured when this entry is composed, so the router sees the value
        // most recently passed to NavGraph.
        composable(Destination.Router.route) {
            RouterDestination(navController, isUserSignedIn).invoke(
                transitionState = this,
                backStackEntry = it
            )
        }
        composable(Destination.SignIn.route) {
            SignInDestination(navController).invoke(this, it)
        }
        composable(Destination.SignIn.SignInWithDBT.route) {
            DBTSignInDestination(navController).invoke(this, it)
        }
        // The device registration destination is an object, so it gets no controller.
        composable(Destination.SignIn.SignInWithDBT.DeviceRegistration.route) {
            DeviceRegistrationDestination.invoke(transitionState = this, backStackEntry = it)
        }
        composable(Destination.ChangePIN.route) {
            ChangePINDestination(navController).invoke(this, it)
        }
        // Each type-safe entry calls invoke with a fresh destination as receiver and passes only
        // the back stack entry.
        composable<HomeRoute> { with(HomeDestination(navController)) { invoke(it) } }
        composable<CaptureCustomerRoute> { with(CaptureCustomerDestination(navController)) { invoke(it) } }
        composable<MakeSaleArgs> { with(MakeSaleDestination(navController)) { invoke(it) } }
        composable<InvoiceRoute> { with(InvoiceDestination(navController)) { invoke(it) } }
        composable<InvoicesRoute> { with(InvoicesDestination(navController)) { invoke(it) } }
        composable<PrinterConnectionRoute> { with(PrinterConnectionDestination(navController)) { invoke(it) } }
        composable<DDAcknowledgementRoute> { with(DDAcknowledgementDestination(navController)) { invoke(it) } }
        composable<StockReportRoute> { with(StockReportDestination(navController)) { invoke(it) } }
        composable<UsersRoute> { with(UsersDestination(navController)) { invoke(it) } }
        composable<UpdatePinRoute> { with(UpdatePinDestination(navController)) { invoke(it) } }
        composable<UpdateGstinRoute> { with(UpdateGstinDestination(navController)) { invoke(it) } }
        composable<ShopAreaRoute> { with(ShopAreaDestination(navController)) { invoke(it) } }
        composable<GeneralSettingsRoute> { with(GeneralSettingsDestination(navController)) { invoke(it) } }
        composable<SubscriptionRoute> { with(SubscriptionDestination(navController)) { invoke(it) } }
    }
}

/**
 * Returns a ViewModel of type T scoped to this entry's parent graph, so every destination in that
 * graph gets the same instance. For entries in this NavHost, that parent is the root graph.
 */
@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.sharedViewModel(
    navController: NavController,
): T {
    val parentId = destination.parent?.route
    return if (parentId != null) {
        // Keyed on this entry so the lookup runs once per entry. getBackStackEntry throws if the
        // parent route is not on the back stack.
        val parentEntry: NavBackStackEntry = remember(this) {
            navController.getBackStackEntry(parentId)
        }
        // Uses Hilt to create the ViewModel against the parent entry's store, so it outlives the
        // child destination.
        hiltViewModel<T>(parentEntry)
    } else {
        // Without a parent route the entry is top level,
        // so fall back to the default ViewModelStoreOwner
        viewModel()
    }
}
