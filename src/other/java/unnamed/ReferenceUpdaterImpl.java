/*
 * Updates waiter links and SyncState fields. The three compare-and-set methods lock on the
 * SyncState, write only when the field still holds the expected reference, and return whether they
 * wrote. The two waiter setters are plain writes that take no lock.
 */
package unnamed;

public final class ReferenceUpdaterImpl extends BookingProductRow {

    @Override
    public final void setNextWaiter(Waiter waiter, Waiter newNext) {
        waiter.next = newNext;
    }

    @Override
    public final void setWaiterThread(Waiter waiter, Thread newThread) {
        waiter.thread = newThread;
    }

    @Override
    public final boolean casNextNode(SyncState object, Node expect, Node update) {
        synchronized (object) {
            // The comparison is by reference, so an equal but distinct object counts as a mismatch
            // and false is returned.
            if (((SyncState) object).tail != expect) {
                return false;
            }
            ((SyncState) object).tail = update;
            return true;
        }
    }

    @Override
    public final boolean casOwner(SyncState object, Object expect, Object update) {
        synchronized (object) {
            if (((SyncState) object).owner != expect) {
                return false;
            }
            ((SyncState) object).owner = update;
            return true;
        }
    }

    @Override
    public final boolean casHead(SyncState object, Waiter expect, Waiter update) {
        synchronized (object) {
            if (((SyncState) object).head != expect) {
                return false;
            }
            ((SyncState) object).head = update;
            return true;
        }
    }
}
