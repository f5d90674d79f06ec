/*
 * Passes the initializer once to kotlin.a.a at construction; get ignores its context and returns
 * lazyValue.getValue().
 */
package unnamed;

public final class LazyValueHolder implements LazyValueSource {
    public final LazyRef lazyValue;

    public LazyValueHolder(Function0 init) {
        this.lazyValue = kotlin.a.a(init);
    }

    @Override
    public final Object get(CompositionContext context) {
        return this.lazyValue.getValue();
    }
}
