package com.melnotro.screens.home.components.currentStockTable

import com.melnotro.cache.StockStore
import com.melnotro.models.Shop
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.ViewModelInstance

@HiltViewModel
class CurrentStockTableViewModel @Inject constructor(private val stockStore: StockStore) :
    ViewModelInstance() {

    /**
     * The table remembers this flow per retailerId rather than calling this on each recomposition.
     */
    fun getStockFlow(shop: Shop) = stockStore.getStockForShop(shop)
}
