/*
 * Loads the stock report for a date range from DbtRepository and exposes both the result and the
 * requested range as read-only state flows. Each request moves the state from Idle or any earlier
 * value to Loading, then to Success with the data or to Error with a message. The printer manager
 * is public so the screen can pass it to its header actions.
 */
package com.melnotro.screens.stockReport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.models.Response
import com.melnotro.util.PrinterManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.DbtRepository
import unnamed.ReportUiState

@HiltViewModel
class StockReportViewModel @Inject constructor(
    private val dbtRepo: DbtRepository,
    val printerManager: PrinterManager
) : ViewModel() {
    private val _uiState = MutableStateFlow<ReportUiState>(ReportUiState.Idle)
    val uiState: StateFlow<ReportUiState> = _uiState.asStateFlow()

    private val _startDate = MutableStateFlow<Date?>(null)
    val startDate: StateFlow<Date?> = _startDate.asStateFlow()
    private val _endDate = MutableStateFlow<Date?>(null)
    val endDate: StateFlow<Date?> = _endDate.asStateFlow()

    private var reportJob: Job? = null

    /**
     * Each call launches a new coroutine and cancels the earlier one, so only the latest request
     * sets the state.
     */
    fun getStockReport(fromDate: Date, toDate: Date) = viewModelScope.launch {
        // Loading and the new dates are set before the repository call, so during the fetch the
        // dates already describe the pending request.
        _uiState.value = ReportUiState.Loading
        _startDate.value = fromDate
        _endDate.value = toDate
        // A failure whose exception has no message is shown as "No data available".
        when (val response = dbtRepo.getStockReport(fromDate, toDate)) {
            is Response.Success -> _uiState.value = ReportUiState.Success(response.data)
            is Response.Failure -> _uiState.value =
                ReportUiState.Error(response.e.message ?: "No data available")
        }
    }.also { reportJob?.cancel(); reportJob = it }
}
