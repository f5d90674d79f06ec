package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements ValueProvider {
    public volatile Set pendingProviders;
    public volatile Set resolvedSet;

    @Override
    public final Object get() {
        // Double-checked initialization. The volatile field lets later calls skip locking once the
        // set exists. pendingProviders must be set before the first get; it is cleared afterwards
        // and not read again.
        if (this.resolvedSet == null) {
            synchronized (this) {
                if (this.resolvedSet == null) {
                    Set newSetFromMap = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        for (ValueProvider provider : (Set<ValueProvider>) this.pendingProviders) {
                            newSetFromMap.add(provider.get());
                        }
                        this.pendingProviders = null;
                    }
                    // Published only once filled, so a caller that skips the lock never sees it
                    // partly filled, and a provider that throws leaves it to the next call.
                    this.resolvedSet = newSetFromMap;
                }
            }
        }
        // Callers get a read-only view of the resolved set.
        return Collections.unmodifiableSet(this.resolvedSet);
    }
}
