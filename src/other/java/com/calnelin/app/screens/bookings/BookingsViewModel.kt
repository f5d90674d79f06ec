/*
 * Holds the bookings screen state. Bookings load at creation and on each refresh, recent buyers
 * are mirrored from the store, and one pending booking id is kept.
 */
package com.calnelin.app.screens.bookings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.cache.BuyerRecentStore
import com.calnelin.app.models.Response
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.DbtRepository

class BookingsViewModel(
    private val dbtRepo: DbtRepository,
    private val buyerRecentStore: BuyerRecentStore,
) : ViewModel() {

    private val _uiState = MutableStateFlow<BookingsUiState>(BookingsUiState.Loading)
    val uiState: StateFlow<BookingsUiState> = _uiState.asStateFlow()

    /**
     * Starts as an empty list and keeps reading the store for 5 seconds after the last collector
     * leaves.
     */
    val recentBuyers: StateFlow<List<RecentBuyer>> =
        buyerRecentStore.recentBuyers.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList()
        )

    private val _pendingBookingId = MutableStateFlow<String?>(null)
    val pendingBookingId: StateFlow<String?> = _pendingBookingId.asStateFlow()

    /**
     * Tracks the running load so a new refresh can cancel it.
     */
    private var loadJob: Job? = null

    init {
        loadBookings()
    }

    fun loadBookings() {
        // Cancelling first means only the newest load writes the state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.value = BookingsUiState.Loading
            when (val resp = dbtRepo.getBookings()) {
                is Response.Success -> _uiState.value = BookingsUiState.Loaded(resp.data)
                is Response.Failure -> _uiState.value = BookingsUiState.Error(resp.e.message ?: resp.e.toString())
            }
        }
    }

    fun setPendingBooking(bookingId: String) {
        // Replaces any earlier pending id.
        _pendingBookingId.value = bookingId
    }
}
