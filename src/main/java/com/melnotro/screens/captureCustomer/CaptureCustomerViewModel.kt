/*
 * Exposes the recent buyers from the injected BuyerRecentStore; the custom getter reads the
 * store's property on every access instead of keeping its own copy.
 */
package com.melnotro.screens.captureCustomer

import com.melnotro.cache.BuyerRecentStore

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel

@HiltViewModel
class CaptureCustomerViewModel @Inject constructor(
    private val buyerRecentStore: BuyerRecentStore
) : ViewModel() {

    val recentBuyers
        get() = buyerRecentStore.recentBuyers
}
