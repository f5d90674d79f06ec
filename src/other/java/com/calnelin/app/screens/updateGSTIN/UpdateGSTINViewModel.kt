/*
 * Drives GSTIN update by OTP, exposing progress as uiState and failures as separate errorEvents. A
 * successful generateOTP moves the state from Idle through Loading to OtpSent, which holds the
 * refNo and mobileNo that verifyOTP must send back. verifyOTP then ends in Success or returns to
 * Idle. The form draft is kept in preferences: it is loaded at init, written by saveForm, and
 * cleared only after a successful verification. OTP calls run under their own job so that
 * cancelOTP can stop them alone.
 */
package com.calnelin.app.screens.updateGSTIN

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.core.AppPreferences
import com.calnelin.app.models.Response
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class UpdateGSTINViewModel(
    private val dbtRepository: DbtRepository,
    private val appPreferences: AppPreferences
): ViewModel() {

    /**
     * This job is a child of the viewModelScope job, so OTP work also ends when the view model is
     * cleared. Being a supervisor, one failing child does not cancel the others.
     */
    private val otpJobs = SupervisorJob(viewModelScope.coroutineContext[Job])

    private val _uiState = MutableStateFlow<UpdateGstinUiState>(UpdateGstinUiState.Idle)
    val uiState: StateFlow<UpdateGstinUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, emit waits for the current collectors, and an error emitted
     * while nothing collects is lost.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents = _errorEvents.asSharedFlow()

    private val _savedNewGstin = MutableStateFlow<String>("")
    val savedNewGstin: StateFlow<String> = _savedNewGstin.asStateFlow()

    private val _savedConfirmGstin = MutableStateFlow<String>("")
    val savedConfirmGstin: StateFlow<String> = _savedConfirmGstin.asStateFlow()

    init {
        // Both drafts keep their initial values until this load finishes.
        viewModelScope.launch {
            _savedNewGstin.value = appPreferences.getUpdateGstinNew()
            _savedConfirmGstin.value = appPreferences.getUpdateGstinConfirm()
        }
    }

    /**
     * Only cancels the OTP process; no new work is started.
     */
    fun cancelOTP(){
        // cancelChildren leaves otpJobs active, so later generate and verify calls can still
        // launch. Resetting to Idle also makes the verifyOTP guard reject a stale OTP.
        otpJobs.cancelChildren()
        _uiState.value = UpdateGstinUiState.Idle
    }

    /**
     * Returns the launched Job. On Failure the error is emitted before the state returns to Idle,
     * so collectors see the error first.
     */
    fun generateOTP(gstin: String) = viewModelScope.launch(otpJobs) {
        _uiState.value = UpdateGstinUiState.Loading
        when( val response = dbtRepository.generateGSTINOTP(gstin) ){
            is Response.Failure -> {
                _errorEvents.emit(response.e)
                _uiState.value = UpdateGstinUiState.Idle
            }
            is Response.Success -> {
                _uiState.value = UpdateGstinUiState.OtpSent(
                    refNo = response.data.refNo,
                    mobileNo = response.data.mobileNo,
                    loading = false
                )
            }
        }
    }

    fun saveForm(
        newGstin: String,
        confirmGstin: String
    ){
        // This runs outside otpJobs, so cancelOTP does not stop a save.
        viewModelScope.launch {
            appPreferences.saveUpdateGstinForm(newGstin, confirmGstin)
        }
    }

    fun verifyOTP(
        gstin: String,
        otp: String
    ) = viewModelScope.launch(otpJobs) {
        /***
         * DEFENSIVE CODE TO CHECK THAT THIS FUNCTION CANNOT RUN IF WE ARE NOT READY TO VERIFY OTP
         */
        val otpState = (_uiState.value as? UpdateGstinUiState.OtpSent) ?: return@launch

        // copy keeps refNo and mobileNo and sets only the loading flag.
        _uiState.value = otpState.copy(loading = true)

        when( val response = dbtRepository.verifyGSTINOTP( gstin=gstin, refNo = otpState.refNo, mobNo = otpState.mobileNo, otp = otp) ){
            is Response.Failure -> {
                _errorEvents.emit(response.e)
                _uiState.value = UpdateGstinUiState.Idle
            }
            is Response.Success -> {
                // The draft is cleared only here, so a failed attempt keeps what the user typed.
                appPreferences.clearUpdateGstinForm()
                _uiState.value = UpdateGstinUiState.Success()
            }
        }
    }
}
