/*
 * Gives the current-stock composable a per-shop stock stream, delegating every request to the
 * injected StockStore.
 */
package com.calnelin.app.screens.home.components.currentStockTable;

import com.calnelin.app.cache.StockStore;
import com.calnelin.app.models.Shop;

import unnamed.BaseViewModel;
import unnamed.ValueStream;

public final class CurrentStockTableViewModel extends BaseViewModel {
    public static final int $stable = 8;
    private final StockStore stockStore;

    public CurrentStockTableViewModel(StockStore stockStore) {
        this.stockStore = stockStore;
    }

    /**
     * Each call asks the store again. The composable remembers the result per retailer id to avoid
     * repeating it on every pass.
     */
    public final ValueStream getStockFlow(Shop shop) {
        return this.stockStore.getStockForShop(shop);
    }
}
