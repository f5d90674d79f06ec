/*
 * Sends a subscription_viewed event through zzh. Its subscription_status is trial for no
 * subscription or a trial one, expired if subscriptionEnded, otherwise paid.
 */
package com.calnelin.app.screens.subscription.components

import android.os.Bundle
import com.calnelin.app.models.Shop
import unnamed.Analytics

fun subscriptionViewedTracker(shop: Shop) {
    val subStatus =
        if (shop.subscription == null) "trial" else if (shop.subscription?.trial == true) "trial" else if (shop.subscriptionEnded) "expired" else "paid"
    val params = Bundle().apply { putString("subscription_status", subStatus) }
    Analytics.instance().analytics.zzh("subscription_viewed", params)
}
