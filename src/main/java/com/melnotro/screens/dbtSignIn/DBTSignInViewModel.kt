/*
 * Backs a sign-in screen with a UI state flow, fed by the users store, and a separate flow of
 * error events. On creation it starts collecting users, which moves any state into Loaded, then
 * fetches the list. A failed fetch becomes Error only when no users are cached. Selecting a user
 * has effect only in Loaded. signInToDBT selects the user first, then clears the price cache on
 * success, or on failure logs the error, emits it and clears the selection.
 */
package com.melnotro.screens.dbtSignIn

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.core.ShopStore
import com.melnotro.core.UsersStore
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
import unnamed.Analytics
import unnamed.AuthRepository
import unnamed.DBTSignInUiState
import unnamed.DbtRepository
import unnamed.FirestoreRepository

@HiltViewModel
class DBTSignInViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    internal val firestoreRepository: FirestoreRepository,
    internal val dbtRepo: DbtRepository,
    private val usersStore: UsersStore,
    private val shopStore: ShopStore
) : ViewModel() {

    private val _uiState = MutableStateFlow<DBTSignInUiState>(DBTSignInUiState.Idle)
    val uiState: StateFlow<DBTSignInUiState> = _uiState.asStateFlow()
    internal val _errorEvents = MutableSharedFlow<Throwable>()
    val errorEvents: SharedFlow<Throwable> = _errorEvents.asSharedFlow()

    init {
        // This collector runs until viewModelScope is cancelled, so every later store update
        // reaches uiState.
        viewModelScope.launch {
            // Each user list is shown: a Loaded state keeps the current selection, Idle and Error
            // become Loaded with none selected.
            usersStore.usersFlow.collect { users ->
                when (val current = _uiState.value) {
                    is DBTSignInUiState.Loaded -> _uiState.value =
                        DBTSignInUiState.Loaded(users, current.selectedDBTUser)
                    else -> _uiState.value = DBTSignInUiState.Loaded(users, null)
                }
            }
        }
        refresh()
    }

    fun refresh() = viewModelScope.launch {
        // Leaving Error first means a retry shows Idle until users arrive or the fetch fails
        // again.
        if (_uiState.value is DBTSignInUiState.Error) {
            _uiState.value = DBTSignInUiState.Idle
        }
        when (val result = usersStore.fetchUsers()) {
            is Response.Success -> Unit
            is Response.Failure -> {
                // A failure with cached users keeps the current state, so an already shown list
                // stays usable.
                if (usersStore.users.isEmpty()) {
                    _uiState.value = DBTSignInUiState.Error(result.e)
                }
            }
        }
    }

    fun setSelectedDBTUser(userId: Long) {
        // Outside Loaded the elvis return leaves the state unchanged.
        _uiState.value =
            (_uiState.value as? DBTSignInUiState.Loaded)?.let {
                DBTSignInUiState.Loaded(it.users, userId)
            } ?: return
    }

    fun resetSelectedDBTUser() {
        _uiState.value =
            (_uiState.value as? DBTSignInUiState.Loaded)?.let {
                DBTSignInUiState.Loaded(it.users, null)
            } ?: return
    }

    fun signInToDBT(userId: Long, userType: String, fingerPrint: String) = viewModelScope.launch {
        // The user is marked selected while the request runs and is reset only on failure.
        setSelectedDBTUser(userId)
        when (val result = dbtRepo.signInToDBT(userId, userType, fingerPrint)) {
            is Response.Success -> {
                Analytics.track("dbt_auth_success")
                firestoreRepository.clearPriceCache()
            }
            is Response.Failure -> {
                val bundle = Bundle()
                // The message is cut to its first 40 characters, and a null message logs the
                // fallback text.
                bundle.putString("error_code", (result.e.message ?: "Sign-in failed").take(40))
                Analytics.client.logEvent("dbt_auth_failed", bundle)
                // With no replay or buffer, this emit suspends until current collectors receive
                // it, and the error is dropped if none are collecting.
                _errorEvents.emit(result.e)
                resetSelectedDBTUser()
            }
        }
    }

    fun signOut() = viewModelScope.launch { authRepository.signOut() }
}
