/*
 * Performs one of three actions on owner, chosen by branch. 0 calls P0 and returns Unit, 1 wraps
 * owner.B in a PackedOffset, and any other value wraps the position of the scroll delta observed
 * in owner.z.
 */
package unnamed;

public final class ScrollStateSupplier implements Function0 {
    public final int branch;
    public final androidx.compose.foundation.g owner;

    public ScrollStateSupplier(androidx.compose.foundation.g owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.branch;
        if (kind == 0) {
            this.owner.P0();
            return Unit.INSTANCE;
        }
        if (kind == 1) {
            return new PackedOffset(this.owner.B);
        }
        ScrollDelta scrollDelta = (ScrollDelta) ((ObservableState) this.owner.z).getValue();
        // A null delta yields a fixed packed constant instead of a position.
        return new PackedOffset(scrollDelta != null ? scrollDelta.getPositionOr(0L) : 9205357640488583168L);
    }
}
