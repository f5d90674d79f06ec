/*
 * Serializes work in one process with a coroutine Mutex and keeps a count that is read and bumped
 * through an AtomicInteger; update notifications never emit.
 */
package androidx.datastore.core

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AtomicIntHolder
import unnamed.ProcessCoordinator

internal class SingleProcessCoordinator : ProcessCoordinator {
    private val mutex = Mutex()

    private val counter = AtomicIntHolder(10)

    /**
     * Suspends until the mutex is free, and withLock releases it even if block throws.
     */
    override suspend fun <T> lock(block: suspend () -> T): T {
        return mutex.withLock {
            block()
        }
    }

    override suspend fun getCount(): Int {
        return (counter.value as AtomicInteger).get()
    }

    override suspend fun incrementCount(): Int {
        return (counter.value as AtomicInteger).incrementAndGet()
    }

    // This flow sends no data.
    override val updateNotifications: Flow<Unit> = flow {}

    /**
     * Runs block at once, passing whether the lock was taken; the mutex is unlocked afterward only
     * if it was.
     */
    override suspend fun <T> tryLock(block: suspend (Boolean) -> T): T {
        val remoteLockAcquired = mutex.tryLock()
        try {
            return block(remoteLockAcquired)
        } finally {
            if (remoteLockAcquired) mutex.unlock()
        }
    }
}
