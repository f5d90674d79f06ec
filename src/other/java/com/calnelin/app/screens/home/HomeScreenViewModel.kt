/*
 * Exposes the printer and in-app message managers to the home screen, and starts one heartbeat
 * attempt in the view model's scope when the view model is created.
 */
package com.calnelin.app.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.core.InAppMessageManager
import com.calnelin.app.util.PrinterManager
import kotlinx.coroutines.launch
import unnamed.UtilRepository
import unnamed.logError

class HomeScreenViewModel(
    val printerManager: PrinterManager,
    val inAppMessageManager: InAppMessageManager,
    private val utilRepository: UtilRepository
) : ViewModel() {
    
    init {
        // Every Exception from the heartbeat, coroutine cancellation included, is caught and
        // logged here rather than rethrown.
        viewModelScope.launch {
            try {
                utilRepository.sendHeartbeatIfNeeded()
            } catch (e: Exception) {
                logError(e, "Heartbeat failed")
            }
        }
    }
}
