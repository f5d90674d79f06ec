/*
 * Keeps each shop's current stock in an expiring in-memory Store cache and serves it as a stream
 * of loading, value and error events with pending local changes laid over the cached list. Writers
 * record sale deltas, dispatch additions, price and MRP overrides in a per-shop StockBuilder held
 * in one shared state map. Each read flow combines the Store stream with that map, so any change
 * shows at once. The sale, dispatch and invoice-deletion paths then force a network fetch and drop
 * the shop's pending changes only if that fetch succeeds. Shop ids are always the shop's
 * retailerId as a string.
 */
package com.calnelin.app.cache

import com.calnelin.app.core.ShopStore
import com.calnelin.app.models.CurrentStockItem
import com.calnelin.app.models.DispatchProduct
import com.calnelin.app.models.Invoice
import com.calnelin.app.models.Response
import com.calnelin.app.models.Shop
import unnamed.DbtRepository
import unnamed.ErrorEvent
import unnamed.LoadingEvent
import unnamed.Logger2
import unnamed.OptimisticState
import unnamed.StockBuilder
import unnamed.ValueEvent
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.alvotra.store.store5.Fetcher
import org.alvotra.store.store5.MemoryPolicy
import org.alvotra.store.store5.StoreBuilder
import org.alvotra.store.store5.StoreReadRequest
import org.alvotra.store.store5.StoreReadResponse

class StockStore(
    private val dbtRepo: DbtRepository,
    private val shopStore: ShopStore
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others running in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // In-memory store of current stock per shop id, expiring 5 minutes after write
    private val store = StoreBuilder.from<String, List<CurrentStockItem>>(
        fetcher = Fetcher.of { shopId: String ->
            try {
                val response = dbtRepo.getCurrentStock()
                when (response) {
                    is Response.Success -> response.data
                    is Response.Failure -> throw response.e
                }
            } catch (e: Exception) {
                // The error is rethrown after logging so Store still sees the fetch as failed and
                // readers get an error response.
                Logger2.error(e, "StockStore.fetchStock failed for shop $shopId")
                throw e
            }
        }
    ).cachePolicy(
        MemoryPolicy.builder<String, List<CurrentStockItem>>()
            .setExpireAfterWrite(5.minutes)
            .setMaxSize(10L)
            .build()
    ).build()

    // Pending optimistic changes per shop id, merged over the cached stock
    private val _optimisticUpdates = MutableStateFlow<Map<String, StockBuilder>>(emptyMap())

    // Per-shop stock flows, created on demand
    private val shopFlows = mutableMapOf<String, Flow<OptimisticState>>()
    /**
     * Limit for shopFlows; cleanupOldFlows runs before a new flow is inserted, so the map can
     * briefly hold one more than this.
     */
    private val maxFlowsCached = 10

    // Applies pending optimistic changes on top of the cached stock list
    private fun applyOptimisticUpdates(base: List<CurrentStockItem>, update: StockBuilder?): List<CurrentStockItem> {
        // With no pending changes for the shop, the fetched list is returned as it is.
        if (update == null) return base
        // Order matters: deltas, then price, then MRP overrides, and only then appended items, so
        // overrides never reach items added here. Keys missing from the base list are ignored, and
        // only the first item with a key is changed. An added item whose key is already present
        // raises that item's stock instead of adding a second row.
        val result = base.toMutableList()
        for ((key, deltaQty) in update.quantityDeltas) {
            val idx = result.indexOfFirst { it.key == key }
            if (idx >= 0) {
                val item = result[idx]
                // Stock is clamped at zero: 3.0 bags with a delta of -5.0 shows 0.0, not -2.0.
                result[idx] = item.copy(stockInBags = maxOf(0.0, item.stockInBags + deltaQty))
            }
        }
        for ((key, newPrice) in update.priceOverrides) {
            val idx = result.indexOfFirst { it.key == key }
            if (idx >= 0) {
                val item = result[idx]
                result[idx] = item.copy(price = newPrice)
            }
        }
        for ((key, newDefaultMrp) in update.mrpOverrides) {
            val idx = result.indexOfFirst { it.key == key }
            if (idx >= 0) {
                val item = result[idx]
                result[idx] = item.copy(mrp = newDefaultMrp)
            }
        }
        for (added in update.addedItems) {
            val idx = result.indexOfFirst { it.key == added.key }
            if (idx >= 0) {
                val item = result[idx]
                // Unlike deltas, added quantities are not clamped; 4.0 existing plus 2.5
                // dispatched shows 6.5.
                result[idx] = item.copy(stockInBags = item.stockInBags + added.stockInBags)
            } else {
                result.add(added)
            }
        }
        return result
    }

    // Drops the oldest shop flows once more than maxFlowsCached are held
    private fun cleanupOldFlows() {
        if (shopFlows.size > maxFlowsCached) {
            // mutableMapOf keeps insertion order, so take() picks the shops whose flows were
            // created earliest, not the least recently read.
            val toRemove = shopFlows.keys.take(shopFlows.size - maxFlowsCached)
            toRemove.forEach { shopId ->
                shopFlows.remove(shopId)
            }
        }
    }

    private fun clearOptimisticState(shopId: String) {
        // Removes every pending change for the shop at once, including price and MRP overrides
        // made after the fetch began.
        _optimisticUpdates.update { current ->
            val currentOptimistic = current.toMutableMap()
            currentOptimistic.remove(shopId)
            currentOptimistic
        }
    }

    /**
     * Maps Store responses for a shop to stock events, with optimistic changes applied
     */
    private fun createStockFlowForShop(shopId: String): Flow<OptimisticState> {
        // A cached request with refresh = false serves the memory copy when present and fetches
        // only when it is missing or expired.
        val storeFlow: Flow<StoreReadResponse<List<CurrentStockItem>>> = store.stream(
            StoreReadRequest.cached(shopId, refresh = false)
        )

        // Emits again whenever either side changes, including updates for other shops in the
        // shared map.
        val optimisticFlow: Flow<OptimisticState> = storeFlow.combine(_optimisticUpdates) { storeState, allUpdates ->
            val shopOverride = allUpdates[shopId]
            when (storeState) {
                is StoreReadResponse.Data -> {
                    val optimisticValue = applyOptimisticUpdates(storeState.value, shopOverride)
                    ValueEvent(optimisticValue)
                }
                is StoreReadResponse.Error.Exception -> ErrorEvent(
                    storeState.error as? Exception ?: Exception(storeState.error.message)
                )
                is StoreReadResponse.Loading -> LoadingEvent
                is StoreReadResponse.NoNewData -> LoadingEvent
            }
        }

        // An update for another shop re-runs the combine with the same result; events that compare
        // equal are dropped here.
        return optimisticFlow.distinctUntilChanged()
    }

    /**
     * Uses the given shop rather than the current one, so it can prefetch a shop that is not
     * selected.
     */
    fun fetchStockForShop(shop: Shop) {
        val shopId = shop.retailerId.toString()
        scope.launch {
            try {
                freshFetch(shopId)
            } catch (e: Exception) {
                Logger2.error(e, "StockStore.fetchStockForShop failed for shop ${shop.retailerId}")
            }
        }
    }

    fun getStock(): Flow<OptimisticState> {
        // flatMapLatest stops collecting the previous shop's flow as soon as the selected shop
        // changes; null shops are skipped.
        return shopStore.shopState.filterNotNull().flatMapLatest { shop ->
            getStockForShop(shop)
        }
    }

    /**
     * Gets reactive stock flow for a specific shop using Store
     */
    fun getStockForShop(shop: Shop): Flow<OptimisticState> {
        val shopId = shop.retailerId.toString()

        cleanupOldFlows()

        // A flow already made for this shop is reused, so the same shop id never gets a second
        // combined flow while its entry survives cleanup.
        return shopFlows.getOrPut(shopId) {
            createStockFlowForShop(shopId)
        }
    }

    fun refreshStock() {
        // With no shop selected there is nothing to refresh and no fetch is started.
        val currentShop = shopStore.shopState.value ?: return
        val shopId = currentShop.retailerId.toString()
        scope.launch {
            try {
                freshFetch(shopId)
            } catch (e: Exception) {
                Logger2.error(e, "StockStore.refreshStock failed")
            }
        }
    }

    fun updateStockAfterSale(quantityMap: Map<String, Double>) {
        val shop = shopStore.shopState.value ?: return
        val shopId = shop.retailerId.toString()
        // Deltas build up across sales until cleared: a pending -2.0 followed by a sale of 3.0
        // gives -5.0.
        updateOptimisticState(shopId) { builder ->
            val updatedQtyMap = builder.quantityDeltas.toMutableMap()
            quantityMap.forEach { (key, saleQty) ->
                updatedQtyMap[key] = (updatedQtyMap[key] ?: 0.0) - saleQty
            }
            builder.copy(quantityDeltas = updatedQtyMap)
        }
        scope.launch {
            try {
                freshFetch(shopId)
                // Runs only if freshFetch returned without throwing; on failure the optimistic
                // deltas stay so the shown stock still reflects the sale.
                clearOptimisticState(shopId)
            } catch (e: Exception) {
                Logger2.error(e, "StockStore.updateStockAfterSale refresh failed")
            }
        }
    }

    fun updateStockAfterDDAcknowledgement(ddItems: List<DispatchProduct>) {
        val shop = shopStore.shopState.value ?: return
        val shopId = shop.retailerId.toString()
        // Several dispatch lines with the same key become one added item.
        val groupedItems = ddItems.groupBy { it.key }
        updateOptimisticState(shopId) { builder ->
            val updatedQtyMap = builder.quantityDeltas.toMutableMap()
            val additionalItems = mutableListOf<CurrentStockItem>()
            groupedItems.forEach { (key, products) ->
                val totalQuantity = products.sumOf { it.balanceQtyInBags }
                val firstProduct = products.first()
                additionalItems.add(
                    CurrentStockItem(
                        key,
                        firstProduct.companyName,
                        firstProduct.bagName,
                        null,
                        null,
                        totalQuantity
                    )
                )
            }
            // New items are appended to earlier pending additions, so two acknowledgements before
            // a refresh both stay visible.
            builder.copy(
                quantityDeltas = updatedQtyMap,
                addedItems = builder.addedItems + additionalItems
            )
        }
        scope.launch {
            try {
                freshFetch(shopId)
                clearOptimisticState(shopId)
            } catch (e: Exception) {
                Logger2.error(e, "StockStore.updateStockAfterDDAcknowledgement refresh failed")
            }
        }
    }

    fun updateStockAfterInvoiceDeletion(invoice: Invoice) {
        val shop = shopStore.shopState.value ?: return
        val shopId = shop.retailerId.toString()
        scope.launch {
            try {
                val currentFlow = getStockForShop(shop)
                val currentState = currentFlow.first { it is ValueEvent }
                if (currentState is ValueEvent) {
                    updateOptimisticState(shopId) { builder ->
                        builder
                    }
                }
            } catch (e: Exception) {
                Logger2.error(e, "StockStore.updateStockAfterInvoiceDeletion optimistic update failed")
            }
        }
        // Starts independently of the launch above, so the refresh and clear can finish before or
        // after it.
        scope.launch {
            try {
                freshFetch(shopId)
                clearOptimisticState(shopId)
            } catch (e: Exception) {
                Logger2.error(e, "StockStore.updateStockAfterInvoiceDeletion refresh failed")
            }
        }
    }

    fun updatePriceOptimistically(productKey: String, newPrice: Double) {
        val shop = shopStore.shopState.value ?: return
        val shopId = shop.retailerId.toString()
        updateOptimisticState(shopId) { builder ->
            val updatedPriceMap = builder.priceOverrides.toMutableMap()
            // A later price for the same key replaces the earlier pending one.
            updatedPriceMap[productKey] = newPrice
            builder.copy(priceOverrides = updatedPriceMap)
        }
    }

    /**
     * Drops the optimistic price of a failed write and fetches the stored prices again.
     */
    fun revertPriceOptimistically(productKey: String) {
        val shop = shopStore.shopState.value ?: return
        // Only this key's override is removed; other pending prices, deltas and MRPs stay.
        updateOptimisticState(shop.retailerId.toString()) { builder ->
            builder.copy(priceOverrides = builder.priceOverrides - productKey)
        }
        // refreshStock fetches but does not clear optimistic state, so remaining overrides still
        // apply over the new data.
        refreshStock()
    }

    fun updateMRPsInCache(updatedMrps: Map<String, Double>) {
        // An empty map would leave the state unchanged, so no update is emitted.
        if (updatedMrps.isEmpty()) return
        val shop = shopStore.shopState.value ?: return
        val shopId = shop.retailerId.toString()
        updateOptimisticState(shopId) { builder ->
            val updatedMrpMap = builder.mrpOverrides.toMutableMap()
            // New MRPs replace earlier pending ones for the same keys and keep the rest.
            updatedMrpMap.putAll(updatedMrps)
            builder.copy(mrpOverrides = updatedMrpMap)
        }
    }

    private fun updateOptimisticState(shopId: String, updater: (StockBuilder) -> StockBuilder) {
        // MutableStateFlow.update may call the lambda more than once under contention, so updater
        // must not have side effects.
        _optimisticUpdates.update { current ->
            val currentMap = current.toMutableMap()
            // A shop with no pending entry starts from an empty builder: no deltas, prices, MRPs
            // or added items.
            val currentBuilder = currentMap[shopId] ?: StockBuilder(emptyMap(), emptyMap(), emptyMap(), emptyList())
            currentMap[shopId] = updater(currentBuilder)
            currentMap
        }
    }

    // Fetches from the network, skipping caches, and waits for data or an error
    private suspend fun freshFetch(shopId: String) {
        // An error response also satisfies the predicate; it is rethrown so callers keep their
        // optimistic changes after a failed fetch.
        val result = store.stream(StoreReadRequest.fresh(shopId)).first { response ->
            response is StoreReadResponse.Data || response is StoreReadResponse.Error.Exception
        }
        // A non-Exception Throwable is wrapped in an Exception carrying its message.
        if (result is StoreReadResponse.Error.Exception) {
            throw result.error as? Exception ?: Exception(result.error.message)
        }
    }

    /**
     * Loads the current shop's stock into the cache if it is not there yet
     */
    fun warmCache() {
        val shop = shopStore.shopState.value ?: return
        val shopId = shop.retailerId.toString()
        scope.launch {
            try {
                // Fetches only when the shop has no valid memory entry; a cached value ends the
                // wait at once.
                store.stream(StoreReadRequest.cached(shopId, refresh = false))
                    .first { response ->
                        response is StoreReadResponse.Data || response is StoreReadResponse.Error.Exception
                    }
            } catch (e: Exception) {
                // Best-effort prefetch; failures are ignored
            }
        }
    }

    /**
     * Clears all cached stock data and optimistic changes
     */
    fun clearCache() {
        scope.launch {
            // store.clear is a suspend call, so it finishes later on the scope while the lines
            // below run at once.
            store.clear()
        }
        _optimisticUpdates.value = emptyMap()
        // Dropped flows are rebuilt by getStockForShop on the next request; collectors already
        // running keep their old flow.
        shopFlows.clear()
    }
}
