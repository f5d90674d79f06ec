/*
 * Sits between a name resolver and its listener, forwarding errors and results to the delegate.
 * After each error it queues a task on the retry helper's synchronization context. On each result
 * it attaches a new ResolutionResultListener for that helper under a fixed attribute key.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class RetryingNameResolverWrapper extends NameResolverListener {
    public final RetryingNameResolver retryHelper;
    public final NameResolverListener delegate;

    public RetryingNameResolverWrapper(RetryingNameResolver retryHelper, NameResolverListener delegate) {
        this.retryHelper = retryHelper;
        this.delegate = delegate;
    }

    @Override
    public final void onError(ErrorStatus status) {
        delegate.onError(status);
        // The task is queued only after the delegate has seen the error.
        retryHelper.syncContext.execute(new RunnableAction(this, 18));
    }

    @Override
    public final void onResult(ResolutionResult result) {
        AttributeKey listenerKey = RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY;
        Attributes attributes = result.attributes;
        // A listener already present means the result has passed through such a wrapper before, so
        // the call fails instead of stacking a second listener.
        if (attributes.data.get(listenerKey) != null) {
            throw new IllegalStateException("RetryingNameResolver can only be used once to wrap a NameResolver");
        }
        ResolutionResultListener listener = new ResolutionResultListener(this.retryHelper);
        IdentityHashMap map = new IdentityHashMap<>(1);
        map.put(listenerKey, listener);
        // Copy the remaining attributes, keeping the listener entry added above
        for (Map.Entry entry : (Set<Map.Entry>) attributes.data.entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                map.put((AttributeKey) entry.getKey(), entry.getValue());
            }
        }
        Attributes updated = new Attributes(map);
        ResolutionResult wrapped = new ResolutionResult(result.addresses, updated, result.serviceConfig);
        delegate.onResult(wrapped);
    }
}
