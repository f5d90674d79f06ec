package com.melnotro.cache

import com.melnotro.core.ShopStore
import com.melnotro.models.CurrentStockItem
import com.melnotro.models.DispatchProduct
import com.melnotro.models.Invoice
import com.melnotro.models.Response
import com.melnotro.models.Shop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import unnamed.DbtRepository
import unnamed.ErrorReporter
import unnamed.OptimisticStockState
import unnamed.StockError
import unnamed.StockLoading
import unnamed.StockResult
import unnamed.StockSuccess
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.math.max

/**
 * StockStore - Store 5 backed stock cache
 *
 * Features:
 * - In-memory caching of stock per shop using Store 5
 * - Optimistic updates for immediate UI feedback
 */
@Singleton
class StockStore @Inject constructor(
    private val dbtRepo: DbtRepository,
    private val shopStore: ShopStore
) {
    companion object {
        // Helper functions for updates
        private fun applySaleUpdate(map: Map<String, Double>, state: OptimisticStockState): OptimisticStockState {
            // Sold quantities add to any pending delta for the key: {A: -2} plus a sale of {A: 3}
            // gives {A: -5}.
            val adjustments = state.stockAdjustments.toMutableMap()
            map.forEach { (key, qty) ->
                adjustments[key] = (adjustments[key] ?: 0.0) - qty
            }
            return state.copy(stockAdjustments = adjustments)
        }

        private fun applyMrpUpdate(map: Map<String, Double>, state: OptimisticStockState): OptimisticStockState {
            val mrpUpdates = state.mrpUpdates.toMutableMap()
            // A later MRP for the same key replaces the earlier one.
            mrpUpdates.putAll(map)
            return state.copy(mrpUpdates = mrpUpdates)
        }

        private fun applyAcknowledgementUpdate(
            map: LinkedHashMap<String, MutableList<DispatchProduct>>,
            state: OptimisticStockState
        ): OptimisticStockState {
            // Stock adjustments pass through unchanged. Each key becomes one added item whose
            // quantity sums balanceQtyInBags, e.g. 4 and 6 bags give 10. Every group has at least
            // one product, so first() cannot fail.
            val adjustments = state.stockAdjustments.toMutableMap()
            val addedItems = state.addedItems.toMutableList()
            map.forEach { (key, products) ->
                val totalQty = products.sumOf { it.balanceQtyInBags }
                addedItems.add(com.melnotro.models.CurrentStockItem(
                    key,
                    products.first().companyName,
                    products.first().bagName,
                    null,
                    null,
                    totalQty
                ))
            }
            return state.copy(stockAdjustments = adjustments, addedItems = addedItems)
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope: kotlinx.coroutines.CoroutineScope =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default + kotlinx.coroutines.SupervisorJob())

    // Stock cache store
    private val store: Store<String, List<CurrentStockItem>> = StoreBuilder
        .from(fetcher = Fetcher.of { shopKey: String ->
            try {
                // The repository call takes no shop key; shopKey is used here only in the error
                // report.
                when (val result = dbtRepo.getCurrentStock()) {
                    is Response.Success -> result.data
                    is Response.Failure -> throw result.e
                }
            } catch (e: Exception) {
                // Rethrown after reporting so Store turns the failure into an Error.Exception
                // response instead of data.
                ErrorReporter.report("StockStore.fetchStock failed for shop $shopKey", e)
                throw e
            }
        })
        .cachePolicy(
            MemoryPolicy
                .builder<String, List<CurrentStockItem>>()
                .setExpireAfterWrite(5.toDuration(DurationUnit.MINUTES))
                .setMaxSize(10) // Max 10 different shop stocks cached
                .build()
        )
        .build()

    // Optimistic updates cache
    private val _optimisticUpdates = MutableStateFlow<Map<String, OptimisticStockState>>(emptyMap())

    // Memory management: Cache flows per shop
    private val shopFlows = mutableMapOf<String, Flow<StockResult>>()
    private val maxFlowsCached = 10 // Keep max 10 shop flows in memory

    /**
     * Get stock flow for currently active shop from ShopStore
     * Reactively follows shop changes
     */
    fun getStock(): Flow<StockResult> {
        // flatMapLatest cancels the previous shop's stream on a shop switch. A null shop emits
        // nothing.
        return shopStore.shopState.filterNotNull().flatMapLatest { shop ->
            getStockForShop(shop)
        }
    }

    /**
     * Fetch stock network-first
     */
    private suspend fun freshFetch(shopKey: String) {
        // Only Data or Error.Exception ends the wait, so Loading and NoNewData are skipped. An
        // error response is thrown, so callers keep their optimistic changes after a failed fetch.
        val response = store.stream(StoreReadRequest.fresh(shopKey))
            .first { it is StoreReadResponse.Data || it is StoreReadResponse.Error.Exception }
        if (response is StoreReadResponse.Error.Exception) {
            throw response.error as? Exception ?: Exception(response.error.message)
        }
    }

    /**
     * Get stock flow for a specific shop (supports ShopStore-driven reactive switching)
     */
    fun getStockForShop(shop: Shop): Flow<StockResult> {
        // This string key is shared by the Store cache, the optimistic map and shopFlows.
        val shopKey = shop.retailerId.toString()

        // Memory management: Simple cleanup of old flows
        cleanupOldFlows()

        // Return cached flow or create new one
        return shopFlows[shopKey] ?: createStockFlowForShop(shopKey).also {
            shopFlows[shopKey] = it
        }
    }

    /**
     * Memory management: Clean old flows
     */
    private fun cleanupOldFlows() {
        // Runs before the new flow is inserted, so the map can briefly hold maxFlowsCached + 1
        // entries. mutableMapOf keeps insertion order, so the first-inserted keys are dropped.
        // Collectors of a dropped flow keep it.
        if (shopFlows.size > maxFlowsCached) {
            // Simple cleanup - remove oldest entries
            val toRemove = shopFlows.keys.take(shopFlows.size - maxFlowsCached)
            toRemove.forEach { key ->
                shopFlows.remove(key)
            }
        }
    }

    private fun updateOptimisticState(shopKey: String, update: (OptimisticStockState) -> OptimisticStockState) {
        _optimisticUpdates.update { current ->
            val currentUpdates = current.toMutableMap()
            // A shop with no pending changes starts from an empty state.
            val currentUpdate = currentUpdates[shopKey]
                ?: OptimisticStockState(emptyMap(), emptyMap(), emptyMap(), emptyList())
            // A new map is assigned so StateFlow sees a changed value and emits.
            currentUpdates[shopKey] = update(currentUpdate)
            currentUpdates
        }
    }

    private fun clearOptimisticState(shopKey: String) {
        _optimisticUpdates.update { current ->
            val currentUpdates = current.toMutableMap()
            currentUpdates.remove(shopKey)
            currentUpdates
        }
    }

    /**
     * Merge pending optimistic changes into the fetched stock list
     */
    private fun applyOptimisticUpdates(
        baseData: List<CurrentStockItem>,
        optimistic: OptimisticStockState?
    ): List<CurrentStockItem> {
        // Without pending changes, the fetched list is returned as is.
        if (optimistic == null) {
            return baseData
        }
        val items = baseData.toMutableList()
        optimistic.stockAdjustments.forEach { (key, delta) ->
            val index = items.indexOfFirst { it.key == key }
            if (index >= 0) {
                val item = items[index]
                // Clamped at zero: stock 3 with delta -5 shows 0. Only the first item with the key
                // is changed, and keys missing from the list are ignored.
                items[index] = item.copy(stockInBags = max(0.0, item.stockInBags + delta))
            }
        }
        optimistic.priceUpdates.forEach { (key, price) ->
            val index = items.indexOfFirst { it.key == key }
            if (index >= 0) {
                items[index] = items[index].copy(pricePerBag = price)
            }
        }
        optimistic.mrpUpdates.forEach { (key, mrp) ->
            val index = items.indexOfFirst { it.key == key }
            if (index >= 0) {
                items[index] = items[index].copy(mrpPerBag = mrp)
            }
        }
        // An acknowledged item whose key is already in the list raises that item's stock;
        // others are appended.
        optimistic.addedItems.forEach { added ->
            val index = items.indexOfFirst { it.key == added.key }
            if (index >= 0) {
                items[index] = items[index].copy(stockInBags = items[index].stockInBags + added.stockInBags)
            } else {
                items.add(added)
            }
        }
        return items
    }

    /**
     * Create stock flow for a specific shop
     */
    private fun createStockFlowForShop(shopKey: String): Flow<StockResult> {
        // With refresh = false, the memory cache is served while it is under five minutes old, and
        // the network is used only on a miss. The combine re-runs whenever any shop's optimistic
        // state changes, and distinctUntilChanged drops the equal results this produces.
        val baseFlow = store.stream(
            StoreReadRequest.cached(shopKey, refresh = false)
        ).combine(_optimisticUpdates) { state, updates ->
            val optimisticUpdate = updates[shopKey]
            // Loading and NoNewData both show as loading.
            when (state) {
                is StoreReadResponse.Loading, is StoreReadResponse.NoNewData -> StockLoading
                is StoreReadResponse.Data -> {
                    val mergedData = applyOptimisticUpdates(state.value, optimisticUpdate)
                    StockSuccess(mergedData)
                }
                is StoreReadResponse.Error.Exception ->
                    StockError(state.error as? Exception ?: Exception(state.error.message))
                is StoreReadResponse.Error.Message -> StockError(Exception(state.message))
            }
        }

        // Skip consecutive duplicate emissions
        return baseFlow.distinctUntilChanged()
    }

    /**
     * Fetch stock for specific shop
     */
    fun fetchStockForShop(shop: Shop) {
        val shopKey = shop.retailerId.toString()

        scope.launch {
            try {
                freshFetch(shopKey)
            } catch (e: Exception) {
                ErrorReporter.report("StockStore.fetchStockForShop failed for shop ${shop.retailerId}", e)
            }
        }
    }

    /**
     * Warm stock cache for current shop (optional pre-warming)
     */
    fun warmCache() {
        val currentShop = shopStore.shopState.value
        if (currentShop != null) {
            val shopKey = currentShop.retailerId.toString()
            scope.launch {
                try {
                    // Uses the same cached read as the stock flows, so it fills the shared memory
                    // cache.
                    store.stream(StoreReadRequest.cached(shopKey, refresh = false))
                        .first { it is StoreReadResponse.Data || it is StoreReadResponse.Error.Exception }
                } catch (e: Exception) {
                    // Silent warming, ignore errors
                }
            }
        }
    }

    /**
     * Update stock after sale (optimistic update)
     */
    fun updateStockAfterSale(saleItems: Map<String, Double>) {
        // Without a current shop there is no key, so the call does nothing.
        val currentShop = shopStore.shopState.value ?: return
        val shopKey = currentShop.retailerId.toString()

        updateOptimisticState(shopKey) { state ->
            applySaleUpdate(saleItems, state)
        }

        // Trigger refresh to get updated data from backend
        scope.launch {
            try {
                freshFetch(shopKey)
                // Clear optimistic updates after successful fetch
                clearOptimisticState(shopKey)
            } catch (e: Exception) {
                ErrorReporter.report("StockStore.updateStockAfterSale refresh failed", e)
            }
        }
    }

    /**
     * Refresh stock data from backend
     */
    fun refreshStock() {
        val currentShop = shopStore.shopState.value ?: return
        val shopKey = currentShop.retailerId.toString()

        scope.launch {
            try {
                freshFetch(shopKey)
            } catch (e: Exception) {
                ErrorReporter.report("StockStore.refreshStock failed", e)
            }
        }
    }

    /**
     * Update MRP for stock items
     */
    fun updateMRPsInCache(mrpUpdates: Map<String, Double>) {
        // Empty input returns early and causes no emission.
        if (mrpUpdates.isEmpty()) return

        val currentShop = shopStore.shopState.value ?: return
        val shopKey = currentShop.retailerId.toString()

        updateOptimisticState(shopKey) { state ->
            applyMrpUpdate(mrpUpdates, state)
        }
    }

    /**
     * Update price optimistically for a specific item
     */
    fun updatePriceOptimistically(productKey: String, newPrice: Double) {
        val currentShop = shopStore.shopState.value ?: return
        val shopKey = currentShop.retailerId.toString()

        updateOptimisticState(shopKey) { state ->
            val priceUpdates = state.priceUpdates.toMutableMap()
            priceUpdates[productKey] = newPrice
            state.copy(priceUpdates = priceUpdates)
        }
    }

    /**
     * Drop the optimistic price of a failed write and fetch the stored prices again
     */
    fun revertPriceOptimistically(productKey: String) {
        val currentShop = shopStore.shopState.value ?: return
        val shopKey = currentShop.retailerId.toString()

        updateOptimisticState(shopKey) { state ->
            state.copy(priceUpdates = state.priceUpdates - productKey)
        }
        refreshStock()
    }

    /**
     * Update stock after DD acknowledgement
     * This adds the acknowledged products to stock as new items
     */
    fun updateStockAfterDDAcknowledgement(acknowledgedProducts: List<DispatchProduct>) {
        val currentShop = shopStore.shopState.value ?: return
        val shopKey = currentShop.retailerId.toString()

        // LinkedHashMap keeps the order in which keys are first seen, so added items follow input
        // order.
        val lookup = LinkedHashMap<String, MutableList<DispatchProduct>>()
        acknowledgedProducts.forEach { product ->
            lookup.getOrPut(product.key) { mutableListOf() }.add(product)
        }

        updateOptimisticState(shopKey) { state ->
            applyAcknowledgementUpdate(lookup, state)
        }

        // Trigger background refresh to get accurate data
        scope.launch {
            try {
                freshFetch(shopKey)
                clearOptimisticState(shopKey)
            } catch (e: Exception) {
                ErrorReporter.report("StockStore.updateStockAfterDDAcknowledgement refresh failed", e)
            }
        }
    }

    /**
     * Update stock after invoice deletion
     * This adds back the deleted invoice items to stock
     */
    fun updateStockAfterInvoiceDeletion(invoice: Invoice) {
        val currentShop = shopStore.shopState.value ?: return
        val shopKey = currentShop.retailerId.toString()

        // First, wait for current stock to be available
        val adjusted = scope.launch {
            try {
                // The refresh below waits for this adjustment before it clears the shop's
                // optimistic state, so the adjustment is not left on data that already has it.
                val currentStock = getStockForShop(currentShop).first { it is StockSuccess }
                if (currentStock is StockSuccess) {
                    updateOptimisticState(shopKey) { state ->
                        val adjustments = state.stockAdjustments.toMutableMap()
                        invoice.items.forEach { (productKey, product) ->
                            val qty = product.quantity
                            // Deletion returns quantity to stock, so the delta is added.
                            adjustments[productKey] = (adjustments[productKey] ?: 0.0) + qty
                        }
                        state.copy(stockAdjustments = adjustments)
                    }
                }
            } catch (e: Exception) {
                ErrorReporter.report("StockStore.updateStockAfterInvoiceDeletion optimistic update failed", e)
            }
        }

        // Trigger background refresh to get accurate data from server
        scope.launch {
            try {
                freshFetch(shopKey)
                adjusted.join()
                clearOptimisticState(shopKey)
            } catch (e: Exception) {
                ErrorReporter.report("StockStore.updateStockAfterInvoiceDeletion refresh failed", e)
            }
        }
    }

    /**
     * Clear Store 5 cache
     */
    fun clearCache() {
        // store.clear() suspends, so it is launched. The optimistic state and flows below are
        // cleared at once, before the Store clear completes.
        scope.launch {
            store.clear()
        }
        _optimisticUpdates.value = emptyMap()
        // Flows already being collected keep running; only later calls build new ones.
        shopFlows.clear()
    }
}
