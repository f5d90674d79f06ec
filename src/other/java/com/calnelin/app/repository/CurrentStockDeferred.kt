/*
 * Suspend task that fetches current stock from the repository's calneLinAPI; failures propagate to
 * the caller.
 */
package com.calnelin.app.repository

import kotlinx.coroutines.CoroutineScope

internal class CurrentStockDeferred(
    private val repository: DBTRepositoryImpl,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.calneLinAPI.getCurrentStock()
    }
}
