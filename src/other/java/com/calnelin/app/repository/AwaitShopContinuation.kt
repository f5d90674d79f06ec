package com.calnelin.app.repository

/**
 * Holds no state, since the repository arrives as the argument on each call.
 */
internal class AwaitShopContinuation : suspend (GlobalRepository) -> Any? {

        // Resumes waiting for the shop to reach a final state
        override suspend fun invoke(repository: GlobalRepository): Any? {
            return repository.awaitShop()
        }
    }
