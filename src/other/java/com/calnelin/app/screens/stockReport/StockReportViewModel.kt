/*
 * Loads a stock report for a date range and publishes it as UI state. Each getStockReport call
 * launches a coroutine that sets loading state and the chosen dates, awaits the repository, then
 * turns the response into report data, no-data or error state. Read-only flows expose the private
 * mutable ones.
 */
package com.calnelin.app.screens.stockReport

import com.calnelin.app.core.NoStockRecordsException
import com.calnelin.app.models.Response
import com.calnelin.app.util.PrinterManager
import java.util.Date
import unnamed.DbtRepository
import unnamed.ErrorState
import unnamed.InitialState
import unnamed.LoadingState
import unnamed.MutableStateFlow
import unnamed.NoDataState
import unnamed.ReadOnlyStateFlow
import unnamed.ReportDataState
import unnamed.StateFlow
import unnamed.StockReportUIState
import unnamed.ViewModel
import unnamed.launch
import unnamed.viewModelScope

class StockReportViewModel(private val dbtRepo: DbtRepository, val printerManager: PrinterManager) : ViewModel() {
    private val _uiState: MutableStateFlow<StockReportUIState> = MutableStateFlow(InitialState)
    val uiState: StateFlow<StockReportUIState> = ReadOnlyStateFlow(_uiState)
    private val _startDate: MutableStateFlow<Date?> = MutableStateFlow(null)
    val startDate: StateFlow<Date?> = ReadOnlyStateFlow(_startDate)
    private val _endDate: MutableStateFlow<Date?> = MutableStateFlow(null)
    val endDate: StateFlow<Date?> = ReadOnlyStateFlow(_endDate)
    /**
     * Counts requests so that a response is applied only if no newer request started while it was
     * awaited.
     */
    private var reportRequest = 0
    fun getStockReport(sd: Date?, ed: Date?) = viewModelScope.launch {
        val request = ++reportRequest
        _uiState.value = LoadingState
        _startDate.value = sd
        _endDate.value = ed
        // NoStockRecordsException becomes NoDataState rather than ErrorState; both failure
        // branches fall back to the exception's string form if its message is null.
        val response = dbtRepo.getStockReport(sd, ed)
        // Drops a stale result: if calls A then B overlap and A returns last, A's request 1 no
        // longer equals 2.
        if (request != reportRequest) return@launch
        when (response) {
            is Response.Success -> _uiState.value = (ReportDataState(response.data))
            is Response.Failure -> when (response.e) {
                is NoStockRecordsException -> _uiState.value = (NoDataState(response.e.message ?: response.e.toString()))
                else -> _uiState.value = (ErrorState(response.e.message ?: response.e.toString()))
            }
        }
    }
}
