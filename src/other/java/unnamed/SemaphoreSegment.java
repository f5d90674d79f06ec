/*
 * One segment in a chain of semaphore slots, holding SemaphoreConstants.SEGMENT_SIZE entries in an
 * atomic array accessed by index.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Bk0 {

    public final AtomicReferenceArray<Object> acquirers;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.acquirers = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, SegmentContext context) {
        // The slot is marked with SemaphoreConstants.CANCELLED before onSlotCleaned is called for
        // it.
        this.acquirers.set(index, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
    }
}
