/*
 * Backs a device registration screen: it checks an owner's Aadhaar and an optional referring
 * retailer through the DBT repository, then submits the registration and reports progress through
 * uiState and failures through errorEvents. Saved form values are read from preferences once at
 * construction and written back by saveFormValues. The Aadhaar check also sets isEkyc, which holds
 * the result of the most recent check. Analytics events record successful validation, completion
 * and failure.
 */
package com.calnelin.app.screens.deviceRegistration

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.core.AppPreferences
import com.calnelin.app.core.ShopStore
import com.calnelin.app.models.Response
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AuthRepository
import unnamed.DbtRepository
import unnamed.UiState
import unnamed.ValidationResult

class DeviceRegistrationViewModel(
    private val authRepository  : AuthRepository,
    private val dbtRepo         : DbtRepository,
    private val appPreferences  : AppPreferences,
    private val shopStore       : ShopStore
) : ViewModel() {

    private val _uiState = MutableStateFlow<UiState>(UiState.Idle)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit waits until current collectors take each exception, and one
     * emitted while nothing collects is lost.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents: SharedFlow<Exception> = _errorEvents.asSharedFlow()

    // Saved form values, loaded from preferences
    private val _savedAadhaar = MutableStateFlow("")
    val savedAadhaar: StateFlow<String> = _savedAadhaar.asStateFlow()

    private val _savedReferredBy = MutableStateFlow("")
    val savedReferredBy: StateFlow<String> = _savedReferredBy.asStateFlow()

    init {
        loadSavedValues()
    }

    private fun loadSavedValues(): Job =
        viewModelScope.launch {
            _savedAadhaar.value    = appPreferences.getDeviceRegAadhaar()
            _savedReferredBy.value = appPreferences.getDeviceRegReferredBy()
        }

    // Validates Aadhaar and records its eKYC status
    suspend fun validateAadhaarAsync(aadhaar: String): ValidationResult {
        // Cleared first so a failed check never leaves the eKYC flag from an earlier Aadhaar; it
        // stays null on failure.
        _isEkyc.value = null
        // toLong throws NumberFormatException for input that is not digits, and the exception goes
        // to the caller rather than becoming Invalid.
        return when (val result = dbtRepo.validateOwnerAadhaar(aadhaar.toLong())) {
            is Response.Success -> {
                _isEkyc.value = result.data.isEkyc
                Analytics.logEvent(Analytics.instance, "aadhaar_validated")
                ValidationResult.Valid(null)
            }
            is Response.Failure -> ValidationResult.Invalid(
                result.e.localizedMessage ?: "Validation failed"
            )
        }
    }

    suspend fun validateReferralAsync(retailerId: String): ValidationResult {
        // Non-numeric input is rejected before any lookup, so "12a" returns Invalid without a
        // repository call.
        val id = retailerId.toLongOrNull() ?: return ValidationResult.Invalid("Invalid retailer ID")

        // Self-referral check — compare against own retailer ID
        val shop = shopStore.requireCurrentShop()
        val ownId = shop.retailerId
        // Self-referral is refused locally, before the retailer lookup.
        if (id == ownId) return ValidationResult.Invalid("You cannot refer yourself")

        return when (val result = dbtRepo.checkRetailer(id)) {
            is Response.Success -> ValidationResult.Valid(result.data)
            is Response.Failure -> ValidationResult.Invalid("Retailer not found")
        }
    }

    fun registerDevice(flagAllowAuthentication: Boolean, mobile: Long, aadhaar: String, referredBy: Long? = null): Job =
        viewModelScope.launch {
            // On success uiState stays Loading, so only the failure branch returns it to Idle.
            _uiState.value = UiState.Loading

            val hasReferral = referredBy != null
            when (val result = dbtRepo.registerDevice(flagAllowAuthentication, mobile, aadhaar, referredBy)) {
                is Response.Success -> {
                    val bundle = Bundle()
                    bundle.putBoolean("has_referral", hasReferral)
                    Analytics.analytics().logEvent("device_reg_completed", bundle)
                    // State is not reset here on success
                }
                is Response.Failure -> {
                    val bundle = Bundle()
                    // Messages are cut to their first 40 characters, so a 55-character message is
                    // logged as 40.
                    bundle.putString("error_code", (result.e.message ?: "Unknown error").take(40))
                    bundle.putString("step", "fingerprint")
                    Analytics.analytics().logEvent("device_reg_failed", bundle)
                    // The error is emitted before uiState returns to Idle, so collectors see the
                    // exception first.
                    _errorEvents.emit(result.e)
                    _uiState.value = UiState.Idle
                }
            }
        }

    /**
     * These values are what loadSavedValues reads back when a later instance is created.
     */
    fun saveFormValues(aadhaar: String, referredBy: String): Job =
        viewModelScope.launch {
            appPreferences.saveDeviceRegForm(aadhaar, referredBy)
        }

    fun signOut(): Job =
        viewModelScope.launch { authRepository.signOut() }

    /**
     * Null means no Aadhaar check has succeeded since the last reset.
     */
    private val _isEkyc = MutableStateFlow<Boolean?>(null)
    val isEkyc: StateFlow<Boolean?> = _isEkyc.asStateFlow()
}
