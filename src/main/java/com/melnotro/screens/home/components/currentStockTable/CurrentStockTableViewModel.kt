/*
 * Hilt view model that hands a shop to the stock store and returns its flow, which the table
 * composable requests once per retailer.
 */
package com.melnotro.screens.home.components.currentStockTable

import androidx.lifecycle.ViewModel
import com.melnotro.cache.StockStore
import com.melnotro.models.Shop
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CurrentStockTableViewModel @Inject constructor(private val stockStore: StockStore) :
    ViewModel() {

    fun getStockFlow(shop: Shop) = stockStore.getStockForShop(shop)
}
