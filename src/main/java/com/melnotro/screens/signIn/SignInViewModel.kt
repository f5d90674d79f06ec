/*
 * Runs retailer sign-in through the auth repository, publishing progress through uiState and each
 * failure through errorEvents. A failure is logged to analytics with a shortened message and
 * uiState returns to Idle. A success runs a one-time buyer cache fill from Firestore and then
 * returns early, so uiState stays at Loading.
 */
package com.melnotro.screens.signIn

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.cache.BuyerRecentStore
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
import unnamed.AnalyticsProvider
import unnamed.AuthRepository
import unnamed.FirestoreRepository
import unnamed.SignInUiState
import unnamed.log

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val repo: AuthRepository,
    private val buyerRecentStore: BuyerRecentStore,
    private val firestoreRepository: FirestoreRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow<SignInUiState>(SignInUiState.Idle)
    val uiState: StateFlow<SignInUiState> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so emit waits for active collectors, and an error emitted while
     * nothing collects is dropped.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents: SharedFlow<Exception> = _errorEvents.asSharedFlow()

    fun signIn(retailerId: Long, pin: Int): Job = viewModelScope.launch {
        _uiState.value = SignInUiState.Loading
        when (val response = repo.fetchFirebaseTokenAndSignIn(retailerId, pin)) {
            is Response.Success -> {
                performInitialBuyerSync(retailerId)
                return@launch
            }

            is Response.Failure -> {
                // Keeps at most the first 40 characters, so a 60-character message is sent cut to
                // 40; a null message becomes the fallback text.
                val errorCode = (response.e.message ?: "Sign in failed")
                    .take(40)
                val eventParams = Bundle().apply {
                    putLong("retailer_id", retailerId)
                    putString("error_code", errorCode)
                }
                AnalyticsProvider.instance().logEvent(
                    "shop_sign_in_failed",
                    eventParams
                )
                _errorEvents.emit(response.e)
            }
        }
        _uiState.value = SignInUiState.Idle
    }

    // Fills the local buyer cache from Firestore until the first sync has completed
    private suspend fun performInitialBuyerSync(retailerId: Long) {
        try {
            // After the flag is set once, later sign-ins skip the Firestore fetch entirely.
            if (buyerRecentStore.hasCompletedInitialSync()) return

            val buyers = firestoreRepository.fetchAllBuyers(retailerId)
            // An empty buyer list writes nothing but still marks the sync complete below.
            if (buyers.isNotEmpty()) {
                buyerRecentStore.syncFromFirestore(buyers)
            }

            buyerRecentStore.setInitialSyncCompleted()
        } catch (error: Exception) {
            // Any exception is only logged; the completion flag stays unset, so the next
            // successful sign-in tries the sync again, and this sign-in still counts as a success.
            error.log()
        }
    }
}
