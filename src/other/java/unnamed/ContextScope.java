/*
 * A closable CoroutineScope over a fixed context: getCoroutineContext returns the context as
 * given, and close passes it with null to kotlinx.coroutines.a.c.
 */
package unnamed;

public final class ContextScope implements CoroutineScope, AutoCloseable {
    public final SegmentContext coroutineContext;

    public ContextScope(SegmentContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final void close() {
        kotlinx.coroutines.a.c(coroutineContext, null);
    }

    @Override
    public final SegmentContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
