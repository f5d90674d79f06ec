/*
 * Exceptional completion for a cancelled continuation; a null cause is replaced by a
 * CancellationException whose message names the continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends CompletedExceptionally {
    /**
     * Gives atomic compare-and-set access to _resumed$volatile, which starts at 0.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
    private volatile int _resumed$volatile = 0;

    public CancelledContinuation(ContinuationHandle cont, Throwable cause, boolean handled) {
        super(cause != null ? cause : new CancellationException("Continuation " + cont + " was cancelled normally"), handled);
    }
}
