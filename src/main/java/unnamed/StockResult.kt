package unnamed

import com.melnotro.models.CurrentStockItem

/**
 * What StockStore's stock flows emit: loading, the current stock, or the failure.
 */
sealed interface StockResult

data object StockLoading : StockResult

data class StockSuccess(val response: List<CurrentStockItem>) : StockResult

data class StockError(val error: Exception) : StockResult
