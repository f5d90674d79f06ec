package org.alvotra.store.cache5

/** A ticker that always yields 0. */
internal object LocalCacheZeroSupplier : Function0<Long> {
    /**
     * Serves as the ticker when no expiry is set, so no clock is read.
     */
    override operator fun invoke(): Long {
        return 0
    }
}
