package org.alvotra.store.cache5

import kotlin.time.TimeSource

// Returns the nanoseconds elapsed since the captured start mark.
internal class MonotonicTickerLambda(private val start: TimeSource.Monotonic.ValueTimeMark) : () -> Long {
    override fun invoke(): Long {
        // Measured from start, so ticks begin near 0 and never decrease.
        return start.elapsedNow().inWholeNanoseconds
    }
}
