package unnamed

import com.melnotro.models.Invoice
import com.melnotro.models.SellableStockItem
import com.melnotro.screens.makeSale.AutoPrintResult

/** Steps of the make-sale screen. */
sealed class SaleState

// The sellable stock is being loaded
object IdleState2 : SaleState()

// The stock is shown; isPurchasingItem is true while a sale is being submitted
data class LoadedState2(val items: List<SellableStockItem>, val isPurchasingItem: Boolean) : SaleState()

// The stock could not be loaded
data class ErrorState3(val message: String) : SaleState()

// The sale went through, with the outcome of the automatic print
data class SaleResultState(val invoice: Invoice, val autoPrintResult: AutoPrintResult) : SaleState()
