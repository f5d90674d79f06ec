/*
 * Holds the users screen state, where each cache emission becomes Content and add or delete calls
 * go to the repository and then update the shared cache. An empty cache triggers a refresh at
 * creation. Failures are sent as one-off events instead of being stored in state, and a saving or
 * deleting flag is set while a call runs.
 */
package com.calnelin.app.screens.users

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.core.ActiveUsersCache
import com.calnelin.app.models.Response
import unnamed.DbtRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UsersViewModel(
    private val dbtRepo: DbtRepository,
    private val usersStore: ActiveUsersCache,
) : ViewModel() {

    private val _uiState = MutableStateFlow<UsersUiState>(UsersUiState.Initial)
    val uiState: StateFlow<UsersUiState> = _uiState.asStateFlow()

    /**
     * With the default replay of zero, errors emitted while no collector is active are lost.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents = _errorEvents.asSharedFlow()

    init {
        // Observe store changes and map to UI state
        viewModelScope.launch {
            // Each emission builds a new Content from the list alone, so flags set on the previous
            // state are not carried over.
            usersStore.cacheState.collect { users ->
                _uiState.value = UsersUiState.Content(users = users)
            }
        }
        // If cache is empty, fetch fresh
        viewModelScope.launch {
            // Checked once at creation, so a non-empty cache is shown without a refresh.
            if (usersStore.cacheState.value.isEmpty()) {
                usersStore.refreshCache()
            }
        }
    }

    fun addUser(userId: Long, password: String, name: String) = viewModelScope.launch {
        val currentState = _uiState.value
        // The flag is set only once Content exists, and in Initial the call still proceeds.
        if (currentState is UsersUiState.Content) {
            _uiState.value = currentState.copy(isSaving = true)
        }
        // Afterwards the flag is cleared on whatever Content is current, since the cache collector
        // may have replaced the state during the call.
        when (val result = dbtRepo.addUser(userId, password, name)) {
            is Response.Success -> {
                // Refresh local store
                usersStore.refreshCache()
            }
            is Response.Failure -> {
                _errorEvents.emit(result.e)
            }
        }
        (_uiState.value as? UsersUiState.Content)
            ?.copy(isSaving = false)
            ?.let { _uiState.value = it }
    }

    fun deleteUser(userId: String) = viewModelScope.launch {
        val currentState = _uiState.value
        if (currentState is UsersUiState.Content) {
            _uiState.value = currentState.copy(isDeleting = true)
        }
        when (val result = dbtRepo.deleteUser(userId)) {
            is Response.Success -> {
                // Remove from local store and persist
                val remaining = usersStore.cachedUsers.filter { it.userId != userId }
                // If no user matches the id, the same contents are written back and saved.
                usersStore.cachedUsers = remaining
                usersStore.cacheFlow.value = remaining
                usersStore.saveToDataStore()
                return@launch
            }
            is Response.Failure -> {
                _errorEvents.emit(result.e)
            }
        }
        (_uiState.value as? UsersUiState.Content)
            ?.copy(isDeleting = false)
            ?.let { _uiState.value = it }
    }
}
