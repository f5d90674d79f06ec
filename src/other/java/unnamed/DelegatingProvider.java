/*
 * Forwards get() to a delegate assigned later through its public field, and throws
 * IllegalStateException while that field is null.
 */
package unnamed;

public final class DelegatingProvider implements Ed0 {
    public Ed0 delegate;

    @Override
    public final Object get() {
        Fd0 delegate = this.delegate;
        if (delegate != null) {
            return delegate.get();
        }
        throw new IllegalStateException();
    }
}
