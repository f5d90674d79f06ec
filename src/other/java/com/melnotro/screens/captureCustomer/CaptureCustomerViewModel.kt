package com.melnotro.screens.captureCustomer

import com.melnotro.cache.BuyerRecentStore

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import unnamed.ViewModelInstance

@HiltViewModel
class CaptureCustomerViewModel @Inject constructor(
    private val buyerRecentStore: BuyerRecentStore
) : ViewModelInstance() {

    /**
     * A getter, so each read goes back to the store instead of keeping its own value.
     */
    val recentBuyers
        get() = buyerRecentStore.recentBuyers
}
