/*
 * Drives PIN change through the repository's forgot-PIN OTP exchange. sendOTP moves Idle to
 * Loading to OtpSent with a reference number; verifyOTP needs that OtpSent state, flags it as
 * verifying, then ends in Verified or back at Idle. Any failure is emitted once on errorEvents and
 * resets to Idle, dropping the reference number so a fresh OTP must be requested.
 */
package com.calnelin.app.screens.changePIN

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.models.Response
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.ChangePINUiState

class ChangePINViewModel(
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow<ChangePINUiState>(ChangePINUiState.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an error emitted while nothing collects is dropped, and emit
     * suspends until active collectors receive it.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents = _errorEvents.asSharedFlow()

    fun sendOTP(mobileNumber: Long) = viewModelScope.launch {
        _uiState.value = ChangePINUiState.Loading
        when (val response = authRepository.forgotPINGenOTP(mobileNumber)) {
            is Response.Success -> {
                _uiState.value = ChangePINUiState.OtpSent(response.data.refNo, false)
            }

            is Response.Failure -> {
                _errorEvents.emit(response.e)
                _uiState.value = ChangePINUiState.Idle
            }
        }
    }

    fun verifyOTP(mobileNumber: Long, otp: String) = viewModelScope.launch {
        // Only OtpSent holds the reference number, so from any other state verification is skipped
        // without any error.
        val otpSent = _uiState.value as? ChangePINUiState.OtpSent ?: return@launch
        // Keep the reference number while marking the OTP as being verified
        _uiState.value = ChangePINUiState.OtpSent(otpSent.refNo, true)
        when (val response =
            authRepository.forgotPINVerifyOTP(mobileNumber, otpSent.refNo, otp)) {
            is Response.Success -> {
                _uiState.value = ChangePINUiState.Verified(response.data)
            }

            is Response.Failure -> {
                _errorEvents.emit(response.e)
                _uiState.value = ChangePINUiState.Idle
            }
        }
    }

    fun cancelOTP() {
        _uiState.value = ChangePINUiState.Idle
    }

    fun signOut() = viewModelScope.launch {
        authRepository.signOut()
    }

}
