/*
 * Keeps a users screen's state in step with a shared user store and passes repository failures on
 * as one-off error events. The init collector turns each list the store publishes into a loaded
 * state. Add and delete raise a busy flag and call the repository. On success the store's new list
 * ends the busy state; on failure they emit the exception and clear the flag themselves.
 */
package com.melnotro.screens.users

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.DbtRepository
import unnamed.LoadedUsersState
import unnamed.LoadingUsersState
import unnamed.UsersUiState

@HiltViewModel
class UsersViewModel @Inject constructor(private val dbtRepo: DbtRepository,
                                         private val usersStore: UsersStore) : ViewModel() {
    private val _uiState = MutableStateFlow<UsersUiState>(LoadingUsersState)
    val uiState: StateFlow<UsersUiState> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an error emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents: SharedFlow<Exception> = _errorEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            // Each list replaces the users and clears both busy flags, which is how a refresh
            // after an add or delete ends its busy state.
            usersStore.usersFlow.collect { users ->
                _uiState.update { state ->
                    when (state) {
                        is LoadedUsersState -> state.copy(users = users,
                                                          isLoading = false,
                                                          isSaving = false)
                        is LoadingUsersState -> LoadedUsersState(users = users)
                    }
                }
            }
        }
    }

    /**
     * The busy flag is only set once the state is loaded; during the first load this step is
     * skipped.
     */
    fun addUser(aadhaarNumber: Long, userName: String, fingerPrintResult: String) = viewModelScope.launch {
        (_uiState.value as? LoadedUsersState)?.let { state ->
            _uiState.value = state.copy(isLoading = true)
        }

        when (val result = dbtRepo.addUser(aAdhaarNumber = aadhaarNumber,
                                           userName = userName,
                                           fingerPrintResult = fingerPrintResult)) {
            is Response.Success -> {
                usersStore.loadUsers()
                // Skips the reset below, so isLoading stays true until the store's flow delivers
                // the reloaded list.
                return@launch
            }
            is Response.Failure -> {
                _errorEvents.emit(result.e)
            }
        }

        // Final UI loading state reset
        (_uiState.value as? LoadedUsersState)?.let { state ->
            _uiState.value = state.copy(isLoading = false)
        }
    }

    fun deleteUser(aadhaarUserId: String) = viewModelScope.launch {
        val currentLoadedState = _uiState.value as? LoadedUsersState
        if (currentLoadedState != null) {
            _uiState.value = currentLoadedState.copy(isSaving = true)
        }

        when (val result = dbtRepo.deleteUser(aadhaarUserId = aadhaarUserId)) {
            is Response.Success -> {
                // Drops every user with a matching id, so a list of three with one match becomes
                // two.
                val updatedList = usersStore.users.filter { user ->
                    user.aadharUserId != aadhaarUserId
                }
                usersStore.users = updatedList
                // The in-memory list and the flow are set one after the other so they hold the
                // same list, and this emission is what clears isSaving.
                usersStore.mutableUsersFlow.value = updatedList
                usersStore.saveToDataStore()
                return@launch
            }
            is Response.Failure -> {
                _errorEvents.emit(result.e)
            }
        }

        // Final UI saving state reset
        (_uiState.value as? LoadedUsersState)?.let { state ->
            _uiState.value = state.copy(isSaving = false)
        }
    }
}
