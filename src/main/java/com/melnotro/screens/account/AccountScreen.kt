/*
 * Renders the account page as one scrolling column inside the shared styled screen scaffold. From
 * top to bottom it shows a header with the shop's name, retailer id, address, license number and
 * GSTIN, then an update card, a list of navigation rows, an admin section that opens when tapped,
 * the support group and a logout button. All displayed data comes from the shop returned by the
 * global view model. Each row only invokes a callback supplied by the caller, and logout goes
 * through the account view model. The only local state is the admin open or closed flag and the
 * arrow angle animated from it.
 */
package com.melnotro.screens.account

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.R
import com.melnotro.components.GroupedSupport
import com.melnotro.components.StyledButton
import com.melnotro.components.StyledScreen
import com.melnotro.update.components.OptionalUpdateCard
import com.melnotro.viewModels.GlobalViewModel
import unnamed.MenuItem
import unnamed.SpacingTokens

/**
 * Both view models default to hiltViewModel(), so a caller normally passes only the ten navigation
 * callbacks, which are handed to the scaffold or to the menu rows.
 */
@Composable
fun AccountScreen(
    accountModel: AccountViewModel = hiltViewModel(),
    globalModel: GlobalViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onDdAcknowledgement: () -> Unit,
    onStockReport: () -> Unit,
    onRecentInvoices: () -> Unit,
    onAddDeleteUsers: () -> Unit,
    onSubscription: () -> Unit,
    onUpdatePin: () -> Unit,
    onUpdateGstin: () -> Unit,
    onPrinterSetup: () -> Unit,
    onGeneralSettings: () -> Unit,
) {
    // When getShop() yields null the function returns at once and emits nothing, not even the
    // scaffold or its back button.
    val shop = globalModel.getShop() ?: return
    // The scroll position is remembered across recompositions. Because it is created after the
    // early return, it exists only while a shop is present.
    val scrollState = rememberScrollState()
    val title = stringResource(R.string.account)

    // The scaffold's padding is applied before verticalScroll, so the scrolling viewport is inset.
    // The 50.dp bottom padding comes after the scroll, so it adds empty space at the end of the
    // scrolled content instead of shrinking the viewport.
    StyledScreen(
        onBackClick = onBack,
        title = title,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
                    .padding(bottom = 50.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header lines are stacked with 5.dp between them and centred, both as blocks
                // and as text.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = shop.cleanedAgencyName,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight(600)),
                        textAlign = TextAlign.Center
                    )
                    // The retailer id is shown in parentheses ahead of the address, for example
                    // "(123) Main Road".
                    Text(
                        text = "(${shop.retailerId}) ${shop.cleanedFullAddress}",
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                    // This line requires shop.other to be non-null, and the !! throws otherwise.
                    // After it, the GSTIN line below reads shop.other with no further check.
                    Text(
                        text = "${stringResource(R.string.licenseNumber)}: ${shop.other!!.licenseNumber}",
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = "${stringResource(R.string.gstin)}: ${shop.other.gstin}",
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                    // The short 100.dp divider is centred by the column's horizontal alignment and
                    // closes off the header.
                    HorizontalDivider(modifier = Modifier.width(100.dp))
                }

                // Space before update card
                Spacer(modifier = Modifier.height(SpacingTokens.screenPadding))

                // Optional Update Card
                OptionalUpdateCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SpacingTokens.screenPadding, vertical = 0.dp)
                )

                // Navigation items definition
                val menuItems = buildList {
                    // The order of the add calls is the order shown on screen. The first five rows
                    // are always present.
                    add(MenuItem(
                        title = stringResource(R.string.ddAcknowledgement),
                        onClick = onDdAcknowledgement
                    ))
                    add(MenuItem(
                        title = stringResource(R.string.stockReport),
                        onClick = onStockReport
                    ))
                    add(MenuItem(
                        title = stringResource(R.string.recentInvoices),
                        onClick = onRecentInvoices
                    ))
                    add(MenuItem(
                        title = stringResource(R.string.printerSetupTitle),
                        onClick = onPrinterSetup
                    ))
                    add(MenuItem(
                        title = stringResource(R.string.generalSettings),
                        onClick = onGeneralSettings
                    ))
                    // The subscription row is appended last, and only when the shop has a
                    // subscription. With a null subscription the list holds five rows.
                    if (shop.subscription != null) {
                        add(MenuItem(
                            title = stringResource(R.string.subscription),
                            onClick = onSubscription
                        ))
                    }
                }

                // Admin-only items, shown when userTypeStr is "1"
                val adminItems = if (shop.dbtAuth?.userTypeStr == "1") {
                    // The result is three admin rows when userTypeStr equals the exact string "1".
                    // A null dbtAuth, a null userTypeStr or any other value yields an empty list,
                    // and that hides the whole admin block, header included.
                    listOf(
                        MenuItem(
                            title = stringResource(R.string.updatePinTitle),
                            onClick = onUpdatePin
                        ),
                        MenuItem(
                            title = stringResource(R.string.updateGSTIN),
                            onClick = onUpdateGstin
                        ),
                        MenuItem(
                            title = stringResource(R.string.addDeleteUsers),
                            onClick = onAddDeleteUsers
                        )
                    )
                } else emptyList()

                // Expandable admin section
                val expandedState = remember { mutableStateOf(false) }
                // The remembered flag starts false, so the admin section is closed each time this
                // screen enters composition. The arrow angle follows the flag, from 0 when closed
                // to 180 when open, over 300 ms. If the flag flips mid-animation, the arrow turns
                // back from its current angle.
                val rotationState by animateFloatAsState(
                    targetValue = if (expandedState.value) 180f else 0f,
                    animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
                )

                // All rows sit in this full-width, start-aligned column so that their dividers
                // span the screen edge to edge.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Main navigation items
                    menuItems.forEach { item ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { item.onClick() }
                        ) {
                            // The padding sits on the Text inside the clickable Box, so the padded
                            // area is part of the tap target and the whole row width responds.
                            Text(
                                text = item.title,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 10.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        // A divider follows every row, the last one included, which separates the
                        // list from the admin header.
                        HorizontalDivider()
                    }

                    // Admin section (expandable)
                    if (adminItems.isNotEmpty()) {
                        // Admin header
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { expandedState.value = !expandedState.value }
                        ) {
                            // SpaceBetween pushes the label to the start and the arrow to the end
                            // of the header row.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Text(
                                    text = stringResource(R.string.admin),
                                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                                )
                                // The same arrow icon is used in both states and is only rotated.
                                // Its accessibility description switches between "Collapse" and
                                // "Expand" with the flag.
                                Icon(
                                    imageVector = Icons.Default.KeyboardArrowDown,
                                    contentDescription = if (expandedState.value) "Collapse" else "Expand",
                                    modifier = Modifier
                                        .size(20.dp)
                                        .rotate(rotationState),
                                    tint = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        }
                        // This divider stays under the header whether the section is open or
                        // closed.
                        HorizontalDivider()

                        // Admin items (when expanded)
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize(
                                    animationSpec = tween(
                                        durationMillis = 300,
                                        easing = LinearOutSlowInEasing
                                    )
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The rows are composed only while the section is open. The wrapping
                            // column stays in composition either way, so animateContentSize can
                            // animate its height between zero and the rows' full height. This
                            // takes the same 300 ms as the arrow, which is why the condition sits
                            // inside the column and not around it.
                            if (expandedState.value) {
                                adminItems.forEach { item ->
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable { item.onClick() }
                                            .background(
                                                MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
                                            )
                                    ) {
                                        // The two paddings add up to a 32.dp start inset against
                                        // 16.dp at the end, which indents admin rows under their
                                        // header. The 12.dp vertical padding also makes these rows
                                        // taller than the 10.dp main rows.
                                        Text(
                                            text = item.title,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                                .padding(start = 16.dp),
                                            textAlign = TextAlign.Start,
                                            style = MaterialTheme.typography.bodyMedium
                                        )
                                    }
                                    // Each admin row gets its own divider, so the open section
                                    // ends with one before the support group.
                                    HorizontalDivider()
                                }
                            }
                        }
                    }
                }

                // The section spacing separates the navigation list from the support group below.
                Spacer(modifier = Modifier.height(SpacingTokens.sectionSpacing))

                // Support and logout
                GroupedSupport(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SpacingTokens.screenPadding, vertical = 0.dp)
                )

                // Logout button
                Spacer(modifier = Modifier.height(SpacingTokens.buttonSpacing))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The button has a fixed 140.dp width and is centred by the surrounding Box.
                    // Tapping it only calls accountModel.logout(), and this screen starts no
                    // navigation of its own afterwards.
                    StyledButton(
                        text = stringResource(R.string.logout),
                        onClick = { accountModel.logout() },
                        modifier = Modifier.width(140.dp)
                    )
                }
                // This trailing spacer and the 50.dp bottom padding together leave room under the
                // button at the end of the scroll.
                Spacer(modifier = Modifier.height(SpacingTokens.buttonSpacing))
            }
        }
    )
}
