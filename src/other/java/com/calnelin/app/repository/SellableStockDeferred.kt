/*
 * Suspend task that asks the repository's calneLinAPI for sellable stock, using the request body
 * fixed at construction.
 */
package com.calnelin.app.repository

import com.calnelin.app.models.SellableStockRequestBody

import kotlinx.coroutines.CoroutineScope

internal class SellableStockDeferred(
    private val repository: DBTRepositoryImpl,
    private val body: SellableStockRequestBody,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Errors are not caught here and reach the caller.
        return repository.calneLinAPI.getSellableStock(body)
    }
}
