/*
 * Gathers the app's seven local stores, all received through the constructor, so that clearAll can
 * empty them in one call. clearAll calls each store's clear method in a fixed order: shop,
 * invoices, prices, users, stock, acknowledgement history, then recent buyers.
 */
package com.calnelin.app.core;

import com.calnelin.app.cache.AcknowledgementHistoryStore;
import com.calnelin.app.cache.BuyerRecentStore;
import com.calnelin.app.cache.StockStore;

public final class CacheManager {

    public static final int $stable = 8;
    private final ShopStore shopStore;
    private final InvoiceStore invoiceStore;
    private final PriceStore priceStore;
    private final ActiveUsersCache usersStore;
    private final StockStore stockStore;
    private final AcknowledgementHistoryStore ackHistoryStore;
    private final BuyerRecentStore buyerRecentStore;

    public CacheManager(
            ShopStore shopStore,
            InvoiceStore invoiceStore,
            PriceStore priceStore,
            ActiveUsersCache usersStore,
            StockStore stockStore,
            AcknowledgementHistoryStore ackHistoryStore,
            BuyerRecentStore buyerRecentStore) {
        this.shopStore = shopStore;
        this.invoiceStore = invoiceStore;
        this.priceStore = priceStore;
        this.usersStore = usersStore;
        this.stockStore = stockStore;
        this.ackHistoryStore = ackHistoryStore;
        this.buyerRecentStore = buyerRecentStore;
    }

    /**
     * Clears all app caches.
     */
    public final void clearAll() {
        // Nothing here catches errors, so if one clear call throws, every store after it keeps its
        // data.
        shopStore.clearShop();
        invoiceStore.clearCache();
        priceStore.clearCache();
        usersStore.clearCache();
        stockStore.clearCache();
        ackHistoryStore.clearCache();
        buyerRecentStore.clearCache();
    }
}
