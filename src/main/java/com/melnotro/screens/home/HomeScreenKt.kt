/*
 * Renders the home screen: a fixed top bar with menu, shop name and location buttons, a Scaffold
 * whose body shows a printer status card above the current stock table, and a floating sell
 * button. HomeScreen reads printer state from the HomeScreenViewModel's printer manager and config
 * and shop from GlobalViewModel. It also works out the whole days left on the shop's subscription.
 * GroupedActionButtons uses that count to decide whether to split the button into sell and renew
 * halves, and AnimatedSubscribeText shows it in the renew half, alternating every two seconds with
 * a subscribe label. CurrentStockTable reports back through onEmptyChanged, and while that flag is
 * true the floating button is hidden.
 */
package com.melnotro.screens.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.R
import com.melnotro.components.AutoSizeText
import com.melnotro.components.LocationModal
import com.melnotro.models.Subscription
import com.melnotro.screens.home.components.currentStockTable.CurrentStockTable
import com.melnotro.util.PrinterStatus
import com.melnotro.viewModels.GlobalViewModel
import kotlinx.coroutines.delay
import unnamed.PrinterInfo
import unnamed.Analytics
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Builds the whole screen and forwards each user action to the matching navigation callback; both
 * view models default to Hilt-provided instances.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
  onSellClick: () -> Unit,
  onStockClick: () -> Unit,
  onMenuClick: () -> Unit,
  onRenewClick: () -> Unit,
  onLocationClick: () -> Unit,
  model: HomeScreenViewModel = hiltViewModel(),
  globalViewModel: GlobalViewModel = hiltViewModel()
) {
  // Sent to analytics once when the screen enters composition.
  val screenName = "Home"
  // Pinned behaviour keeps the bar fixed; only its nestedScrollConnection is used, on the Scaffold
  // below.
  val behavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
  // Both printer values are collected as Compose state, so any change from the printer manager
  // recomposes the status card.
  val printerStatus by model.printerManager.status.collectAsState()
  val printerInfo by model.printerManager.connectedPrinter.collectAsState()
  // If config or shop is null the composable emits nothing on this pass, and the remembered flags
  // below are only created once both exist.
  val config = globalViewModel.getConfig() ?: return
  val shop = globalViewModel.getShop() ?: return
  var showLocationModal by remember { mutableStateOf(false) }
  // Set from the stock table's onEmptyChanged callback; while true the floating action button is
  // not composed.
  var showExpired by remember { mutableStateOf(false) }

  // Keyed on Unit, so the screen is logged once per entry into composition, not on every
  // recomposition.
  LaunchedEffect(Unit) { Analytics.logScreen(screenName) }

  if (showLocationModal)
    // Coordinates may be null when the shop has no authorisation data; the trailing lambda only
    // clears the flag, which dismisses the modal.
    LocationModal(shop.dbtAuth?.latitude, shop.dbtAuth?.longitude) {
      showLocationModal = false
    }

  // The top bar and the Scaffold are siblings, so the bar is drawn on top by its zIndex and the
  // Scaffold is pushed down by explicit padding.
  Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
    // Total bar height is 48dp plus the status bar inset added by statusBarsPadding.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .zIndex(10f)
        .background(MaterialTheme.colorScheme.primary)
        .statusBarsPadding()
        .height(48.dp),
      contentAlignment = Alignment.TopStart
    ) {
      IconButton(onClick = onMenuClick, modifier = Modifier.align(Alignment.CenterStart)) {
        Icon(Icons.Filled.Menu, "Menu", tint = MaterialTheme.colorScheme.secondary)
      }
      // The 48dp side padding keeps the centred name clear of the icon buttons at each end.
      AutoSizeText(
        text = shop.cleanedAgencyName,
        modifier = Modifier
          .align(Alignment.Center)
          .padding(horizontal = 48.dp),
        color = MaterialTheme.colorScheme.secondary,
        maxLines = 1,
        minFontSize = 12f,
        maxFontSize = 18f,
      )
      // A shop with a registered location sees its location in the modal; otherwise the tap
      // navigates to registration, and the icon turns red to signal this.
      IconButton(
        onClick = {
          if (shop.hasLocationRegistered) showLocationModal = true else onLocationClick()
        },
        modifier = Modifier.align(Alignment.CenterEnd)
      ) {
        Icon(
          Icons.Filled.LocationOn,
          "Location",
          tint = if (shop.hasLocationRegistered)
            MaterialTheme.colorScheme.secondary
          else
            Color.Red,
        )
      }
    }
    // The top padding repeats the bar height, 48dp plus the status bar inset, so content starts
    // right under the bar; only navigation bar insets are left for the Scaffold.
    Scaffold(
      modifier = Modifier
        .padding(top = 48.dp + WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
        .nestedScroll(behavior.nestedScrollConnection),
      contentWindowInsets = WindowInsets.navigationBars,
      floatingActionButton = {
        val subscription: Subscription? = shop.subscription
        // Whole days until the subscription ends, -1 when there is no end date
        val daysLeftToExpire = remember(subscription) {
          // Keyed on subscription, so the count is not refreshed as time passes while the same
          // subscription object stays in place.
          val endDate: Date? = subscription?.endDate
          if (endDate != null)
            // toDays truncates toward zero: an end 3.5 days ahead gives 3, and an end less than a
            // day away in either direction gives 0.
            TimeUnit.MILLISECONDS.toDays(endDate.time - System.currentTimeMillis()).toInt()
          else
            -1
        }
        val showSubscribe =
          daysLeftToExpire >= 0 && daysLeftToExpire <= config.enableSubscriptionButtonDaysPrior
        if (!showExpired)
          GroupedActionButtons(
            modifier = Modifier
              .fillMaxWidth()
              .padding(start = 32.dp)
              .height(56.dp),
            onPrimaryClick = onSellClick,
            onSecondaryClick = onRenewClick,
            enabled = showSubscribe,
            daysLeft = daysLeftToExpire,
            text = stringResource(R.string.sell),
          )
      },
    ) { innerPadding ->
      Box(modifier = Modifier.padding(innerPadding).fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The 70dp bottom padding leaves room for the 56dp-high floating button so it does not
        // cover the last table rows.
        Column(
          modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 5.dp)
            .padding(top = 1.dp, bottom = 70.dp),
          verticalArrangement = Arrangement.spacedBy(10.dp),
          horizontalAlignment = Alignment.Start
        ) {
          // Printer Status Card
          PrinterStatusCard(printerStatus, printerInfo)
          // A row click goes to selling, the empty-state action goes to stock, and emptiness
          // changes are stored in showExpired.
          CurrentStockTable(
            shop = shop,
            onClick = onSellClick,
            onEmptyAction = onStockClick,
            onEmptyChanged = {
              showExpired = it
            },
          )
        }
      }
    }
  }
}

/**
 * Shows a one-line summary of the printer connection, with an icon or spinner coloured by status,
 * a label and the printer name when one is known.
 */
@Composable
private fun PrinterStatusCard(
  status: PrinterStatus,
  printerInfo: PrinterInfo?,
) {
  // The card is hidden only when the status is DISCONNECTED and no printer is known; any other
  // status, or a known printer, shows it.
  if (status != PrinterStatus.DISCONNECTED || printerInfo != null)
    Card(
      modifier = Modifier.fillMaxWidth(),
      shape = MaterialTheme.shapes.small,
      colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface
      ),
      elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
      Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // A spinner marks the in-progress states; every other state gets a static printer icon.
        // Each state uses the same colour for its indicator and its label.
        if (status == PrinterStatus.CONNECTING || status == PrinterStatus.PRINTING)
          CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = when {
              status == PrinterStatus.CONNECTING -> Color(0xFFFFC107)
              else -> Color(0xFF2196F3)
            },
            strokeWidth = 2.dp
          )
        else
          Icon(
            Icons.Filled.Print,
            "Printer Status",
            modifier = Modifier.size(18.dp),
            tint = when {
              status == PrinterStatus.CONNECTED -> Color(0xFF4CAF50)
              status == PrinterStatus.ERROR -> Color(0xFFF44336)
              else -> Color.Gray
            },
          )
        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          Text(
            text = when {
              status == PrinterStatus.CONNECTING -> "Connecting..."
              // CONNECTED reads differently depending on whether printer details are available.
              status == PrinterStatus.CONNECTED -> if (printerInfo != null) "Printer Connected" else "Printer Ready"
              status == PrinterStatus.PRINTING -> "Printing..."
              status == PrinterStatus.ERROR -> "Printer Error"
              else -> "No Printer"
            },
            color = when {
              status == PrinterStatus.CONNECTED -> Color(0xFF4CAF50)
              status == PrinterStatus.CONNECTING -> Color(0xFFFFC107)
              status == PrinterStatus.PRINTING -> Color(0xFF2196F3)
              status == PrinterStatus.ERROR -> Color(0xFFF44336)
              else -> MaterialTheme.colorScheme.onSurfaceVariant
            },
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
          )
          // A DISCONNECTED status with a known printer falls to the else branch, so the card reads
          // No Printer above that printer's name.
          if (printerInfo != null)
            Text(
              text = printerInfo.name,
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.bodySmall
            )
        }
      }
    }
}

/**
 * In split mode two equal-weight halves sit 2dp apart, with only their outer corners rounded so
 * the pair reads as one pill; otherwise a single pill is shown. Both modes send the main tap to
 * onPrimaryClick, and only split mode offers onSecondaryClick.
 */
@Composable
private fun GroupedActionButtons(
  modifier: Modifier = Modifier,
  onPrimaryClick: () -> Unit,
  onSecondaryClick: () -> Unit,
  enabled: Boolean,
  daysLeft: Int,
  text: String,
) {
  // Matches the 56dp height the caller sets, so half of it, 28dp, gives fully round ends.
  val radius = 56.dp
  val half = radius / 2
  // The caller sets enabled when 0 <= daysLeft <= config.enableSubscriptionButtonDaysPrior. With a
  // limit of 7, 3 days splits the button, while 10 days or -1 (no end date) keeps the single pill.
  if (enabled) {
    Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.spacedBy(2.dp), // Space between the two buttons
      verticalAlignment = Alignment.Top
    ) {
      // Primary button (left half)
      Box(
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight()
          .clip(
            RoundedCornerShape(
              topStart = half,
              topEnd = 0.dp,
              bottomEnd = 0.dp,
              bottomStart = half
            )
          )
          .background(MaterialTheme.colorScheme.primary)
          .clickable { onPrimaryClick() },
        contentAlignment = Alignment.Center
      ) {
        AutoSizeText(
          modifier = Modifier.padding(horizontal = 8.dp),
          color = MaterialTheme.colorScheme.secondary,
          fontWeight = FontWeight.Bold,
          maxLines = 1,
          text = text
        )
      }

      // Secondary button (right half)
      Box(
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight()
          .clip(
            RoundedCornerShape(
              topStart = 0.dp,
              topEnd = half,
              bottomEnd = half,
              bottomStart = 0.dp,
            )
          )
          .background(MaterialTheme.colorScheme.tertiary)
          .clickable { onSecondaryClick() },
        contentAlignment = Alignment.Center
      ) {
        // The renew half shows rotating subscription text instead of a fixed label.
        AnimatedSubscribeText(
          daysLeft = daysLeft,
          modifier = Modifier.padding(horizontal = 8.dp),
        )
      }
    }
  } else Box(
    modifier = modifier
      .clip(RoundedCornerShape(half))
      .background(MaterialTheme.colorScheme.primary)
      .clickable { onPrimaryClick() },
    contentAlignment = Alignment.Center
  ) {
    // The single pill gets wider text padding than the halves because it has the full width.
    AutoSizeText(
      modifier = Modifier.padding(horizontal = 16.dp),
      color = MaterialTheme.colorScheme.secondary,
      fontWeight = FontWeight.Bold,
      maxLines = 1,
      text = text
    )
  }
}

/**
 * Cross-fades between a subscribe label and an expiry label built from daysLeft, switching every
 * two seconds.
 */
@Composable
private fun AnimatedSubscribeText(
  daysLeft: Int,
  modifier: Modifier = Modifier,
) {
  // State to track current index
  val currentIndex = remember { mutableIntStateOf(0) }

  // List of texts to animate between
  val subscribe = stringResource(R.string.subscribe)
  // Exactly 1 uses its own string; every other count, 0 included, is formatted into the plural
  // string.
  val expires =
    if (daysLeft == 1) stringResource(R.string.expiresInOneDay) else stringResource(R.string.expiresInDays, daysLeft)
  val texts = listOf(
    subscribe,
    expires
  )

  // Auto-rotation effect
  LaunchedEffect(Unit) {
    // The loop ends only when the effect is cancelled, which happens as this composable leaves
    // composition. Because it is keyed on Unit, a new daysLeft does not restart the timer.
    while (true) {
      delay(2000)
      // With two texts the index cycles 0, 1, 0: from 1, (1 + 1) % 2 wraps back to 0.
      currentIndex.intValue = (currentIndex.intValue + 1) % texts.size
    }
  }

  // Each index change triggers a fade transition. targetIndex reads from the current texts list,
  // so an updated day count appears on the next recomposition.
  AnimatedContent(
    targetState = currentIndex.intValue,
    modifier = modifier,
    transitionSpec = { fadeIn() togetherWith fadeOut() },
    label = "subscribe_text_animation"
  ) { targetIndex ->
    AutoSizeText(
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colorScheme.onTertiary,
      maxLines = 1,
      textAlign = TextAlign.Center,
      fontWeight = FontWeight.Bold,
      text = texts[targetIndex]
    )
  }
}
