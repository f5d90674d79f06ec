/*
 * Runs a PIN change: updatePin sets uiState to Loading, then to Success or back to Idle, and sends
 * each failure to errorEvents for one-time handling. The current PIN is not an argument; it is
 * read from the shop record found by the signed-in user's uid.
 */
package com.calnelin.app.screens.updatepin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.models.Response
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.DbtRepository
import unnamed.FirestoreRepository
import unnamed.UpdatePinUiState

class UpdatePinViewModel(
    private val dbtRepository: DbtRepository,
    private val authRepository: AuthRepository,
    private val firestoreRepository: FirestoreRepository,
) : ViewModel() {

    /**
     * Compose observes this state, and only this class can set it.
     */
    var uiState: UpdatePinUiState by mutableStateOf(UpdatePinUiState.Idle)
        private set

    /**
     * With no replay, an exception emitted while nothing collects is lost to later collectors.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents: SharedFlow<Exception> = _errorEvents.asSharedFlow()

    fun updatePin(newPin: String, confirmPin: String) = viewModelScope.launch {
        uiState = UpdatePinUiState.Loading
        try {
            // A missing user (the !! throws) or a non-numeric uid ends in the catch below as an
            // error event.
            val mobile = authRepository.getCurrentUser()!!.uid.toLong()
            val shop = firestoreRepository.getShop(mobile)
            val currentPin = shop.pin.toString()
            val result = dbtRepository.updatePin(
                currentPin = currentPin,
                newPin = newPin,
                confirmPin = confirmPin
            )
            when (result) {
                is Response.Success -> {
                    uiState = UpdatePinUiState.Success
                    // Success is set before sign-out.
                    authRepository.signOut()
                }

                is Response.Failure -> {
                    _errorEvents.emit(result.e)
                    uiState = UpdatePinUiState.Idle
                }
            }
        } catch (e: Exception) {
            _errorEvents.emit(e)
            uiState = UpdatePinUiState.Idle
        }
    }
}
