package unnamed

import com.melnotro.models.CurrentStockItem

/**
 * A shop's stock changes not yet confirmed by the server: quantity deltas, new MRPs and prices by
 * product key, and items added by an acknowledgement.
 */
data class OptimisticStockState(
    val stockAdjustments: Map<String, Double>,
    val mrpUpdates: Map<String, Double>,
    val priceUpdates: Map<String, Double>,
    val addedItems: List<CurrentStockItem>
)
