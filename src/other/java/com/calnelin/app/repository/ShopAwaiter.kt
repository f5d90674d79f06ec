package com.calnelin.app.repository

import com.calnelin.app.models.Shop

import kotlinx.coroutines.flow.first

import unnamed.DataLoaded

// Suspends until the shop data state matches, then returns the shop if it has been loaded.
object ShopAwaiter {
    /**
     * Returns null when the matching state is not DataLoaded.
     */
    @JvmStatic
    suspend fun awaitShop(globalRepository: GlobalRepositoryImpl): Shop? =
            (globalRepository.shopDataState
                            .first { it.awaitShopState() } as? DataLoaded<Shop>)
                    ?.data
}
