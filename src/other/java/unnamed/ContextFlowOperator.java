/*
 * Flow operator over the upstream d. f makes a copy with the same upstream but a new context,
 * capacity and overflow policy; g exposes d; and i collects d straight into the given sink.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ContextFlowOperator extends kotlinx.coroutines.flow.internal.b {
    @Override
    public final kotlinx.coroutines.flow.internal.a f(SegmentContext segmentContext, int i, BufferOverflow bufferOverflow) {
        return new ContextFlowOperator(d, segmentContext, i, bufferOverflow);
    }

    @Override
    public final EventFlow2 g() {
        return d;
    }

    @Override
    public final Object i(FlowSink flowSink, Continuation2 continuation2) {
        Object obj = d.collect(flowSink, continuation2);
        // Passing the suspended marker through lets the caller suspend; any other result becomes
        // UnitResult.INSTANCE.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return UnitResult.INSTANCE;
    }

    public ContextFlowOperator(EventFlow2 eventFlow2, SegmentContext segmentContext, int i, BufferOverflow bufferOverflow) {
        super(eventFlow2, segmentContext, i, bufferOverflow);
    }
}
