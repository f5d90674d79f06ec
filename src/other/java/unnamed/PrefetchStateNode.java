/*
 * Modifier node holding mutable prefetch state, found by traversal under a fixed key string.
 */
package unnamed;

public final class PrefetchStateNode extends BaseModifierNode implements KeyedTraversable {
    public PrefetchState prefetchState;

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
