/*
 * Declares the contract for a node that works with a ScreenHost: implementations attach a
 * SuspendFunction2 content body, build and merge item collections from a ResultSet, create
 * sessions and cancellable bindings, apply scope updates, remove keys, and detach, dispose or
 * release per host. The four hooks onBind, onCompose, onReset and onStart do nothing unless
 * overridden, and getDefaultScope returns EmptyContextRef.INSTANCE.
 */
package unnamed;

import java.util.Set;

public abstract class ScreenNode {
    public void onBind(ComposerImpl composer) {
    }

    public void onCompose(final Composer composer) {
    }

    public void onReset() {
    }

    public void onStart() {
    }

    public abstract void attachContent(ScreenHost host, SuspendFunction2 content);

    public abstract androidx.collection.e buildItems(ScreenHost host, ResultSet results, SuspendFunction2 content);

    public abstract void detach(ScreenHost host);

    public abstract SessionHandle createSession(SessionRequest request);

    public abstract androidx.collection.e mergeResults(ScreenHost host, ResultSet results, androidx.collection.e items);

    public abstract void removeKeys(Set keys);

    public abstract void applyChanges(ScopeUpdater updater);

    public abstract void dispose(ScreenHost host);

    public abstract Cancellable createBinding(Function0 action);

    public abstract void release(ScreenHost host);

    public abstract long getTimeout();

    public abstract ScreenState getFactory();

    public abstract SegmentContext getDispatcher();

    public abstract boolean isVisible();

    public abstract boolean isAttached();

    public abstract boolean isPending();

    public abstract boolean isReady();

    public CompositionContext getDefaultScope() {
        return EmptyContextRef.INSTANCE;
    }
}
