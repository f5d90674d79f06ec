/*
 * Runs a PIN change for the signed-in shop. updatePin looks up the shop by the current user's id
 * and sends its stored pin, the new pin and the fingerprint to the DBT repository.
 * Compose-observable uiState goes Idle, then Loading, then Success or back to Idle. Failures are
 * emitted on errorEvents.
 */
package com.melnotro.screens.updatepin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.models.Response
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.DbtRepository
import unnamed.FirestoreRepository
import unnamed.UpdatePinUiState

@HiltViewModel
class UpdatePinViewModel @Inject constructor(
    private val dbtRepository: DbtRepository,
    private val authRepository: AuthRepository,
    private val firestoreRepository: FirestoreRepository,
) :
    ViewModel() {
    var uiState by mutableStateOf<UpdatePinUiState>(UpdatePinUiState.Idle)
        private set

    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents = _errorEvents.asSharedFlow()

    fun updatePin(newPin: String, fingerPrint: String) =
        viewModelScope.launch {
            // This is set before the suspend calls so the screen can show progress while they run.
            uiState = UpdatePinUiState.Loading

            try {
                // If there is no current user or the uid is not numeric, this throws, and the
                // catch below turns it into an error event.
                val shop =
                    firestoreRepository.getShop(authRepository.currentUser!!.uid.toLong())
                val response = dbtRepository.updatePin(
                    shop.pin.toString(),
                    newPin,
                    fingerPrint
                )

                when (response) {
                    is Response.Success -> {
                        // Stored DBT auth is cleared before Success is set, and sign-out follows.
                        // The early return keeps the state from being reset to Idle.
                        firestoreRepository.clearShopDBTAuth()
                        uiState = UpdatePinUiState.Success
                        authRepository.signOut()
                        return@launch
                    }
                    is Response.Failure -> _errorEvents.emit(response.e)
                }
            } catch (e: Exception) {
                _errorEvents.emit(e)
            }

            // This is reached only after a failure or an exception, so the form becomes usable
            // again.
            uiState = UpdatePinUiState.Idle
        }
}
