/*
 * Runs a two-step PIN reset: send a one-time code to a mobile number, then verify the code against
 * the reference number that came back. One state flow moves from phone entry through loading to
 * OTP entry, and ends idle on success. Any failure is emitted on a separate event flow, and the
 * state falls back to phone entry. verifyOTP only works after a successful sendOTP, because it
 * reads the reference number from the current state.
 */
package com.melnotro.screens.changePIN

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.models.Response
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.ChangePINState
import unnamed.ChangePINState.IdleChangePINState
import unnamed.ChangePINState.LoadingState
import unnamed.ChangePINState.OtpEntryState
import unnamed.ChangePINState.PhoneEntryState

@HiltViewModel
class ChangePINViewModel @Inject constructor(private val authRepository: AuthRepository) : ViewModel() {

    private val _uiState: MutableStateFlow<ChangePINState> = MutableStateFlow(PhoneEntryState)
    val uiState: StateFlow<ChangePINState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until collectors take the error, and an error
     * emitted while nothing collects is lost.
     */
    private val _errorEvents: MutableSharedFlow<Throwable> = MutableSharedFlow()
    val errorEvents: SharedFlow<Throwable> = _errorEvents.asSharedFlow()

    fun signOut() = viewModelScope.launch {
        authRepository.signOut()
    }

    fun sendOTP(mobile: Long) = viewModelScope.launch {
        _uiState.value = LoadingState
        val response = authRepository.forgotPINGenOTP(mobile)
        when (response) {
            is Response.Success -> {
                _uiState.value = OtpEntryState(refNo = response.data.refNo!!, false)
                // Returning here skips the fallback to phone entry below, which only failures
                // reach.
                return@launch
            }
            is Response.Failure -> _errorEvents.emit(response.e)
        }
        _uiState.value = PhoneEntryState
    }

    fun verifyOTP(retailerId: Long, otp: String) = viewModelScope.launch {
        // Does nothing unless the state holds a reference number, for example after cancelOTP has
        // reset it.
        val uiState = _uiState.value as? OtpEntryState ?: return@launch
        // Keeps the same reference number but sets the flag to true while the request runs.
        _uiState.value = OtpEntryState(refNo = uiState.refNo, true)
        val response = authRepository.forgotPINVerifyOTP(retailerId, uiState.refNo, otp)
        when (response) {
            is Response.Success -> {
                _uiState.value = IdleChangePINState
                return@launch
            }
            is Response.Failure -> _errorEvents.emit(response.e)
        }
        _uiState.value = PhoneEntryState
    }

    fun cancelOTP() {
        _uiState.value = PhoneEntryState
    }
}
