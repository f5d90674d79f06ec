/*
 * Resolves a scanned code against bookings: when a code arrives, it waits for the bookings state
 * to stop loading, clears the code, then either records a load failure and releases the busy flag
 * or passes the loaded state to onBookingScanned.
 */
package com.calnelin.app.screens.qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.calnelin.app.screens.bookings.BookingsViewModel
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

@Composable
internal fun BookingScanLookup(
    busyFlag: LoadGuard,
    codeState: MutableState<String?>,
    loadingState: MutableState<BookingsUiState?>,
    errorState: MutableState<ScanError?>,
    bookingsViewModel: BookingsViewModel,
    onDone: () -> Unit
) {
    // Keyed on the code, so each new scan starts a lookup; resetting it to null relaunches once
    // and exits at the null check.
    LaunchedEffect(codeState.value) {
        val raw = codeState.value
        if (raw == null) return@LaunchedEffect
        // Wait up to 10 seconds for the bookings state to leave the loading state
        val finalUi = withTimeoutOrNull(10_000L) {
            // snapshotFlow emits the current value first, so an already-finished state returns at
            // once; a null state also passes the check.
            snapshotFlow { loadingState.value }.first { it !is BookingsLoading }
        }
        // Clearing the code lets a later scan of the same text change the key and trigger again.
        codeState.value = null
        when {
            // Covers the timeout and a null bookings state alike, both reported as LoadFailed.
            finalUi == null -> {
                errorState.value = ScanError.LoadFailed
                busyFlag.busy.set(false)
            }
            finalUi is BookingsError -> {
                errorState.value = ScanError.LoadFailed
                busyFlag.busy.set(false)
            }
            finalUi is BookingsLoaded -> {
                // The busy flag stays set here and is handed on with the scanned code.
                onBookingScanned(bookingsViewModel, onDone, busyFlag, errorState, raw, finalUi)
            }
            else -> Unit
        }
    }
}
