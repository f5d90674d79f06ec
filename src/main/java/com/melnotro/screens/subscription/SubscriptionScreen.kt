/*
 * Builds the subscription screen from two sources: the shop and config held by GlobalViewModel,
 * and the pending referrals collected from SubscriptionViewModel. These are passed to
 * SubscriptionContent inside a titled StyledScreen with a back action.
 */
package com.melnotro.screens.subscription

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.components.StyledScreen
import com.melnotro.screens.subscription.components.SubscriptionContent
import com.melnotro.viewModels.GlobalViewModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SubscriptionScreen(
    onBack: () -> Unit,
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel(),
    globalViewModel: GlobalViewModel = hiltViewModel(),
) {
    // If either the shop or the config is null, the function returns early and that composition
    // emits nothing, not even the back button.
    val shop = globalViewModel.getShop() ?: return
    val config = globalViewModel.getConfig() ?: return
    val pendingReferrals by subscriptionViewModel.pendingReferrals.collectAsState()
    StyledScreen(onBackClick = onBack, title = "Subscription", content = { pad ->
        SubscriptionContent(shop, config, pendingReferrals, modifier = Modifier.padding(pad).padding(horizontal = 5.dp))
    })
}
