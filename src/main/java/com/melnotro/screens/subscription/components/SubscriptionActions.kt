package com.melnotro.screens.subscription.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import com.melnotro.R
import com.melnotro.models.Config
import com.melnotro.models.Shop
import com.melnotro.screens.payment.PaymentActivity
import java.net.URLEncoder
import unnamed.Analytics

/**
 * Click action of the pay button: opens [PaymentActivity] for the selected plan through
 * [launcher], whose result clears [subscriptionProcessing] again.
 */
@ExperimentalComposeUiApi
fun subscribeAction(
    selectedAmount: Double,
    context: Context,
    launcher: ActivityResultLauncher<Intent>,
    selectedPlan: MutableState<String?>,
    subscriptionProcessing: MutableState<Boolean>,
    config: Config,
    shop: Shop
): () -> Unit = {
    val plan = selectedPlan.value
    // Nothing is logged or launched without a plan or with an amount that is not positive.
    if (plan != null && selectedAmount > 0.0) {
        val bundle = Bundle()
        bundle.putString("plan", plan)
        bundle.putDouble("amount", selectedAmount)
        Analytics.get().logEvent("payment_initiated", bundle)
        // Set before the launch, so the button shows processing until the payment screen returns.
        subscriptionProcessing.value = true
        // PaymentActivity reads the retailer id as a String.
        val intent = Intent(context, PaymentActivity::class.java)
            .putExtra("amount", selectedAmount)
            .putExtra("retailerId", shop.retailerId.toString())
            .putExtra("razorpayAPIKey", config.razorpayAPIKey)
        launcher.launch(intent)
    }
}

/**
 * Opens WhatsApp with a message that invites another retailer with this shop's retailer id.
 */
fun shareReferralToWhatsapp(context: Context, shop: Shop, target: Int) {
    val message = context.getString(R.string.referralShareMessage, shop.retailerId, target)
    // Only the message is encoded; wa.me without a number lets the user pick the chat.
    val link = "https://wa.me/?text=" + URLEncoder.encode(message, "UTF-8")
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

/**
 * Orders plans by their name's place in [sortOrder]; names not in it come first.
 */
fun getPlanOrderComparator(sortOrder: List<String>): Comparator<Pair<String, Double>> =
    compareBy { sortOrder.indexOf(it.first) }

/**
 * Share of [target] that [currentSales] reaches, for the progress bar; 0 when there is no target.
 */
fun animateToProgress(currentSales: Int, target: Int): Float =
    if (target > 0) currentSales.toFloat() / target else 0f
