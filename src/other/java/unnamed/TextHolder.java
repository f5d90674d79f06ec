/*
 * Delegating node with a mutable title whose resolve returns the node itself.
 */
package unnamed;

public final class TextHolder extends DelegatingNode implements Resolvable {
    public String title;

    @Override
    public final Object resolve(ResolverScope resolverScope, Object obj) {
        return this;
    }
}
