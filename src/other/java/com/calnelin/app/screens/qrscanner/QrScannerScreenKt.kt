/*
 * Shows a full-screen camera QR scanner and treats the decoded text as a booking id, which it
 * looks up in the bookings list held by BookingsViewModel. On a match it hands the id to the view
 * model and calls onDone. QrScannerScreen picks what to show from the camera permission status:
 * the scanner, a rationale message, a settings message, or a one-time permission request.
 * QrScannerView passes each decode through a shared LoadGuard flag, so after one accepted scan
 * later decodes are ignored until resolveScannedBooking or the timeout path clears the flag. A
 * scan that arrives while bookings are still loading is parked in pendingBookingId and resolved by
 * a LaunchedEffect.
 */
package com.calnelin.app.screens.qrscanner

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.melnotro.R
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.calnelin.app.models.Booking
import com.calnelin.app.screens.bookings.BookingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Centered white title, dimmer body, a main action button and a Cancel text button. Both calls
 * below use it, one for the rationale state and one for the blocked state, and both pass onDone as
 * onDismiss.
 */
@Composable
fun PermissionMessage(title: String, body: String, buttonText: String, onClick: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, color = Color.White, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = body,
            color = Color.White.copy(alpha = 0.8f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(24.dp))
        Button(onClick = onClick) { Text(text = buttonText) }
        Spacer(modifier = Modifier.height(8.dp))
        TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel)) }
    }
}

/**
 * Hosts an inflated DecoratedBarcodeView and, while loadGuard's flag reads false, reports a decode
 * by calling onScanned and then onResult with the decoded text. Nothing here clears the flag, so
 * the caller must reset it before another scan is accepted.
 */
@Composable
fun QrScannerView(
    modifier: Modifier,
    loadGuard: LoadGuard,
    onScanned: () -> Unit,
    onResult: (String) -> Unit
) {
    val context = LocalContext.current
    // The decode callback is registered once inside remember, so these holders let it call the
    // latest lambdas from recomposition instead of the ones captured when the view was built.
    val currentOnScanned = rememberUpdatedState(onScanned)
    val currentOnResult = rememberUpdatedState(onResult)

    // The scanner view is created once and kept across recompositions.
    val scannerView = remember {
        // The decode lambda captures loadGuard directly, so it keeps the guard passed on first
        // composition; QrScannerScreen passes one remembered guard, so the two stay the same
        // object.
        val view = LayoutInflater.from(context).inflate(R.layout.view_qr_scanner, null) as DecoratedBarcodeView
        view.decodeContinuous { result ->
            // Only one scan is handled until the guard is released again.
            if (!loadGuard.flag.get()) {
                // The flag is set before the callbacks run, so decodes that arrive while onResult
                // runs, or while the screen waits for bookings, are dropped.
                loadGuard.flag.set(true)
                // The caller uses this to clear an earlier error, so the bottom text switches back
                // to the hint or the loading indicator.
                currentOnScanned.value()
                currentOnResult.value(result.text)
            }
        }
        view
    }

    // Keyed on the remembered view, so the camera resumes when the scanner enters composition and
    // pauses when it leaves, for example when the screen is closed or the permission branch
    // changes.
    DisposableEffect(scannerView) {
        scannerView.resume()
        onDispose { scannerView.pause() }
    }

    // factory hands back the view built above instead of making a new one, so every decode keeps
    // going through the single registered callback.
    AndroidView(
        factory = { scannerView },
        modifier = modifier
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun QrScannerScreen(onDone: () -> Unit, bookingsViewModel: BookingsViewModel) {
    val bookingsState = bookingsViewModel.uiState.collectAsStateWithLifecycle()
    // rememberSaveable keeps a parked id and any error across configuration changes, while the
    // guard below is only remembered and so is built anew after recreation.
    val pendingBookingId = rememberSaveable { mutableStateOf<String?>(null) }
    val scanError = rememberSaveable { mutableStateOf<ScanError?>(null) }
    val bookingLoadGuard = remember { LoadGuard() }

    // This runs when a scan arrived before the bookings were loaded. It waits up to 10 seconds for
    // the bookings to leave the loading state; if they are not loaded then, it reports LoadFailed
    // and allows a new scan.
    LaunchedEffect(pendingBookingId.value) {
        pendingBookingId.value?.let { scannedId ->
            val loaded = withTimeoutOrNull(10_000L) {
                // snapshotFlow re-reads bookingsState on each change and first returns the first
                // non-loading state. The as? cast turns any other non-loading state, and a null
                // from the timeout, into null.
                snapshotFlow { bookingsState.value }.first { it !is BookingsLoading }
            } as? BookingsLoaded
            if (loaded != null) {
                resolveScannedBooking(bookingsViewModel, onDone, bookingLoadGuard, scanError, scannedId, loaded)
            } else {
                scanError.value = ScanError.LoadFailed
                bookingLoadGuard.flag.set(false)
            }
            // Cleared after either outcome, which hides the loading indicator; the key change
            // restarts this effect, which then does nothing because the value is null.
            pendingBookingId.value = null
        }
    }

    val permissionRequested = rememberSaveable { mutableStateOf(false) }
    // The callback runs when the system dialog returns, whether granted or denied, and marks the
    // request as answered.
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA) { permissionRequested.value = true }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        // The branches are checked in order: granted, then rationale, then answered without
        // rationale, and otherwise the first request.
        if (cameraPermission.status.isGranted) {
            QrScannerView(
                modifier = Modifier.fillMaxSize(),
                loadGuard = bookingLoadGuard,
                onScanned = { scanError.value = null },
                onResult = { scannedId ->
                    val loaded = bookingsState.value as? BookingsLoaded
                    if (loaded != null) {
                        resolveScannedBooking(bookingsViewModel, onDone, bookingLoadGuard, scanError, scannedId, loaded)
                    } else {
                        // Resolved once the bookings are available.
                        pendingBookingId.value = scannedId
                    }
                }
            )
            IconButton(
                onClick = onDone,
                modifier = Modifier.align(Alignment.TopStart).statusBarsPadding().padding(4.dp)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
            // The loading indicator takes priority over an error, and the hint shows only when
            // neither is set.
            if (pendingBookingId.value != null) {
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 56.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp)
                    Text(
                        text = stringResource(R.string.loading_bookings),
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else if (scanError.value != null) {
                // The enclosing branch has just checked that the value is non-null.
                val errorRes = when (scanError.value!!) {
                    ScanError.BookingNotFound -> R.string.qr_booking_not_found
                    ScanError.LoadFailed -> R.string.qr_booking_load_failed
                }
                Text(
                    text = stringResource(errorRes),
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 64.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                Text(
                    text = stringResource(R.string.qr_scanner_hint),
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 64.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else if (cameraPermission.status.shouldShowRationale) {
            PermissionMessage(
                title = stringResource(R.string.qr_camera_needed_title),
                body = stringResource(R.string.qr_camera_needed_body),
                buttonText = stringResource(R.string.qr_grant_permission),
                onClick = { cameraPermission.launchPermissionRequest() },
                onDismiss = onDone
            )
        } else if (permissionRequested.value) {
            // Permission was denied without rationale: only the app settings can grant it now.
            val context = LocalContext.current
            PermissionMessage(
                title = stringResource(R.string.qr_camera_blocked_title),
                body = stringResource(R.string.qr_camera_blocked_body),
                buttonText = stringResource(R.string.qr_open_settings),
                onClick = {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                },
                onDismiss = onDone
            )
        } else {
            // Keyed on Unit, so the request launches once while this branch stays in composition
            // and not again on each recomposition.
            LaunchedEffect(Unit) {
                // The flag is set once the user answers, so a denial without rationale falls through
                // to the settings message instead of asking again.
                cameraPermission.launchPermissionRequest()
            }
        }
    }
}

// Opens the scanned booking if it is in the loaded list, otherwise reports it and allows a new scan.
fun resolveScannedBooking(
    bookingsViewModel: BookingsViewModel,
    onDone: () -> Unit,
    loadGuard: LoadGuard,
    scanError: MutableState<ScanError?>,
    scannedId: String,
    loaded: BookingsLoaded
) {
    // Linear search by id equality; if ids repeat, the first one in list order wins.
    val booking: Booking? = loaded.items.firstOrNull { it.id == scannedId }
    if (booking != null) {
        // Only the id is handed over. The guard stays set on this path, so no second scan is
        // accepted before onDone leaves the screen.
        bookingsViewModel.setPendingBooking(booking.id)
        onDone()
        return
    }
    // The error stays visible until the next accepted scan, whose onScanned callback clears it.
    scanError.value = ScanError.BookingNotFound
    loadGuard.flag.set(false)
}
