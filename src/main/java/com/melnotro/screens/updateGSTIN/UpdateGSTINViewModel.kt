/*
 * Runs a two-step GSTIN change. generateOTP asks the repository for an OTP and moves the state
 * from RequestOtpState through LoadingState to OtpPendingState. verifyOTP then sends the stored
 * refNo and mobileNo with the OTP and ends in CompletedState or an error. Screen state lives in
 * one StateFlow, while failures go out separately as one-off exceptions on a SharedFlow. verifyOTP
 * only works after a successful generateOTP, because it reads refNo and mobileNo from the pending
 * state.
 */
package com.melnotro.screens.updateGSTIN

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.models.Response
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.DbtRepository
import unnamed.GstinUpdateState
import unnamed.GstinUpdateState.CompletedState
import unnamed.GstinUpdateState.LoadingState
import unnamed.GstinUpdateState.OtpPendingState
import unnamed.GstinUpdateState.RequestOtpState

@HiltViewModel
class UpdateGSTINViewModel @Inject constructor(
    private val dbtRepository: DbtRepository
) : ViewModel() {

    /**
     * Starts on the OTP request step.
     */
    private val _uiState = MutableStateFlow<GstinUpdateState>(RequestOtpState)
    val uiState: StateFlow<GstinUpdateState> = _uiState.asStateFlow()

    /**
     * With no replay and no extra buffer, emit waits until current collectors take the exception,
     * and one emitted while nothing collects reaches no one.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents: SharedFlow<Exception> = _errorEvents.asSharedFlow()

    /**
     * Returns to the request step from any state and discards the pending refNo and mobileNo, so
     * verifyOTP does nothing until a new OTP is generated.
     */
    fun cancelOTP() {
        _uiState.value = RequestOtpState
    }

    /**
     * The returned Job lets callers wait for or cancel the request.
     */
    fun generateOTP(oldGstin: String, newGstin: String): Job {
        return viewModelScope.launch {
            _uiState.value = LoadingState
            when (val response = dbtRepository.generateGSTINOTP(oldGstin, newGstin)) {
                is Response.Success -> {
                    val data = response.data
                    // A missing refNo or mobileNo becomes an empty string rather than null, and
                    // the pending step starts with isLoading false.
                    _uiState.value = OtpPendingState(data.refNo ?: "", data.mobileNo ?: "", false)
                }
                is Response.Failure -> {
                    _errorEvents.emit(response.e)
                    // The error is emitted before the reset, and the state returns to the request
                    // step.
                    _uiState.value = RequestOtpState
                }
            }
        }
    }

    fun verifyOTP(oldGstin: String, newGstin: String, otp: String): Job {
        return viewModelScope.launch {
            val currentState = _uiState.value

            // Without a pending OTP there is no refNo to send, so the call is ignored; after
            // cancelOTP, for example, it returns without touching state.
            if (currentState !is OtpPendingState) return@launch

            // copy keeps refNo and mobileNo and only turns on the loading flag.
            _uiState.value = currentState.copy(isLoading = true)

            when (val response = dbtRepository.verifyGSTINOTP(
                oldGstin,
                newGstin,
                currentState.refNo,
                currentState.mobileNo,
                otp
            )) {
                is Response.Success -> {
                    // "0" and "102" both complete the update; any other code is reported as an error
                    when (response.data.statusCode) {
                        "0" -> _uiState.value = CompletedState(null)
                        "102" -> _uiState.value = CompletedState(response.data.description)
                        else -> {
                            _errorEvents.emit(Exception(response.data.description))
                            // A rejected code restores the same pending state with loading off, so
                            // the user can retry with the same refNo.
                            _uiState.value = currentState.copy(isLoading = false)
                        }
                    }
                }
                is Response.Failure -> {
                    _errorEvents.emit(response.e)
                    // Unlike a rejected status code, a Failure drops the pending OTP, so a new one
                    // has to be generated.
                    _uiState.value = RequestOtpState
                }
            }
        }
    }
}
