/*
 * Drives the sign-in screen. signIn sets uiState to LoadingState and calls the repository. On
 * success it runs a one-time buyer cache sync and leaves uiState at LoadingState. On failure it
 * logs an analytics event, emits the exception on errorEvents and returns uiState to IdleState.
 * validateRetailerId checks a typed ID on its own and, when the server accepts it, saves it to
 * AppPreferences, which is where lastRetailerId reads from.
 */
package com.calnelin.app.screens.signIn

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.melnotro.R
import com.calnelin.app.cache.BuyerRecentStore
import com.calnelin.app.core.AppPreferences
import com.calnelin.app.core.ServerException
import com.calnelin.app.models.Response
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.FirestoreRepository
import unnamed.IdleState
import unnamed.Invalid
import unnamed.LoadingState
import unnamed.Logger
import unnamed.RetailerValidationResult
import unnamed.ServerFailure
import unnamed.SignInRepository
import unnamed.Valid

class SignInViewModel(
    private val context: Context,
    private val repo: SignInRepository,
    private val buyerRecentStore: BuyerRecentStore,
    private val firestoreRepository: FirestoreRepository,
    private val appPreferences: AppPreferences,
) : ViewModel() {
    private val _uiState = MutableStateFlow<UiState<SignInPageFields>>(IdleState)
    val uiState: StateFlow<UiState<SignInPageFields>> = _uiState.asStateFlow()
    
    /**
     * With no replay or buffer, emit suspends until every current collector has taken the error,
     * and an error emitted while nothing collects is dropped.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents: SharedFlow<Exception> = _errorEvents.asSharedFlow()
    
    fun signIn(retailerId: Long, pin: Int) = viewModelScope.launch {
        _uiState.value = LoadingState
        val response = repo.fetchFirebaseTokenAndSignIn(retailerId, pin)
        when (response) {
            is Response.Success -> performInitialBuyerSync(retailerId)
            is Response.Failure -> {
                val message = response.e.message!!
                // The failure's exception must carry a message, and at most its first 40
                // characters go to analytics, so a 55-character message is cut to 40.
                val errorCode = message.take(40)
                Firebase.analytics.logEvent(
                    "shop_sign_in_failed",
                    Bundle().apply {
                        putLong("retailer_id", retailerId)
                        putString("error_code", errorCode)
                    },
                )
                _errorEvents.emit(response.e)
                _uiState.value = IdleState
            }
        }
    }

    // Caches the retailer's buyers locally once; failures are only logged.
    private suspend fun performInitialBuyerSync(retailerId: Long) {
        try {
            if (!buyerRecentStore.hasCompletedInitialSync()) {
                val buyers = firestoreRepository.fetchAllBuyers(retailerId)
                if (buyers.isNotEmpty()) buyerRecentStore.syncFromFirestore(buyers)
                // The flag is set even when no buyers came back, so that retailer is not fetched
                // again; if the fetch throws, this line is skipped and the next sign-in tries
                // again.
                buyerRecentStore.setInitialSyncCompleted()
            }
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    /**
     * Holds an empty string until preferences emit, and upstream collection stops 2 ms after the
     * last subscriber leaves.
     */
    val lastRetailerId: StateFlow<String> = appPreferences.getLastRetailerId()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2), "")

    suspend fun validateRetailerId(retailerId: String): RetailerValidationResult {
        // A non-numeric ID such as "12a" fails here without any repository call.
        val retailerIdAsLong = retailerId.toLongOrNull()
            ?: return Invalid(context.getString(R.string.error_invalid_retailer_id))
        return when (val response = repo.validateRetailerId(retailerIdAsLong)) {
            is Response.Failure -> {
                // Server errors become ServerFailure with no text, while other failures show the
                // exception's own message, which must not be null.
                if (response.e is ServerException) ServerFailure
                else Invalid(response.e.message!!)
            }

            is Response.Success -> {
                // The string is stored as typed, so "0042" is saved as "0042" even though 42 was
                // sent to the repository.
                appPreferences.setLastRetailerId(retailerId)
                Valid(null)
            }
        }
    }
}
