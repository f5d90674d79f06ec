/*
 * Removes one waiting entry from a flow's buffer. Under the flow's lock, it returns early if index
 * is below the value o() reports or if the slot no longer holds this object. Otherwise it clears
 * the slot with the empty marker and calls j().
 */
package unnamed;

public final class SlotRemover implements Removable {

    public final Object value;
    public final SuspendContinuation continuation;
    public final kotlinx.coroutines.flow.g flow;
    public final long index;

    public SlotRemover(kotlinx.coroutines.flow.g broadcastChannel, long index, Object value, SuspendContinuation continuation) {
        this.flow = broadcastChannel;
        this.index = index;
        this.value = value;
        this.continuation = continuation;
    }

    @Override
    public final void removeFromBuffer() {
        kotlinx.coroutines.flow.g broadcastChannel = this.flow;
        synchronized(broadcastChannel) {
            if(this.index < broadcastChannel.o()){
                return;
            }
            Object[] buffer = broadcastChannel.m;
            StringComparer.checkNotNull(buffer);
            // For example, with a buffer of length 8, index 13 maps to slot 13 & 7 = 5; the mask
            // assumes the length is a power of two.
            long slot = this.index;
            // The index wraps around the buffer through a length mask.
            if (buffer[(int) slot & buffer.length - 1] != this) {
                return;
            }
            Dimension.clearSlot(buffer, slot, Dimension.EMPTY_MARKER);
            broadcastChannel.j();
        }
    }
}
