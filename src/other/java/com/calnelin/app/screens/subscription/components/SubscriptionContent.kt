/*
 * Renders a shop's subscription screen: a status card for the trial or paid subscription, plan
 * choices with a pay button, referral progress and subscription credits. Plans come from the
 * config map, with the shop's own map laid over it. Pressing pay runs the view model's
 * createPaymentOrder in a coroutine. A non-null result stores a link and an id and opens
 * QRPaymentDialog. The dialog builds a QR code, waits on verifyPayment and counts down fifteen
 * minutes. It then either opens the link in an external activity or closes and clears the stored
 * link and id.
 */
package com.calnelin.app.screens.subscription.components

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.melnotro.R
import com.calnelin.app.models.Config
import com.calnelin.app.models.PendingReferral
import com.calnelin.app.models.Shop
import com.calnelin.app.screens.subscription.SubscriptionViewModel
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PrimaryButton

// ── Pending referral row ────────────────────────────────────────────────────
@Composable
fun PendingReferralRow(
    referral: PendingReferral,
    index: Int,
    highlight: Boolean
) {
    // The mobile text takes whatever width is left via weight(1f), so the counter stays pinned to
    // the right edge; highlight only changes the mobile's font weight.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors   = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
    ) {
        Row(
            modifier          = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text       = referral.mobile,
                fontWeight = if (highlight) FontWeight.Bold else FontWeight.Normal,
                modifier   = Modifier.weight(1f)
            )
            // Sales made by the referred shop against the required trial sales
            Text(text = "${referral.salesCount}/$index")
        }
    }
}

// ── Plan price selection row (tappable card) ─────────────────────────────────
@Composable
fun PlanPriceRow(
    planName: String,
    amount: Double,
    selected: Boolean,
    onClick: () -> Unit,
    numberFormat: NumberFormat,
    modifier: Modifier
) {
    // Selection changes three things together: border width goes from 1dp to 2dp, and both border
    // and container switch to primary colours; the same medium shape goes to the border and the
    // card so the outline follows the corners.
    Card(
        modifier = modifier
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                shape = MaterialTheme.shapes.medium
            )
            .clickable { onClick() },
        shape    = MaterialTheme.shapes.medium,
        colors   = CardDefaults.cardColors(
            containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface
        )
    ) {
        Row(
            modifier              = Modifier.padding(12.dp),
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Only the first character is raised, e.g. "monthly" becomes "Monthly" and "yearly
            // plan" becomes "Yearly plan".
            Text(
                text       = planName.replaceFirstChar { it.uppercase() },
                fontWeight = FontWeight.SemiBold,
                color      = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else Color.Unspecified
            )
            // The formatter is passed in so every row formats prices the same way as the
            // single-plan price in SubscriptionContent.
            Text(
                text       = numberFormat.format(amount),
                fontWeight = FontWeight.Bold,
                color      = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else Color.Unspecified
            )
        }
    }
}

// ── QR payment dialog ────────────────────────────────────────────────────────
@Composable
fun QRPaymentDialog(
    planName: String,
    amount: String,
    model: SubscriptionViewModel,
    onPaid: () -> Unit,
    onExpired: () -> Unit
) {
    // These states are remembered, so they survive recomposition and reset only when the dialog
    // leaves composition and is shown again.
    val qrBitmap  = remember { mutableStateOf<Bitmap?>(null) }
    val isLoading = remember { mutableStateOf(true) }
    val isPaid    = remember { mutableStateOf(false) }

    // Generate QR for the payment payload
    LaunchedEffect(planName) {
        // Keyed on planName, so a different name regenerates the bitmap; isLoading turns false
        // once the call returns, even if it returned null.
        qrBitmap.value = com.calnelin.app.utils.PaymentUtils.generateSubscriptionQrBitmap(planName)
        isLoading.value = false
    }

    // Reading the state into locals lets them key the effect below, so it restarts when loading
    // finishes or the bitmap changes.
    val loading = isLoading.value
    val bitmap  = qrBitmap.value
    // Once the QR is shown, wait for the payment to be confirmed
    LaunchedEffect(amount, loading, bitmap) {
        // Verification starts only once a QR is on screen; if generation returned null it never
        // starts.
        if (!loading && bitmap != null) {
            // The suspend result is stored in isPaid, which the countdown loop checks on each tick
            // and which swaps the pay button for the confirmation text.
            isPaid.value = model.verifyPayment(amount)
        }
    }

    // The deadline is fixed once, on first composition, at 900,000 ms (15 minutes) ahead of the
    // current time.
    val expiresAt     = remember { System.currentTimeMillis() + (15 * 60 * 1000) }
    // Starts at 900 seconds so the label reads "15:00" before the first tick.
    val remainingSecs = remember { mutableIntStateOf(15 * 60) }

    // Countdown ticker until the QR expires or the payment is confirmed
    LaunchedEffect(Unit) {
        // Each tick recomputes the remainder from the wall clock instead of subtracting one, so
        // slow ticks do not drift; e.g. 61,400 ms left gives 61. The loop stops at 0 or as soon as
        // a tick sees isPaid.
        while (remainingSecs.intValue > 0 && !isPaid.value) {
            delay(1_000)
            remainingSecs.intValue = ((expiresAt - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0)
        }
        // Expiry is reported only when the loop ended without payment; a paid dialog never calls
        // onExpired from here.
        if (!isPaid.value) onExpired()
    }

    // Recomputed only when the seconds change, e.g. 125 seconds gives mins 2 and secs 5, shown as
    // "2:05".
    val timeLabel = remember(remainingSecs.intValue) {
        val mins = remainingSecs.intValue / 60
        val secs = remainingSecs.intValue % 60
        String.format("%d:%02d", mins, secs)
    }

    // Back presses or taps outside act as expiry only while unpaid; once paid, dismissing does
    // nothing.
    Dialog(onDismissRequest = { if (!isPaid.value) onExpired() }) {
        Card {
            Column(
                modifier            = Modifier.fillMaxWidth().padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Countdown timer
                Text(
                    text       = "⏱ $timeLabel",
                    fontWeight = FontWeight.Bold,
                    fontSize   = 20.sp,
                    color      = Color(0xFF1565C0),
                    modifier   = Modifier.align(Alignment.End)
                )
                Spacer(Modifier.height(8.dp))

                // QR Code
                val qr = qrBitmap.value
                // The image needs both a finished load and a non-null bitmap; otherwise the
                // spinner shows, and it stays if generation returned null.
                if (!isLoading.value && qr != null) {
                    Image(
                        bitmap             = qr.asImageBitmap(),
                        contentDescription = "Payment QR Code",
                        modifier           = Modifier.size(200.dp)
                    )
                } else {
                    CircularProgressIndicator(modifier = Modifier.size(40.dp))
                }
                Spacer(Modifier.height(8.dp))

                // After verification succeeds the pay button is replaced by a confirmation text,
                // so onPaid can no longer be triggered.
                if (isPaid.value) {
                    Text("Payment received", fontWeight = FontWeight.Bold)
                } else {
                    // onPaid belongs to the caller; in SubscriptionContent it hides the dialog and
                    // opens the payment link.
                    Button(onClick = onPaid) {
                        Text("Pay with UPI app")
                    }
                }
                Spacer(Modifier.height(8.dp))

                // Cancel button
                TextButton(onClick = onExpired) {
                    // The enclosing TextButton calls onExpired directly, without the isPaid check
                    // that dismissal has.
                    Text("Cancel", color = Color.Red)
                }
            }
        }
    }
}

// ── Main SubscriptionContent composable ──────────────────────────────────────
@Composable
fun SubscriptionContent(
    shop: Shop,
    config: Config,
    pendingReferrals: List<PendingReferral>,
    model: SubscriptionViewModel,
    modifier: Modifier
) {
    // True while the external payment activity is open; set just before launch and cleared only by
    // the launcher's result callback.
    val isProcessing    = remember { mutableStateOf(false) }
    val showPayDialog   = remember { mutableStateOf(false) }
    // paymentLink and paymentId are filled from the order pair; the dialog shows only when both
    // are non-null and showPayDialog is true.
    val paymentLink     = remember { mutableStateOf<String?>(null) }
    val paymentId       = remember { mutableStateOf<String?>(null) }
    val amountToPay     = remember { mutableStateOf(0.0) }
    // True only while createPaymentOrder is running; it disables the pay button and shows its
    // loading state.
    val isCreatingOrder = remember { mutableStateOf(false) }

    val scope   = rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on Unit, so this logs once each time the content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        Log.d("SubscriptionContent", "Subscription: ${shop.subscription}")
    }

    // Stays null until the default-selection effect or a tap on a plan card sets it; while null
    // with several plans, the pay button is disabled.
    val selectedPlanForPayment = remember { mutableStateOf<String?>(null) }

    // Build the full plan map (backend plans + shop overrides)
    val plans = buildMap {
        // Shop entries are put last, so they replace config entries with the same key, e.g. config
        // monthly 499.0 and shop monthly 399.0 gives 399.0. The map is rebuilt on every
        // recomposition.
        putAll(config.plans)
        putAll(shop.plans ?: emptyMap())
    }

    // The result callback ignores the returned data and only clears isProcessing, so the button
    // comes back however the payment app ends.
    val paymentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        isProcessing.value = false
    }

    // Date formatter
    val dateFormat   = remember { SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH) }
    // At least 0 and at most 2 fraction digits, so 499.0 prints without decimals, 499.5 with one,
    // and 499.456 rounds to two.
    val numberFormat = remember { NumberFormat.getCurrencyInstance(Locale("en","in")).apply { maximumFractionDigits = 2; minimumFractionDigits = 0 } }

    // ── Full-screen scrollable column ────────────────────────────────────────
    Column(
        modifier            = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same config value heads the banner and is the denominator in every referral row.
        val trialSales = config.trialSalesCount
        // RoundedCornerShape(0) gives square corners, so the card reads as a full-width banner.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape    = RoundedCornerShape(0),
            colors   = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        ) {
            Column(
                modifier            = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text  = stringResource(R.string.peopleYouReferred),
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text  = "$trialSales",
                    style = MaterialTheme.typography.headlineMedium
                )
            }
        }

        Column(
            modifier            = Modifier.fillMaxWidth().padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // toDays truncates toward zero: 36 hours left gives 1, 12 hours left gives 0, and an
            // end 12 hours past also gives 0; a missing end date gives 0.
            val subscription          = shop.subscription
            val noSubscription        = subscription == null
            val isTrial               = subscription?.trial == true
            val shopSubscriptionEnded = shop.subscriptionEnded
            // Activity comes only from the shop's subscriptionEnded flag, not from comparing
            // endDate with the current time.
            val isActive              = !shopSubscriptionEnded
            val daysLeft              = subscription?.endDate?.let {
                TimeUnit.MILLISECONDS.toDays(it.time - System.currentTimeMillis()).toInt()
            } ?: 0

            // ── Current subscription status ──────────────────────────────────
            if (noSubscription && !shopSubscriptionEnded) {
                // The prompt card appears only when there is no subscription and the shop is not
                // marked ended; an ended shop with no subscription gets the status card titled
                // "Subscription" with no date line.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape    = MaterialTheme.shapes.medium,
                    colors   = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                ) {
                    Text(
                        text     = stringResource(R.string.startPaidSubscription),
                        style    = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(16.dp)
                    )
                }
            } else {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape    = MaterialTheme.shapes.small,
                    colors   = CardDefaults.cardColors(
                        containerColor = when {
                            // Ended takes priority; otherwise 7 days or fewer, including the 0
                            // used when there is no end date, picks the warning colour.
                            shopSubscriptionEnded -> MaterialTheme.colorScheme.errorContainer
                            daysLeft <= 7         -> MaterialTheme.colorScheme.tertiaryContainer
                            else                  -> MaterialTheme.colorScheme.secondaryContainer
                        }
                    )
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            text  = if (isTrial) "Free trial" else "Subscription",
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The date line shows only when an end date exists, with "Valid till" or
                        // "Expired on" chosen by the ended flag.
                        subscription?.endDate?.let { endDate ->
                            Text(
                                text = if (isActive) {
                                    "Valid till ${dateFormat.format(endDate)} ($daysLeft days left)"
                                } else {
                                    "Expired on ${dateFormat.format(endDate)}"
                                }
                            )
                        }
                    }
                }
            }

            // The pay button is shown once the subscription ended, or within the configured days before it ends
            val showPaymentButton = if (!shop.subscriptionEnded) {
                // With an end date on a running subscription, the button shows only inside the
                // window, e.g. days prior 5: 3 days left shows it, 10 days hides it, and a
                // negative count hides it. An ended shop or a missing end date always shows it.
                val endDate = subscription?.endDate
                if (endDate != null) {
                    val buttonDaysPrior = config.enableSubscriptionButtonDaysPrior
                    val daysToEnd = TimeUnit.MILLISECONDS.toDays(endDate.time - System.currentTimeMillis()).toInt()
                    daysToEnd in 0..buttonDaysPrior
                } else true
            } else true

            Spacer(Modifier.height(8.dp))

            // ── Subscribe button ─────────────────────────────────────────────
            if (showPaymentButton && plans.isNotEmpty()) {
                val planOrder    = listOf("weekly", "monthly", "quarterly", "yearly")
                // Unknown plan names get index -1 and sort ahead of the known ones; sortedBy is
                // stable, so unknowns keep map order, e.g. yearly, custom, monthly becomes custom,
                // monthly, yearly.
                val sortedPlans  = plans.toList().sortedBy { planOrder.indexOf(it.first) }
                val isSinglePlan = sortedPlans.size == 1

                if (!isSinglePlan) {
                    // Keyed on the plan map by equality, so an equal rebuilt map does not restart
                    // it; it only fills an empty selection and never overrides a user's choice.
                    LaunchedEffect(plans) {
                        if (selectedPlanForPayment.value == null) {
                            selectedPlanForPayment.value = sortedPlans.firstOrNull()?.first
                        }
                    }
                }

                Column(
                    modifier            = Modifier.padding(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (isSinglePlan) {
                        // A single plan is shown as a large price with a "/Name" suffix and no
                        // selectable card.
                        val (singlePlanName, singlePlanPrice) = sortedPlans.first()
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment     = Alignment.Bottom
                        ) {
                            Text(
                                text  = numberFormat.format(singlePlanPrice),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
                            )
                            Text(
                                text  = "/" + singlePlanName.replaceFirstChar { it.uppercase() },
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    } else {
                        // Two plans per row
                        sortedPlans.chunked(2).forEach { rowPlans ->
                            Row(
                                modifier              = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment     = Alignment.Top
                            ) {
                                // Each card gets weight(1f), so two plans split the row width
                                // evenly.
                                rowPlans.forEach { (planName, amount) ->
                                    val isSelected = selectedPlanForPayment.value == planName
                                    PlanPriceRow(
                                        planName     = planName,
                                        amount       = amount,
                                        selected     = isSelected,
                                        onClick      = { selectedPlanForPayment.value = planName },
                                        numberFormat = numberFormat,
                                        modifier     = Modifier.weight(1f)
                                    )
                                }
                                // An odd last row gets a spacer of equal weight, keeping the lone
                                // card at half width, e.g. three plans give rows of two and one
                                // plus a spacer.
                                if (rowPlans.size == 1) {
                                    Spacer(Modifier.weight(1f))
                                }
                            }
                            Spacer(Modifier.height(12.dp))
                        }
                    }
                }

                // A single plan needs no selection; with several, the plan is null until one is
                // selected, which keeps the button disabled.
                val planToPay = if (isSinglePlan) sortedPlans.first().first else selectedPlanForPayment.value
                val price = if (isSinglePlan) {
                    sortedPlans.first().second
                } else {
                    // A selected name missing from the current map gives a price of 0.0.
                    selectedPlanForPayment.value?.let { plans[it] } ?: 0.0
                }

                // Processing wins over every other label; then no subscription gives start, a
                // non-trial subscription gives renew, and a trial, or an ended shop with none,
                // gives subscribe.
                val buttonText = when {
                    isProcessing.value                        -> stringResource(R.string.processing)
                    noSubscription && !shopSubscriptionEnded -> stringResource(R.string.startPaidSubscription)
                    !noSubscription && !isTrial               -> stringResource(R.string.renewSubscription)
                    else                                      -> stringResource(R.string.subscribeNow)
                }
                // Any in-flight order or open payment activity disables the button, which prevents
                // a second order being created.
                val buttonEnabled = showPaymentButton && !isProcessing.value && !isCreatingOrder.value && planToPay != null
                val buttonLoading = isProcessing.value || isCreatingOrder.value

                PrimaryButton(
                    text      = buttonText,
                    isLoading = buttonLoading,
                    enabled   = buttonEnabled,
                    onClick   = {
                        if (planToPay != null) {
                            // planToPay and price are captured when this composition builds the
                            // lambda; the coroutine belongs to the composition's scope and is
                            // cancelled if the content leaves it.
                            scope.launch {
                                isCreatingOrder.value = true
                                val order = model.createPaymentOrder(planToPay, price)
                                isCreatingOrder.value = false
                                // A null order only clears the loading flag; no dialog opens and
                                // the stored link and id keep their previous values.
                                if (order != null) {
                                    // The order's first element is stored as the link that is
                                    // opened later, and the second as the id.
                                    paymentLink.value = order.first
                                    paymentId.value   = order.second
                                    amountToPay.value = price
                                    showPayDialog.value = true
                                }
                            }
                        }
                    }
                )

                Text(
                    text      = stringResource(R.string.nonRefundable),
                    modifier  = Modifier.fillMaxWidth(),
                    color     = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style     = MaterialTheme.typography.bodySmall
                )
            } else if (!showPaymentButton) {
                // Shown when the window has not opened yet; the note is formatted with the
                // configured number of days.
                Text(
                    text      = stringResource(R.string.paymentButtonNote, config.enableSubscriptionButtonDaysPrior),
                    modifier  = Modifier.fillMaxWidth(),
                    color     = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style     = MaterialTheme.typography.bodySmall
                )
            }

            // With no subscription there are no credits and the credits section is skipped.
            val credits     = shop.subscription?.credits ?: emptyList()
            // Requiring both fields here is what lets the !! below succeed, since a smart cast
            // cannot be made on another object's properties.
            val hasReferrer = shop.referredBy != null && shop.trialInternal != null

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // ── "People you referred" section ───────────────────────────
                if (pendingReferrals.isNotEmpty() || hasReferrer) {
                    HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
                    Text(
                        text  = stringResource(R.string.peopleYouReferred),
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
                    )
                    // The shop's own referrer row comes first and is highlighted; it is built from
                    // referredBy, an empty second field and the trial's sales count.
                    if (hasReferrer) {
                        PendingReferralRow(
                            referral  = PendingReferral(shop.referredBy.toString(), "", shop.trialInternal!!.salesCount),
                            index     = trialSales,
                            highlight = true
                        )
                    }
                    // Each pending referral is listed unhighlighted against the same trialSales
                    // denominator.
                    pendingReferrals.forEach { ref ->
                        PendingReferralRow(referral = ref, index = trialSales, highlight = false)
                    }
                }

                // ── "Subscription credits" section ──────────────────────────
                if (credits.isNotEmpty()) {
                    HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
                    Text(
                        text  = stringResource(R.string.subscriptionCredits),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Medium)
                    )
                    credits.forEach { credit ->
                        // Referral credits carry a numeric id
                        val isReferralCredit = credit.creditId.all { it.isDigit() }
                        // Checked first in the label choice below, ahead of the referral test,
                        // with any other id shown as is.
                        val isTrialGrace     = credit.creditId == "trialGraceDays"
                        // Expired means the credit's end date is strictly before the current time.
                        val isExpired        = credit.to.toDate().before(Date())
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors   = CardDefaults.cardColors(
                                containerColor = if (isExpired) {
                                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                                } else {
                                    MaterialTheme.colorScheme.secondaryContainer
                                }
                            )
                        ) {
                            Column(modifier = Modifier.padding(12.dp)) {
                                Text(
                                    text       = when {
                                        isTrialGrace     -> "Trial grace days"
                                        isReferralCredit -> "Referral credit"
                                        else             -> credit.creditId
                                    },
                                    fontWeight = FontWeight.Medium
                                )
                                // Expired credits show "Expired" in red instead of their end date.
                                Text(
                                    text  = if (isExpired) "Expired" else dateFormat.format(credit.to.toDate()),
                                    color = if (isExpired) Color.Red else Color.Gray
                                )
                            }
                        }
                    }
                }
            }

            // Leaves 50dp of blank space at the bottom so the last card can scroll clear of the
            // screen edge.
            Spacer(Modifier.height(50.dp))
        }
    }

    // ── Pay fee dialog ───────────────────────────────────────────────────────
    if (showPayDialog.value && paymentLink.value != null && paymentId.value != null) {
        // The link is passed as the dialog's planName, so it keys the QR bitmap, and the id as its
        // amount, which verifyPayment receives.
        QRPaymentDialog(
            paymentLink.value!!,
            paymentId.value!!,
            model,
            {
                // The dialog is hidden first; the link opens only if some activity can handle the
                // VIEW intent. Otherwise nothing more happens and the link and id stay stored.
                val link = paymentLink.value
                showPayDialog.value = false
                if (link != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    if (intent.resolveActivity(context.packageManager) != null) {
                        isProcessing.value = true
                        paymentLauncher.launch(intent)
                    }
                }
            },
            {
                // Clearing both fields keeps the dialog closed until a new order fills them again.
                showPayDialog.value = false
                paymentLink.value   = null
                paymentId.value     = null
            }
        )
    }
}

// ── Icon with a caption below ────────────────────────────────────────────────
@Composable
fun IconWithLabel(icon: Int, label: String) {
    // The icon is clipped to a 36dp circle, and the label also serves as the image's content
    // description.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter            = painterResource(icon),
            contentDescription = label,
            modifier           = Modifier.size(36.dp).clip(CircleShape)
        )
        Text(
            text  = label,
            color = Color.Gray,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
