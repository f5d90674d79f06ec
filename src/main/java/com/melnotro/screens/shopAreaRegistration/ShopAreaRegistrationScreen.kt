/*
 * Builds the shop location registration screen on top of a Hilt-provided
 * ShopAreaRegistrationViewModel. The view model supplies the live location, the loading flags and
 * uiState; the screen itself owns only the permission state and the dialog flag. Permission is
 * requested on entry, and live updates start once it is granted. The register button then opens a
 * dialog, and confirming it calls updateShopLocation with the coordinates the dialog shows.
 * Success and error events are handled by two separate effect composables, and live updates stop
 * when the content leaves composition.
 */
package com.melnotro.screens.shopAreaRegistration

import android.Manifest
import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.melnotro.R
import com.melnotro.components.StyledButton
import com.melnotro.components.StyledScreen
import unnamed.ShopAreaLoadingState
import unnamed.ShopAreaUiState

/**
 * Registers the shop's location: follows the live location once permission is granted and, after
 * the user confirms the coordinates, sends them. [onRegistered] runs after a successful
 * registration.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ShopAreaRegistrationScreen(
    onRegistered: () -> Unit,
    viewModel: ShopAreaRegistrationViewModel = hiltViewModel()
) {
    // Handed down so the view model's startLiveLocationUpdates receives a Context when the grant
    // arrives.
    val context = LocalContext.current
    // Only fine location is requested. The state object recomposes readers when its status
    // changes, which drives the effects and the card below.
    val permissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    // Remembered once and starts closed; only the register button opens it.
    var showDialog by remember { mutableStateOf(false) }
    // The destination passes no back action, so the bar's back arrow acts as the system back.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    SuccessSnackbarEffect(viewModel, onRegistered)
    // Shows a toast for each error the view model emits, for as long as this screen is composed.
    ErrorEventCollector(viewModel)

    // The dialog shows only while it is open and a live location exists; it confirms the
    // coordinates it shows.
    val liveLocation = viewModel.liveLocation
    // If the location turns null while the dialog is open, the dialog disappears but showDialog
    // stays true. It therefore comes back as soon as a new fix arrives.
    if (showDialog && liveLocation != null) {
        // Destructured on each composition, so the text and the confirm action always use the same
        // pair, e.g. whichever fix was current when the dialog last recomposed.
        val (latitude, longitude) = liveLocation
        // Tapping outside the dialog, pressing back or pressing cancel only closes it; nothing is
        // sent.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDialog = false
                    viewModel.updateShopLocation(latitude, longitude)
                }) {
                    Text(stringResource(R.string.confirmLocation))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.confirmLocation)) },
            text = { Text(stringResource(R.string.shopAreaCoordinates, latitude.toString(), longitude.toString())) }
        )
    }

    // The back arrow does nothing if no dispatcher owner is present in composition.
    StyledScreen(
        onBackClick = { backDispatcher?.onBackPressed() },
        title = stringResource(R.string.shop_area_registration),
        content = { paddingValues ->
            RegistrationContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                uiState = viewModel.uiState,
                location = liveLocation,
                isFetchingLocation = viewModel.isLocationLoading,
                context = context,
                permissionState = permissionState,
                onRegisterClick = { showDialog = true },
                onLocationRetrieved = viewModel::startLiveLocationUpdates,
                onLeave = viewModel::stopLiveLocationUpdates
            )
        }
    )
}

/**
 * Stateless apart from its effects: every value comes from the parent, and location updates start
 * and stop only through the two callbacks.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun RegistrationContent(
    modifier: Modifier,
    uiState: ShopAreaUiState,
    location: Pair<Double, Double>?,
    isFetchingLocation: Boolean,
    context: Context,
    permissionState: PermissionState,
    onRegisterClick: () -> Unit,
    onLocationRetrieved: (Context) -> Unit,
    onLeave: () -> Unit
) {
    // Any ShopAreaLoadingState swaps the register button for the progress block, so the user
    // cannot tap register again while a request runs.
    val isLoading = uiState is ShopAreaLoadingState
    val isGranted = permissionState.status.isGranted

    // Keyed on the grant status, so live updates start as soon as permission is granted.
    LaunchedEffect(isGranted) {
        // For example, granting permission from the system prompt flips isGranted from false to
        // true. The effect restarts and calls onLocationRetrieved once. A change back to false
        // starts nothing.
        if (isGranted) onLocationRetrieved(context)
    }
    // Asked once when the screen opens.
    LaunchedEffect(Unit) {
        // Status is read when the effect launches; if permission is already granted, no prompt
        // appears.
        if (!permissionState.status.isGranted) permissionState.launchPermissionRequest()
    }
    // Live updates stop when the screen leaves.
    DisposableEffect(Unit) {
        // Runs when this content leaves composition, such as when the screen is popped, so
        // location updates do not outlive the screen.
        onDispose { onLeave() }
    }

    // 24 is both the spacing between sections and the bottom padding of the loading block or the
    // button.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))
        Icon(
            imageVector = Icons.Filled.LocationOn,
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.CenterHorizontally),
            tint = MaterialTheme.colorScheme.primary
        )
        // The card shows one of three states, chosen in LocationCardContent.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
            )
        ) {
            LocationCardContent(isFetchingLocation, location, permissionState)
        }
        Text(
            text = stringResource(R.string.govt_location_mandate),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
            )
        ) {
            NoticeCardContent()
        }
        // Fills the remaining height, which pushes the loading block or the button to the bottom.
        Spacer(Modifier.weight(1f))
        // The spinner and its label replace the button in the same bottom slot, with the same 24
        // dp bottom padding.
        if (isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
                Text(
                    text = stringResource(R.string.registering_location),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            // Enabled only once a location is available.
            StyledButton(
                modifier = Modifier.padding(bottom = 24.dp),
                text = stringResource(R.string.register_location),
                enabled = location != null,
                onClick = onRegisterClick
            )
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun LocationCardContent(
    isFetchingLocation: Boolean,
    location: Pair<Double, Double>?,
    permissionState: PermissionState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        when {
            // Permission is checked first, so stored coordinates are not shown while permission is
            // missing; next comes a known location, then the waiting state.
            !permissionState.status.isGranted -> {
                Text(
                    text = stringResource(R.string.shopAreaPermissionNeeded),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Launches the system permission request again from inside the card, for users who
                // dismissed the first prompt.
                TextButton(onClick = { permissionState.launchPermissionRequest() }) {
                    Text(stringResource(R.string.qr_grant_permission))
                }
            }
            // Coordinates are formatted with toString, so they show full Double precision rather
            // than a fixed number of decimals.
            location != null -> Text(
                text = stringResource(R.string.shopAreaCoordinates, location.first.toString(), location.second.toString()),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium
            )
            // Without a fix the card says the location is being looked up.
            else -> Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The spinner shows only while the view model reports a fetch in progress;
                // otherwise the waiting text stands alone.
                if (isFetchingLocation) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                Text(
                    text = stringResource(R.string.shopAreaFetchingLocation),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Takes no parameters; its text comes only from string resources.
 */
@Composable
private fun NoticeCardContent() {
    // Top alignment keeps the icon level with the title when the notice text wraps onto several
    // lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = stringResource(R.string.importantNotice),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold
            )
            // bodySmall keeps the longer notice text below the title in visual weight.
            Text(
                text = stringResource(R.string.shopAreaNotice),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
