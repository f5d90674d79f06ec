/*
 * Builds the general settings screen from two Hilt view models and sends each user action back to
 * them. The toggle and language flows are collected as Compose state, so a new value recomposes
 * the screen. The sync state is read as a plain property and mapped to a description text, a
 * colour and either a spinner or a sync button. A LaunchedEffect keyed on that state passes each
 * value to resetSyncStateAfterDelay, which clears only finished results. Rows share one layout
 * helper, and printer setup is reached through the caller's callback.
 */
package com.melnotro.screens.settings

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.R
import com.melnotro.components.LanguageSelector
import com.melnotro.components.StyledScreen
import com.melnotro.viewModels.LanguageViewModel
import kotlinx.coroutines.delay
import unnamed.AppTheme
import unnamed.SpacingTokens
import unnamed.SyncState
import unnamed.SyncStateError
import unnamed.SyncStateIdle
import unnamed.SyncStateLoading
import unnamed.SyncStateSuccess

/**
 * Settings of the shop's device: the two sale toggles, customer sync, language and a link to the
 * printer setup.
 */
@Composable
fun GeneralSettingsScreen(
    onNavigateToPrinters: () -> Unit,
    viewModel: GeneralSettingsViewModel = hiltViewModel(),
    languageViewModel: LanguageViewModel = hiltViewModel(),
) {
    // The destination passes no back action, so the bar's back arrow acts as the system back.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // collectAsState subscribes while the screen is in composition and starts from the StateFlow's
    // current value, so the switch below reflects the view model without holding its own state.
    val captureCustomerMobile by viewModel.enableMobileCapture.collectAsState()
    val showInvoiceAfterSale by viewModel.showInvoiceAfterSale.collectAsState()
    val currentLanguage by languageViewModel.currentLanguage.collectAsState()
    // The when below and the LaunchedEffect key both use this same value, so the shown text and
    // the reset timer always refer to one state.
    val syncState = viewModel.syncState

    // Keyed on syncState, so each finished result gets its own three-second timer.
    LaunchedEffect(syncState) {
        // If syncState changes before three seconds pass, LaunchedEffect cancels this run, so the
        // delay never finishes and the older result is not reset. For example, Success followed
        // two seconds later by Loading cancels the pending reset.
        resetSyncStateAfterDelay(syncState, viewModel)
    }

    // StyledScreen supplies padding values that the Column applies before its own large padding,
    // so the content clears the bar.
    StyledScreen(
        onBackClick = { backDispatcher?.onBackPressed() },
        title = stringResource(R.string.generalSettings),
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(SpacingTokens.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SettingRow(
                    title = stringResource(R.string.captureCustomerMobile),
                    description = stringResource(R.string.captureCustomerMobileDescription)
                ) {
                    // The switch shows only the collected value. A tap passes the new Boolean to
                    // the view model, and the switch flips once the flow emits that value.
                    Switch(checked = captureCustomerMobile, onCheckedChange = viewModel::setMobileCaptureEnabled)
                }
                Spacer(Modifier.height(SpacingTokens.extraLarge))
                SettingRow(
                    title = stringResource(R.string.showInvoiceAfterSale),
                    description = stringResource(R.string.showInvoiceAfterSaleDescription)
                ) {
                    // This works like the mobile-capture switch: the checked value comes from the
                    // flow and changes go to the view model.
                    Switch(checked = showInvoiceAfterSale, onCheckedChange = viewModel::setShowInvoiceAfterSaleEnabled)
                }
                Spacer(Modifier.height(SpacingTokens.extraLarge))
                // Idle and loading use the body colour, success the accent colour, failure the
                // error colour.
                val (syncText, syncColor) = when (syncState) {
                    is SyncStateIdle -> stringResource(R.string.fetchCustomersFromCloud) to AppTheme.bodyColor
                    is SyncStateLoading -> stringResource(R.string.syncing) to AppTheme.bodyColor
                    is SyncStateSuccess -> stringResource(R.string.syncedNewCustomers, syncState.customersAdded) to AppTheme.accentColor
                    is SyncStateError -> stringResource(R.string.syncFailed) to AppTheme.error
                }
                // descriptionColor overrides SettingRow's default body colour, so only this row's
                // description changes colour with the sync result.
                SettingRow(
                    title = stringResource(R.string.syncCustomers),
                    description = syncText,
                    descriptionColor = syncColor
                ) {
                    // While syncing, a spinner replaces the button, so no second sync can start.
                    if (syncState is SyncStateLoading) {
                        // The fixed 24 dp size with a 2 dp stroke fills the end slot that the
                        // button uses otherwise.
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                    } else {
                        // The screen only starts the sync. Progress and the result come back
                        // through syncState.
                        TextButton(onClick = viewModel::syncCustomersFromOtherDevices) {
                            SyncCustomersIconLambda.instance.invoke()
                        }
                    }
                }
                Spacer(Modifier.height(SpacingTokens.extraLarge))
                Text(
                    text = stringResource(R.string.chooseLanguage),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Medium,
                    color = AppTheme.titleColor
                )
                Spacer(Modifier.height(SpacingTokens.small))
                // The selector marks currentLanguage. Choosing a language calls changeLanguage,
                // and the new choice returns through the currentLanguage flow.
                LanguageSelector(
                    selected = currentLanguage,
                    onLanguageSelected = languageViewModel::changeLanguage
                )
                Spacer(Modifier.height(SpacingTokens.extraLarge))
                // clickable comes before padding in the modifier chain, so the vertical padding is
                // part of the touch area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onNavigateToPrinters)
                        .padding(vertical = SpacingTokens.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the title take the remaining width, which keeps the arrow at
                    // the row's end.
                    Text(
                        text = stringResource(R.string.printerSetupTitle),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Medium,
                        color = AppTheme.titleColor
                    )
                    // contentDescription is null, so accessibility services read only the row's
                    // title text.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = AppTheme.iconTint
                    )
                }
            }
        }
    )
}

/**
 * One settings row: title and description on the start side, [action] at the end.
 */
@Composable
private fun SettingRow(
    title: String,
    description: String,
    descriptionColor: Color = AppTheme.bodyColor,
    action: @Composable () -> Unit
) {
    // CenterVertically lines up the action with the middle of the two-line text block, even when
    // the description wraps.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the texts the width left by the action, which stays at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Medium,
                color = AppTheme.titleColor
            )
            // A fixed 4 dp gap separates the title from the description, independent of the
            // spacing tokens.
            Spacer(Modifier.height(4.dp))
            Text(
                text = description,
                style = MaterialTheme.typography.bodySmall,
                color = descriptionColor
            )
        }
        // This gap stays between the text and the action, so long descriptions wrap before
        // reaching the control.
        Spacer(Modifier.width(SpacingTokens.large))
        // The action is emitted last in the Row, so it sits at the end side after the weighted
        // text column.
        action()
    }
}

// Clears a finished sync result after three seconds.
internal suspend fun resetSyncStateAfterDelay(
    syncState: SyncState,
    viewModel: GeneralSettingsViewModel,
) {
    // Only finished results are cleared; Idle and Loading return at once.
    if (syncState is SyncStateSuccess || syncState is SyncStateError) {
        // delay suspends for 3,000 ms and can be cancelled, which lets the LaunchedEffect drop
        // this reset when the key changes.
        delay(3_000)
        // This runs only if the delay finished. Whatever state it sets becomes the
        // LaunchedEffect's new key, and an Idle or Loading key returns at once.
        viewModel.resetSyncState()
    }
}
