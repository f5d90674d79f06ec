package com.calnelin.app.repository

import unnamed.ErrorState
import unnamed.ShopReady
import unnamed.ShopState

internal class AwaitShopStateLambda : suspend (ShopState) -> Boolean {

            // Matches the states that end the wait for the shop
            override suspend fun invoke(state: ShopState): Boolean {
                // An error also ends the wait, so callers must check which state arrived.
                return state is ShopReady || state is ErrorState
            }
        }
