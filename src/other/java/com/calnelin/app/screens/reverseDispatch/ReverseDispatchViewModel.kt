/*
 * Drives a reverse-dispatch screen through one state flow: fetchDetails moves it from Idle to
 * Loading to Loaded, and either submit path ends in Submitted. Any repository failure is sent on
 * errorEvents before the state drops back to Idle. reverseAcknowledgement submits by id from any
 * state, while submitReversal only submits the id held in a Loaded state.
 */
package com.calnelin.app.screens.reverseDispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.models.Response
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.DbtRepository
import unnamed.ReverseDispatchUiState

/**
 * Loads reverse-dispatch details, acknowledges a reversal and submits the loaded one.
 * [reset] returns the state to idle.
 */
class ReverseDispatchViewModel(
    private val dbtRepository: DbtRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow<ReverseDispatchUiState>(ReverseDispatchUiState.Idle)
    val uiState: StateFlow<ReverseDispatchUiState> = _uiState.asStateFlow()

    /**
     * There is no replay or buffer, so emit suspends until the current collectors take the
     * exception, and the exception is dropped if nothing is collecting.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents: SharedFlow<Exception> = _errorEvents.asSharedFlow()

    /**
     * Returns the launched Job so a caller can wait on the load or cancel it.
     */
    fun fetchDetails(id: Long): Job = viewModelScope.launch {
        _uiState.value = ReverseDispatchUiState.Loading
        when (val result = dbtRepository.getReverseDispatchDetails(id)) {
            is Response.Success -> _uiState.value = ReverseDispatchUiState.Loaded(
                id = id,
                details = result.data,
                isSubmitting = false,
            )
            is Response.Failure -> {
                _errorEvents.emit(result.e)
                _uiState.value = ReverseDispatchUiState.Idle
            }
        }
    }

    /**
     * Launched jobs are not cancelled, so one that is still running sets the state again when its
     * result arrives.
     */
    fun reset() {
        _uiState.value = ReverseDispatchUiState.Idle
    }

    fun reverseAcknowledgement(id: Long): Job = viewModelScope.launch {
        _uiState.value = ReverseDispatchUiState.Loading
        when (val result = dbtRepository.submitReverseDispatch(id)) {
            is Response.Success -> _uiState.value = ReverseDispatchUiState.Submitted
            is Response.Failure -> {
                _errorEvents.emit(result.e)
                _uiState.value = ReverseDispatchUiState.Idle
            }
        }
    }

    fun submitReversal(): Job = viewModelScope.launch {
        val current = _uiState.value as? ReverseDispatchUiState.Loaded ?: return@launch
        // Stops a second tap from sending the same id while the first call is pending; during that
        // call the state stays Loaded with the flag set, rather than becoming Loading.
        if (current.isSubmitting) return@launch
        _uiState.value = current.copy(isSubmitting = true)
        when (val result = dbtRepository.submitReverseDispatch(current.id)) {
            is Response.Success -> _uiState.value = ReverseDispatchUiState.Submitted
            is Response.Failure -> {
                _errorEvents.emit(result.e)
                _uiState.value = ReverseDispatchUiState.Idle
            }
        }
    }
}
