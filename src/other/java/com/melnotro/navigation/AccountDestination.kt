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
        // Back goes to home through navigateToHomeScreen; every other item pushes its own route on
        // top, so back from those returns here.
        AccountScreen(
            onBack = { navController.navigateToHomeScreen() },
            onUpdateGstinClick = { navController.navigate(UpdateGstinRoute) },
            onUpdateMobileClick = { navController.navigate(UpdateMobileRoute) },
            onUpdatePinClick = { navController.navigate(UpdatePinRoute) },
            onShopAreaClick = { navController.navigate(ShopAreaRoute) },
            onGeneralSettingsClick = { navController.navigate(GeneralSettingsRoute) },
            onAutoSelectClick = { navController.navigate(AutoSelectRoute) },
            onAppTourGuideClick = { navController.navigate(AppTourGuideRoute) },
            onReportProblemClick = { navController.navigate(ReportProblemRoute) },
            onSubscriptionClick = { navController.navigate(SubscriptionRoute) },
        )
    }
}
