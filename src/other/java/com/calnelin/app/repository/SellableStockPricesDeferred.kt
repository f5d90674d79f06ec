package com.calnelin.app.repository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.logError

internal class SellableStockPricesDeferred(
    private val repository: DBTRepositoryImpl,
) : suspend (CoroutineScope) -> Any? {

    // Falls back to an empty price map when the prices can't be fetched
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return try {
            repository.firestoreRepository.getProductPrices()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Callers get an empty map either way, so this log is the only trace of the failure.
            e.logError("Failed to fetch product prices")
            (emptyMap<String, Any?>())
        }
    }
}
