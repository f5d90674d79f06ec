/*
 * Runs the change-mobile flow through ChangeMobileState: Idle, then Sending while the repository
 * sends the OTP, then OtpSent holding the reference and mobile numbers the server returned, then
 * Verified. The screen calls sendOTP, verifyOTP and cancelOTP, reads uiState and collects
 * errorEvents. Any repository failure emits its exception and returns the state to Idle.
 */
package com.calnelin.app.screens.changeMobile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.models.Response
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ChangeMobileState
import unnamed.DbtRepository

class ChangeMobileViewModel(private val dbtRepository: DbtRepository) : ViewModel() {

    private val _uiState = MutableStateFlow<ChangeMobileState>(ChangeMobileState.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * There is no replay buffer, so an error emitted while nothing is collecting is dropped.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents = _errorEvents.asSharedFlow()

    fun cancelOTP() {
        _uiState.value = ChangeMobileState.Idle
    }

    fun sendOTP(aadhaarNo: String, mobileNo: String, captcha: String) = viewModelScope.launch {
        _uiState.value = ChangeMobileState.Sending
        when (val result = dbtRepository.changeMobileSendOTP(aadhaarNo, mobileNo, captcha)) {
            is Response.Success -> {
                val response = result.data
                _uiState.value = ChangeMobileState.OtpSent(
                    refNo = response.refNo,
                    mobileNo = response.mobileNo,
                    isProcessing = false
                )
            }
            is Response.Failure -> {
                _errorEvents.emit(result.e)
                _uiState.value = ChangeMobileState.Idle
            }
        }
    }

    fun verifyOTP(otp: String) = viewModelScope.launch {
        val state = _uiState.value
        // verifyOTP does nothing unless an OTP was sent, because refNo and mobileNo come from the
        // OtpSent state.
        if (state is ChangeMobileState.OtpSent) {
            // Keeps refNo and mobileNo while marking verification as in progress.
            _uiState.value = state.copy(isProcessing = true)
            when (val result = dbtRepository.changeMobileVerifyOTP(state.refNo, state.mobileNo, otp)) {
                is Response.Success -> {
                    _uiState.value = ChangeMobileState.Verified()
                }
                is Response.Failure -> {
                    _errorEvents.emit(result.e)
                    _uiState.value = ChangeMobileState.Idle
                }
            }
        }
    }
}
