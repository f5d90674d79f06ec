package com.melnotro.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.melnotro.screens.subscription.SubscriptionScreen
import com.melnotro.viewModels.GlobalViewModel
import unnamed.HomeRoute

// Shows the subscription screen instead of the content once the shop's subscription has ended;
// shows nothing while the shop is not loaded yet.
@Composable
private fun SubscriptionGuard(
    navController: NavHostController,
    shopViewModel: GlobalViewModel = hiltViewModel(),
    content: @Composable () -> Unit,
) {
    // A null shop returns early, so neither the subscription screen nor the content is drawn until
    // it loads.
    val shop = shopViewModel.getShop() ?: return
    if (shop.subscriptionEnded)
        SubscriptionScreen(onBack = { navController.navigateToHomeScreen() })
    else content()
}

@Composable
fun SubscriptionGuardWithContent(
    navController: NavHostController,
    content: @Composable () -> Unit,
) {
    SubscriptionGuard(navController, content = content)
}

/**
 * Everything above home is popped and home replaced, so Back on home does not return to earlier
 * screens.
 */
fun NavHostController.navigateToHomeScreen() {
    this.navigate(HomeRoute) {
        popUpTo(HomeRoute) { inclusive = true }
    }
}
