package com.calnelin.app.screens.settings

import kotlinx.coroutines.delay
import unnamed.SyncState

// Clears a finished sync result after three seconds.
internal suspend fun resetSyncStateAfterDelay(
    syncState: SyncState,
    viewModel: GeneralSettingsViewModel,
) {
    // Only finished results are cleared; Idle and Syncing return at once.
    if (syncState is SyncState.CountSuccess || syncState is SyncState.SyncFailure) {
        delay(3_000)
        viewModel.resetSyncState()
    }
}
