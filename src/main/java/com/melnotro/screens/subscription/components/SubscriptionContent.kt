/*
 * Renders the subscription screen from a shop, a config and a list of pending referrals. At the
 * top is a referral banner with a share action. Below it are a status card for the current
 * subscription, a plan picker with a pay button, the referral progress cards and a list of
 * subscription credits. Two remembered state holders tie the pieces together: the selected plan
 * name and a processing flag. The pay button's handler and the activity-result launcher read and
 * write these holders. Subscription status is reported to analytics once when the screen enters
 * composition.
 */
package com.melnotro.screens.subscription.components

import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnotro.R
import com.melnotro.components.StyledButton
import com.melnotro.models.Config
import com.melnotro.models.PendingReferral
import com.melnotro.models.Shop
import unnamed.Analytics
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Layout is derived entirely from `shop` and `config` on each recomposition. Only the plan
 * selection and the processing flag live in local state, so both reset when this composable leaves
 * composition.
 */
@ExperimentalComposeUiApi
@Composable
fun SubscriptionContent(shop: Shop, config: Config, referrals: List<PendingReferral>, modifier: Modifier = Modifier) {
  // Set by the handler that `subscribeAction` returns, and cleared by the launcher result below.
  // While true, the button shows the processing label and stays disabled.
  var subscriptionProcessing = remember { mutableStateOf(false) }
  // Holds a key of `config.plans`, not an amount. The amount is looked up from the map when the
  // button is built, and a name that is missing from the map yields 0.0.
  var selectedPlan = remember { mutableStateOf<String?>(null) }

  val context = LocalContext.current

  // The result callback ignores the result code and always clears the processing flag. This
  // re-enables the button whether the launched activity succeeded or was cancelled.
  val permissionLauncher = rememberLauncherForActivityResult(
    contract = ActivityResultContracts.StartActivityForResult(),
    onResult = { subscriptionProcessing.value = false }
  )

  // Remembered so the formatter is not rebuilt on every recomposition. It prints the full English
  // month name, the day without padding and a four-digit year, and is used for end dates and
  // credit ranges.
  val dateFormat = remember { SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH) }
  // Formats plan amounts in the currency of the en/in locale. Fraction digits run from 0 to 2, so
  // 499.0 prints without decimals and 499.5 prints one decimal digit.
  val currencyFormatter = remember {
    NumberFormat.getCurrencyInstance(Locale("en", "in")).apply {
      maximumFractionDigits = 2
      minimumFractionDigits = 0
    }
  }

  // Keyed on Unit, so the event fires once each time this composable enters composition, not on
  // recomposition.
  LaunchedEffect(Unit) {
    // Log subscription screen view with status
    val subscriptionStatus = when {
      // A shop with no subscription object is reported as "trial". The trial check comes before
      // the ended check, so a trial that has ended is still reported as "trial", not "expired".
      shop.subscription == null -> "trial"
      shop.subscription!!.trial -> "trial"
      shop.subscriptionEnded -> "expired"
      else -> "paid"
    }

    // The status string is the only event parameter.
    val bundle = Bundle()
    bundle.putString("subscription_status", subscriptionStatus)
    Analytics.get().logEvent("subscription_viewed", bundle)
  }

  val scrollState = rememberScrollState()
  val colorScheme = MaterialTheme.colorScheme

  Column(
    modifier = modifier
      .fillMaxSize()
      .background(colorScheme.background)
      .verticalScroll(scrollState),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // --- Referral Banner at top ---
    Card(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(0.dp),
      colors = CardDefaults.cardColors(containerColor = colorScheme.primaryContainer)
    ) {
      // Banner content: title, the shop's retailer ID, a hint that embeds
      // `config.trialSalesCount`, and a share button.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          stringResource(R.string.inviteAndEarn),
          style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
          color = colorScheme.onPrimaryContainer
        )
        // Retailer ID
        Text(
          shop.retailerId.toString(),
          style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
          color = colorScheme.onPrimaryContainer
        )
        // Referral benefit text (no box, just a description)
        Text(
          stringResource(R.string.referralHint, config.trialSalesCount),
          style = MaterialTheme.typography.bodySmall,
            color = colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
          textAlign = TextAlign.Center
        )

        // The shared text gets the same `trialSalesCount` that the progress cards below use as
        // their target, so the banner and the cards refer to one number.
        StyledButton(
          text = stringResource(R.string.shareViaWhatsApp),
          onClick = {
            shareReferralToWhatsapp(
              context = context,
              shop = shop,
              target = config.trialSalesCount
            )
          })
      }
    }

    Column(modifier = Modifier.fillMaxWidth()
      .padding(10.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The flags are computed once per recomposition and drive every branch below, including card
      // colour, icon, titles and the button label.
      val hasSubscription = shop.subscription != null
      val isTrialSubscription = shop.subscription?.trial == true
      // Taken only from `shop.subscriptionEnded`, so a shop with no subscription object can still
      // count as active.
      val isSubscriptionActive = !shop.subscriptionEnded
      val subscriptionEndDate = shop.subscription?.endDate
      // `toDays` truncates toward zero. A 36-hour gap gives 1 day, and an end 12 hours in the past
      // gives 0, not -1. With no end date the value is 0, which falls into every "<= 7" branch
      // below.
      val daysRemaining = if (subscriptionEndDate != null) {
        val diff = subscriptionEndDate.time - System.currentTimeMillis()
        TimeUnit.MILLISECONDS.toDays(diff).toInt()
      } else 0

      // A shop with no subscription that has not ended gets a card filled by
      // `ButtonContentHolder.emptyCardContent` instead of the status card.
      if (!hasSubscription && !shop.subscriptionEnded) {
        Card(
          modifier = Modifier.fillMaxWidth(),
          shape = MaterialTheme.shapes.medium,
          colors = CardDefaults.cardColors(containerColor = colorScheme.primaryContainer),
          content = ButtonContentHolder.emptyCardContent
        )
      } else {
        // Reached when a subscription exists or the shop is marked ended. Colour, icon, tint and
        // text all test the same ladder in the same order: ended first, then 7 or fewer days left,
        // then the default.
        Card(
          modifier = Modifier.fillMaxWidth(),
          shape = MaterialTheme.shapes.small,
          colors = CardDefaults.cardColors(
            containerColor = when {
              !isSubscriptionActive -> colorScheme.errorContainer
              // Example: an active subscription with 5 days left gets the tertiary container. One
              // with 20 days left gets the secondary container.
              daysRemaining <= 7 -> colorScheme.tertiaryContainer
              else -> colorScheme.secondaryContainer
            }
          )
        ) {
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            Icon(
              imageVector = when {
                // The icon follows the same ended, then 7-day ladder as the container colour, so
                // the two always agree.
                !isSubscriptionActive -> Icons.Filled.Warning
                daysRemaining <= 7 -> Icons.Outlined.Info
                else -> Icons.Filled.CheckCircle
              },
              contentDescription = "Status",
              modifier = Modifier.size(20.dp),
              tint = when {
                !isSubscriptionActive -> colorScheme.error
                daysRemaining <= 7 -> colorScheme.tertiary
                else -> colorScheme.primary
              }
            )
            Spacer(Modifier.width(10.dp)) // Fixed spacing between icon and text

            // Weight 1 lets the text column take the width left after the fixed 20dp icon and 10dp
            // spacer.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start) {
              Text(
                when {
                  // The order matters: an ended trial shows the trial-expired text before the
                  // generic expired text. Any active trial shows the trial text whatever the day
                  // count, so the 7-day check only applies to paid subscriptions.
                  !isSubscriptionActive && isTrialSubscription -> stringResource(R.string.trialExpired)
                  !isSubscriptionActive -> stringResource(R.string.subscriptionExpired)
                  isTrialSubscription -> stringResource(R.string.trialEndingSoon)
                  daysRemaining <= 7 -> stringResource(R.string.expiringSoon)
                  else -> stringResource(R.string.activeSubscription)
                },
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                color = when {
                  !isSubscriptionActive -> colorScheme.onErrorContainer
                  daysRemaining <= 7 -> colorScheme.onTertiaryContainer
                  else -> colorScheme.onSecondaryContainer
                }
              )
              // The subtitle branches on activity, not on the day count. An active subscription
              // shows the end date and days left, or an empty string when there is no end date. An
              // ended one shows its end date if known, and otherwise the subscription-required
              // text.
              Text(
                when {
                  isSubscriptionActive -> if (subscriptionEndDate != null) "${dateFormat.format(subscriptionEndDate)} • ${stringResource(
                    R.string.daysLeft, daysRemaining)}" else ""
                  subscriptionEndDate != null -> stringResource(R.string.expiredOn, dateFormat.format(subscriptionEndDate))
                  else -> stringResource(R.string.subscriptionRequired)
                },
                style = MaterialTheme.typography.bodySmall,
                color = when {
                  !isSubscriptionActive -> colorScheme.onErrorContainer.copy(alpha = 0.7f)
                  daysRemaining <= 7 -> colorScheme.onTertiaryContainer.copy(alpha = 0.7f)
                  else -> colorScheme.onSecondaryContainer.copy(alpha = 0.7f)
                }
              )
            }
          }
        }
      }

      // Starts enabled and is cleared only by the window check below. It is a plain local,
      // recomputed on every recomposition.
      var isSubscriptionFieldEnabled = true

      // The window applies only to an active subscription with an end date. Ended or undated
      // subscriptions keep the pay section enabled.
      if (isSubscriptionActive && subscriptionEndDate != null) {
        val diff = subscriptionEndDate.time - System.currentTimeMillis()
        val daysBeforeExpiry = TimeUnit.MILLISECONDS.toDays(diff).toInt()
        // Enabled only from 0 days up to `enableSubscriptionButtonDaysPrior` days before the end.
        // With a setting of 5, 10 days left disables the section and 3 days left enables it.
        // Because `toDays` truncates, an end less than a day in the past still gives 0 and stays
        // enabled.
        if (daysBeforeExpiry < 0 || daysBeforeExpiry > config.enableSubscriptionButtonDaysPrior) {
          isSubscriptionFieldEnabled = false
        }
      }

      Spacer(modifier = Modifier.height(8.dp))

      // With the window open but no plans configured, neither branch draws anything, so no pay
      // button and no note appear.
      if (isSubscriptionFieldEnabled && config.plans.isNotEmpty()) {
        // Auto-select plan as the one with max value if not already selected
        val sortOrder = listOf("weekly", "monthly", "quarterly", "yearly")

        // Keyed on `config.plans`, so a new plans map can run the effect again. It only fills an
        // empty selection, so a plan the user picked is never overwritten.
        LaunchedEffect(config.plans) {
          if (selectedPlan.value == null && config.plans.isNotEmpty()) {
            // `maxByOrNull` keeps the first element holding the largest amount. The comparator's
            // order therefore breaks ties: with two plans at the same price, the one sorted first
            // is preselected.
            val maxPlan = config.plans.toList()
              .sortedWith(getPlanOrderComparator(sortOrder))
              .maxByOrNull { it.second }
            // A single plan is also selected here, even though the single-plan layout shows no
            // card to tap. The button becomes enabled once this effect has run.
            selectedPlan.value = maxPlan?.first
          }
        }

        // Plan display logic
        Column(modifier = Modifier.padding(10.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Sorted with the same comparator as the preselection, so display order and tie-breaking
          // agree.
          val plansList = config.plans.toList()
            .sortedWith(getPlanOrderComparator(sortOrder))

          // A single plan is shown as a price with a capitalised "/name" suffix instead of a
          // selectable card.
          if (plansList.size == 1) {
            // Destructures the Pair produced by `toList()` on the map into its key and its amount.
            val (plan, amount) = plansList.first()
            Row(
              horizontalArrangement = Arrangement.Center,
              verticalAlignment = Alignment.Bottom
            ) {
              Text(
                currencyFormatter.format(amount),
                style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
                color = colorScheme.primary
              )
              Text(
                "/${plan.replaceFirstChar { it.uppercase() }}",
                style = MaterialTheme.typography.bodyLarge,
                color = colorScheme.onSurfaceVariant
              )
            }
          } else {
            // Lays plans out two per row. Three plans give one row of two and a row of one.
            plansList.chunked(2).forEach { rowPlans ->
              Row(
                modifier = Modifier
                  .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
              ) {
                // Each card takes equal weight. Tapping a card stores that plan's map key as the
                // selection.
                rowPlans.forEach { (plan, amount) ->
                  PlanCard(
                    name = plan,
                    price = amount,
                    selected = selectedPlan.value == plan,
                    showIndicator = true,
                    onClick = { selectedPlan.value = plan },
                    format = currencyFormatter,
                    modifier = Modifier.weight(1f)
                  )
                }
                // An odd last row gets a weighted spacer, so its single card takes half the width
                // instead of stretching across.
                if (rowPlans.size == 1) {
                  // Add dummy spacer to keep layout even
                  Spacer(modifier = Modifier.weight(1f))
                }
              }
              // This spacer follows every row, including the last.
              Spacer(modifier = Modifier.height(12.dp))
            }
          }
        }

        // Payment button logic
        val selectedAmount = if (selectedPlan.value != null) config.plans[selectedPlan.value!!] ?: 0.0 else 0.0

        // Processing is checked first, so the label switches to the processing text regardless of
        // the subscription state. An ended shop with no subscription object falls through to the
        // final label.
        val buttonText = when {
          subscriptionProcessing.value -> stringResource(R.string.processing)
          !hasSubscription && !shop.subscriptionEnded -> stringResource(R.string.startPaidSubscription)
          hasSubscription && !isTrialSubscription -> stringResource(R.string.renewSubscription)
          else -> stringResource(R.string.subscribeNow)
        }
        // The button also needs a selected plan. Until the preselect effect runs, or if no plan is
        // selected, the button stays disabled.
        val buttonEnabled = isSubscriptionFieldEnabled && !subscriptionProcessing.value && selectedPlan.value != null
        // `subscribeAction` is called during composition, and the function it returns is the click
        // handler. It receives the selection and processing holders, the launcher and the
        // looked-up amount. The amount is 0.0 when nothing is selected or the key is missing.
        StyledButton(
          text = buttonText,
          loading = subscriptionProcessing.value,
          enabled = buttonEnabled,
          onClick = subscribeAction(selectedAmount, context, permissionLauncher, selectedPlan,subscriptionProcessing, config, shop),
        )

        Text(
          text = stringResource(R.string.nonRefundable),
          modifier = Modifier.fillMaxWidth(),
          style = MaterialTheme.typography.bodySmall,
          color = colorScheme.onSurfaceVariant,
          textAlign = TextAlign.Center
        )
      } else if (!isSubscriptionFieldEnabled) {
        // Shown only when the window check disabled the section. It tells the user how many days
        // before the end payment opens.
        Text(
          stringResource(R.string.paymentButtonNote, config.enableSubscriptionButtonDaysPrior),
          modifier = Modifier.fillMaxWidth(),
          style = MaterialTheme.typography.bodySmall,
          color = colorScheme.onSurfaceVariant,
          textAlign = TextAlign.Center
        )
      }

      // A missing subscription gives an empty list, so the credits section is skipped.
      val subscriptionCredits = shop.subscription?.credits ?: emptyList()
      // A "referred by" entry is built only when both `referredBy` and `trialInternal` are
      // present. It uses an empty agency name and the trial's sales count as its progress.
      val referredByInfo = shop.referredBy?.let { referredById ->
        shop.trialInternal?.let { trial ->
          PendingReferral(
            retailerId = referredById.toString(),
            agencyName = "",
            salesCount = trial.salesCount
          )
        }
      }

      // Holds the referral and credit sections. Each section draws its own divider and heading
      // only when it has entries.
      Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
      ) {
        // The heading appears if either source has data, so a shop that was only referred still
        // sees this section.
        if (referrals.isNotEmpty() || referredByInfo != null) {
          HorizontalDivider(color = colorScheme.outline.copy(alpha = 0.3f))
          Text(
            stringResource(R.string.peopleYouReferred),
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
          )
          // The inviter's card comes before the shop's own referrals and uses the "referred by"
          // layout.
          referredByInfo?.let { PendingReferralCard(it, config.trialSalesCount, isReferredBy = true) }
          referrals.forEach { referral -> PendingReferralCard(referral, config.trialSalesCount, isReferredBy = false) }
        }
        if (subscriptionCredits.isNotEmpty()) {
          HorizontalDivider(color = colorScheme.outline.copy(alpha = 0.3f))
          Text(
            stringResource(R.string.subscriptionCredits),
            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
            color = colorScheme.onSurface
          )
          // Each credit is classified by its ID. An all-digit ID is a referral bonus and shows the
          // ID in its title. The exact ID "trialGraceDays" is the grace period, which the title
          // ladder checks first. Any other ID is treated as paid time. A credit is expired once
          // its `to` date is before the moment of composition.
          subscriptionCredits.forEach { credit ->
            val isReferralBonus = credit.creditId.all { it.isDigit() }
            val isGracePeriod = credit.creditId == "trialGraceDays"
            val isExpired = credit.to.before(Date())
            // Expired credits are drawn in a faded surface variant instead of the secondary
            // container, and their text alpha is lowered to match.
            Card(
              modifier = Modifier.fillMaxWidth(),
              colors = CardDefaults.cardColors(
                containerColor = if (isExpired) colorScheme.surfaceVariant.copy(alpha = 0.5f) else colorScheme.secondaryContainer
              )
            ) {
              Row(
                Modifier
                  .fillMaxWidth()
                  .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
              ) {
                Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                  Text(
                    text = when {
                      isGracePeriod -> stringResource(R.string.trialGracePeriod)
                      isReferralBonus -> stringResource(R.string.referralBonus) + " (${credit.creditId})"
                      else -> stringResource(R.string.paidSubscription)
                    },
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    color = if (isExpired) colorScheme.onSurface.copy(alpha = 0.5f) else colorScheme.onSecondaryContainer
                  )
                  // Both ends of the range go through the same remembered date format as the
                  // status card.
                  Text(
                    "${dateFormat.format(credit.from)} - ${dateFormat.format(credit.to)}",
                    style = MaterialTheme.typography.bodySmall,
                    color = if (isExpired) colorScheme.onSurface.copy(alpha = 0.4f) else colorScheme.onSecondaryContainer.copy(alpha = 0.7f)
                  )
                }
                // The trailing expired label is the only element on the right side of the row.
                // Active credits leave that side empty.
                if (isExpired) {
                  Text(
                    stringResource(R.string.expired),
                    style = MaterialTheme.typography.labelSmall,
                    color = colorScheme.onSurface.copy(alpha = 0.5f)
                  )
                }
              }
            }
          }
        }
      }
      // Add extra bottom padding
      Spacer(modifier = Modifier.height(50.dp))
    }
  }
}

/**
 * Shows a referral's sales progress toward `target`. The header is the agency name and ID for the
 * shop's own referrals, or an "invited by" line for the shop's inviter.
 */
@Composable
private fun PendingReferralCard(referral: PendingReferral, target: Int, isReferredBy: Boolean = false) {
  Card(
    modifier = Modifier.fillMaxWidth(),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
    ) {
      if (!isReferredBy) {
        // An empty agency name, which the "referred by" entry always has, skips this line.
        if (referral.agencyName.isNotEmpty()) {
          Text(
            text = referral.agencyName,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
            color = MaterialTheme.colorScheme.onSurface
          )
        }
        Text(
          text = "ID: ${referral.retailerId}",
          style = MaterialTheme.typography.bodySmall,
          color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
        )
      } else {
        Text(
          text = "${stringResource(R.string.invitedBy)}: ${referral.retailerId}",
          style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
          color = MaterialTheme.colorScheme.onSurface
        )
      }
      HorizontalDivider()
      // Sales are capped at the target, so progress never exceeds it. With a target of 5, 7 sales
      // show as 5/5 and 0 remaining, and 3 sales show as 3/5 with 2 remaining.
      val currentSales = referral.salesCount.coerceAtMost(target)
      val remainingSales = target - currentSales // Calculate actual remaining sales
      
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        Text(
          text = stringResource(R.string.salesProgress),
          style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface
        )
        // Progress comes from `animateToProgress` with the capped count and the target. The stop
        // indicator is replaced with an empty lambda and the gap is set to zero.
        LinearProgressIndicator(
          progress = { animateToProgress(currentSales, target) },
          modifier = Modifier.weight(1f),
          trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
          gapSize = 0.dp,
          drawStopIndicator = {}
        )
        Text(
          text = "$currentSales/$target",
          fontWeight = FontWeight.Medium,
          style = MaterialTheme.typography.bodySmall,
          color = MaterialTheme.colorScheme.onSurface
        )
      }
      // The inviter card passes the remaining count into a formatted string resource. Referral
      // cards prefix the number to a fixed resource string.
      val encouragementText = if (isReferredBy) {
        stringResource(R.string.myReferralEncouragement, remainingSales)
      } else {
        "$remainingSales ${stringResource(R.string.moreSalesNeeded)}"
      }
      Text(
        text = encouragementText,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
      )
    }
  }
}

/**
 * A selectable plan tile. It shows the capitalised plan name and the formatted price, and
 * optionally a round check indicator in the top-right corner.
 */
@Composable
private fun PlanCard(
  name: String,
  price: Double,
  selected: Boolean,
  showIndicator: Boolean,
  onClick: () -> Unit,
  format: NumberFormat,
  modifier: Modifier = Modifier
) {
  // One shape is shared by the border and the card, so the outline follows the card's rounded
  // corners.
  val normalShape = MaterialTheme.shapes.medium

  // Selection changes the border width, border colour and container colour. The whole card is
  // clickable and calls `onClick`.
  Card(
    modifier = modifier
      .border(
        width = if (selected) 2.dp else 1.dp,
        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
        shape = normalShape // ✅ always same shape
      )
      .clickable { onClick() },
    shape = normalShape, // ✅ same shape
    colors = CardDefaults.cardColors(
      containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer
      else MaterialTheme.colorScheme.surface
    )
  ) {
    // A Box lets the indicator overlay the text column instead of taking its own row space.
    Box(
      modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
      contentAlignment = Alignment.TopStart
    ) {
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
      ) {
        Text(
          name.replaceFirstChar { it.uppercase() },
          style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium),
          color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
          format.format(price),
          style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
          color = MaterialTheme.colorScheme.onSurface
        )
      }
      // The indicator is aligned to the Box's top end and drawn over the full-width column, so a
      // long name or price can run under it.
      if (showIndicator) {
        // Clipped to a circle before the border and fill are applied, so the fill stays inside the
        // round outline.
        Box(
          modifier = Modifier
            .align(Alignment.TopEnd)
            .size(24.dp)
            .clip(CircleShape)
            .border(
              width = 1.dp,
              color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
              shape = CircleShape
            )
            .background(
              if (selected) MaterialTheme.colorScheme.primary
              else MaterialTheme.colorScheme.surface
            ),
          contentAlignment = Alignment.Center
        ) {
          // Unselected cards show an empty ring. Only the selected card draws the check icon.
          if (selected) {
            Icon(
              Icons.Default.Check,
              contentDescription = "Selected",
              modifier = Modifier.size(16.dp),
              tint = MaterialTheme.colorScheme.onPrimary
            )
          }
        }
      }
    }
  }
}
