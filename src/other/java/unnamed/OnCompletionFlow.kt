package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class OnCompletionFlow<T>(
    private val upstream: Flow<T>,
    private val transform: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {

    /**
     * Collects the upstream flow. If collection fails, the transformation lambda is invoked
     * with the failure and the failure is rethrown; otherwise the lambda is invoked with a
     * null cause through a [SafeCollector].
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // On failure, transform receives the cause, and e is rethrown after transform returns,
            // even if transform completes normally.
            kotlinx.coroutines.flow.d.a(ThrowingCollector(e), transform, e)
            throw e
        }

        // releaseIntercepted runs even when transform throws.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.transform(null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
