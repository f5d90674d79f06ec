/*
 * Coroutine context element whose awaitFrame turns a frame callback into a suspending call. Each
 * call wraps the intercepted continuation in a cancellable SuspendedCall and pairs it with onFrame
 * in a FrameRequest. It then enqueues that request with the dispatcher and returns the call's
 * result. Context lookup, removal and combination go through shared helpers.
 */
package unnamed;

public final class SuspendingContextElement implements SegmentContextElement {
    public final ComposerInvoker dispatcher;
    public final ContinuationQueue continuationQueue;

    public SuspendingContextElement(ComposerInvoker dispatcher) {
        this.dispatcher = dispatcher;
        continuationQueue = new ContinuationQueue();
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Object awaitFrame(Function1 onFrame, Continuation continuation) {
        SuspendedCall call = new SuspendedCall(1, SharedHelpers.intercepted(continuation));
        call.initCancellability();
        FrameRequest request = new FrameRequest();
        request.continuation = call;
        request.onFrame = onFrame;
        ComposerInvoker dispatcher = this.dispatcher;
        QueueHandle handle = this.continuationQueue.enqueue(request, dispatcher);
        // The handle returned by enqueue is kept only inside the DisposeAction registered for
        // cancellation.
        call.invokeOnCancellation(new DisposeAction(handle, 1));
        return call.getResult();
    }

    @Override
    public final ElementKey get(ContextKey key) {
        return ModifierUtils.getElement(this, key);
    }

    @Override
    public final SegmentContext minusKey(ContextKey key) {
        return ModifierUtils.minusElement(this, key);
    }

    @Override
    public final SegmentContext plus(SegmentContext context) {
        return ContextOps.plusContext(this, context);
    }
}
