/*
 * Holds the sign-in screen's state as a StateFlow that is loading, loaded or error, plus a shared
 * flow of one-off sign-in errors. Construction starts collecting the active-users cache and then a
 * refresh. Any cache emission replaces the state with a loaded list that has no selection.
 * Selection changes take effect only while users are loaded. Sign-in selects the user first and
 * clears the selection on failure.
 */
package com.calnelin.app.screens.retailUserSignIn

import com.calnelin.app.core.ActiveUsersCache
import com.calnelin.app.core.InvalidRetailerIdOrPin
import com.calnelin.app.core.ShopStore
import com.calnelin.app.models.Response
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class RetailUserSignInViewModel constructor(
    private val authRepository: AuthRepository,
    private val firestoreRepository: FirestoreRepository,
    private val dbtRepo: DbtRepository,
    private val usersStore: ActiveUsersCache,
    private val shopStore: ShopStore
) : ViewModel() {

    private val _uiState = MutableStateFlow<UiState>(UsersLoading)
    val uiState = _uiState.asStateFlow()

    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents = _errorEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            // Every emission, even of an unchanged list, drops the current selection and replaces
            // any error state.
            usersStore.users.collect { users ->
                _uiState.value = UsersLoaded(users, null)
            }
        }

        refresh()
    }

    fun refresh() = viewModelScope.launch {
        // Only an error is swapped for loading, so a loaded list stays on screen during the
        // refresh.
        if (_uiState.value is UsersError) {
            _uiState.value = UsersLoading
        }
        val response = usersStore.refreshCache()

        if (response is Response.Failure) {
            // Only surface the error when there is no cached list to show
            if (usersStore.users.value.isEmpty()) {
                _uiState.value = UsersError(response.e)
            }
        }
    }

    fun resetSelectedRetailUser() {
        val previousState = _uiState.value
        if (previousState is UsersLoaded) {
            _uiState.value = UsersLoaded(previousState.users, null)
        }
    }

    fun setSelectedRetailUser(id: Long) {
        val previousState = _uiState.value
        if (previousState is UsersLoaded) {
            _uiState.value = UsersLoaded(previousState.users, id)
        }
    }

    fun signInToDBT(retailerId: Long, nonDbtUser: Boolean, pin: String) = viewModelScope.launch {
        setSelectedRetailUser(retailerId)
        val response = dbtRepo.signInToDBT(retailerId, nonDbtUser, pin)

        when (response) {
            is Response.Success -> {
                Analytics.logEvent("dbt_auth_success")
                firestoreRepository.clearPriceCache()
            }
            is Response.Failure -> {
                // The message, or the fallback text when it is null, goes through shorten with
                // length 40 before it is logged.
                val errorCode = (response.e.message ?: "Sign-in failed").shorten(length = 40)
                Analytics.logError("dbt_auth_failed", errorCode)

                resetSelectedRetailUser()

                // Invalid credentials go to the auth event bus via tryEmit. Any other failure is
                // emitted on errorEvents for the screen to show.
                when (response.e) {
                    is InvalidRetailerIdOrPin -> AuthEventBus.events.tryEmit(InvalidCredentials)
                    else -> _errorEvents.emit(response.e)
                }
            }
        }
    }

    fun signOut() = viewModelScope.launch {
        authRepository.signOut()
    }

}
