/*
 * Runs a device-registration form. At construction it restores the saved Aadhaar and referral text
 * from preferences. It then validates Aadhaar and referral input through the DBT repository and
 * submits the registration. Results reach the UI through uiState, the isEkyc flag set by Aadhaar
 * validation, and errorEvents, which carries registration failures. The two validation methods are
 * suspend functions that return a ReferralLookupResult to the caller rather than updating uiState.
 */
package com.melnotro.screens.deviceRegistration

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.melnotro.core.AppPreferences
import com.melnotro.core.ShopStore
import com.melnotro.models.Response
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AadhaarRegistration
import unnamed.Analytics
import unnamed.AuthRepository
import unnamed.DbtRepository
import unnamed.DispatchData
import unnamed.ReferralLookupResult
import unnamed.RegistrationState
import unnamed.ValidationFailure

@HiltViewModel
class DeviceRegistrationViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val dbtRepo: DbtRepository,
    private val appPreferences: AppPreferences,
    private val shopStore : ShopStore
) : ViewModel() {

    private val _uiState = MutableStateFlow<RegistrationState>(RegistrationState.Idle)
    val uiState: StateFlow<RegistrationState> = _uiState.asStateFlow()

    /**
     * Built with no replay and no buffer: while nobody collects, an emitted error is dropped, and
     * while collectors exist, emit suspends until they take it.
     */
    private val _errorEvents = MutableSharedFlow<Throwable>()
    val errorEvents: SharedFlow<Throwable> = _errorEvents.asSharedFlow()

    // Form values restored from preferences during init
    private val _savedAadhaar = MutableStateFlow("")
    val savedAadhaar: StateFlow<String> = _savedAadhaar.asStateFlow()

    private val _savedReferredBy = MutableStateFlow("")
    val savedReferredBy: StateFlow<String> = _savedReferredBy.asStateFlow()

    // Track EKYC status from Aadhaar validation
    private val _isEkyc = MutableStateFlow<Boolean?>(null)
    val isEkyc: StateFlow<Boolean?> = _isEkyc.asStateFlow()

    init {
        // Loading runs in a coroutine, so both saved flows start as empty strings and only later
        // receive the stored values.
        loadSavedValues()
    }

    // Restore the form values saved by saveFormValues()
    private fun loadSavedValues() = viewModelScope.launch {
        _savedAadhaar.value = appPreferences.getDeviceRegAadhaar().orEmpty()
        _savedReferredBy.value = appPreferences.getDeviceRegReferredBy().orEmpty()
    }

    fun registerDevice(
        isEkyc: Boolean,
        aadhaarNumber: Long,
        fingerPrintResult: String,
        referredBy: Long? = null
    ) = viewModelScope.launch {
        _uiState.value = AadhaarRegistration.Submitting
        when (val result = dbtRepo.registerDevice(isEkyc, aadhaarNumber, fingerPrintResult, referredBy)) {
            is Response.Success -> {
                // The submitting state is kept on success; only a failure returns to idle.
                Analytics.client().logEvent("device_reg_completed", Bundle().apply {
                    putBoolean("has_referral", referredBy != null)
                })
            }
            is Response.Failure -> {
                // The error message is cut to 40 characters for the analytics event.
                val code = result.e.message?.take(40) ?: "Unknown error"
                Analytics.client().logEvent("device_reg_failed", Bundle().apply {
                    putString("error_code", code)
                    putString("step", "fingerprint")
                })
                // The error is emitted before the state returns to Idle, so collectors see the
                // failure while the state is still Submitting.
                _errorEvents.emit(result.e)
                _uiState.value = RegistrationState.Idle
            }
        }
    }

    /**
     * The strings are stored as given; loadSavedValues reads them back the next time this view
     * model is created.
     */
    fun saveFormValues(aadhaar: String, referredBy: String) = viewModelScope.launch {
        appPreferences.saveDeviceRegForm(aadhaar, referredBy)
    }

    fun signOut() = viewModelScope.launch {
        authRepository.signOut()
    }

    suspend fun validateAadhaarAsync(value: String): ReferralLookupResult {
        // Cleared first so that neither a pending check nor a failed one shows the EKYC flag of an
        // earlier number; after a failure it stays null.
        _isEkyc.value = null
        // toLong throws on any text that is not a whole number within Long range, so callers must
        // pass only digits.
        val result = dbtRepo.validateOwnerAadhaar(value.toLong())
        return when (result) {
            is Response.Success -> {
                _isEkyc.value = result.data.isEkyc
                Analytics.trackEvent("aadhaar_validated")
                ValidationFailure(null)
            }
            is Response.Failure -> DispatchData(result.e.localizedMessage ?: "Validation failed")
        }
    }

    suspend fun validateReferralAsync(value: String): ReferralLookupResult {
        // Non-numeric or out-of-range text returns early without a repository call.
        val retailerId = value.toLongOrNull() ?: return DispatchData("Invalid retailer ID")
        // An ID equal to the current shop's own retailerId is rejected before any lookup.
        if (retailerId == shopStore.requireCurrentShop().retailerId) return DispatchData("You cannot refer yourself")
        // Any lookup failure becomes the same fixed message, and the underlying error is
        // discarded.
        return when (val result = dbtRepo.checkRetailer(retailerId)) {
            is Response.Success -> ValidationFailure(result.data)
            is Response.Failure -> DispatchData("Retailer not found")
        }
    }
}
