/*
 * Sends a message to the repository's debug log, labelled "fingerprintError", from a coroutine
 * launched in viewModelScope so the caller does not wait.
 */
package com.calnelin.app.fingerprint

import kotlinx.coroutines.launch
import unnamed.FirestoreRepository
import unnamed.ViewModel
import unnamed.viewModelScope

class FingerprintCaptureViewModel(
    private val firestoreRepository: FirestoreRepository
) : ViewModel() {

    fun saveDebugLog(message: String) {
        viewModelScope.launch {
            firestoreRepository.saveDebugLog(null, "fingerprintError", message)
        }
    }
}
