/*
 * Hilt view model that writes fingerprint failure text to the repository's debug log under the
 * fingerprintError tag, inside viewModelScope so unfinished writes are cancelled when the model is
 * cleared.
 */
package com.melnotro.fingerprint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

import unnamed.FirestoreRepository

@HiltViewModel

class FingerprintCaptureViewModel @Inject constructor(
    private val firestoreRepository: FirestoreRepository
) : ViewModel() {

    fun  saveDebugLog(message:String){
        viewModelScope.launch {
            firestoreRepository.saveDebugLog(null, "fingerprintError",  message)
        }
    }
}
