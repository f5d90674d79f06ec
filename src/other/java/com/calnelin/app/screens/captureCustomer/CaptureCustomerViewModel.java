/*
 * Hands the screen the recent-buyer flow from its BuyerRecentStore; the screen turns that flow
 * into state and filters it by the search query.
 */
package com.calnelin.app.screens.captureCustomer;

import com.calnelin.app.cache.BuyerRecentStore;

import unnamed.EventFlow2;
import unnamed.ViewModel;

public final class CaptureCustomerViewModel extends ViewModel {
    public static final int $stable = 8;
    private final BuyerRecentStore buyerRecentStore;

    public CaptureCustomerViewModel(BuyerRecentStore buyerRecentStore) {
        this.buyerRecentStore = buyerRecentStore;
    }

    public final EventFlow2 getRecentBuyers() {
        return this.buyerRecentStore.getRecentBuyers();
    }
}
