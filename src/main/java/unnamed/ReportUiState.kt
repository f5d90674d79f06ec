package unnamed

import com.melnotro.models.StockReportItem

/**
 * State of the stock report: nothing requested yet, loading, the fetched rows, or an error.
 */
sealed class ReportUiState {
    data object Idle : ReportUiState()
    data object Loading : ReportUiState()
    data class Success(val data: List<StockReportItem>) : ReportUiState()
    data class Error(val message: String) : ReportUiState()
}
