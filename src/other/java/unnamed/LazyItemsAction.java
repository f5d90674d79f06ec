/*
 * A one-argument callback whose behaviour depends on kind. Kinds 0 and 1 schedule prefetching of
 * items starting at index, taking the strategy from a grid state or a list state respectively.
 * Kind 2, made by the collection constructor, inserts the collection into the list argument at
 * index and returns whether the list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class LazyItemsAction implements Function1 {
    public final int kind;
    public final int index;
    public final Object target;

    public LazyItemsAction(int i, Collection collection) {
        this.kind = 2;
        this.index = i;
        this.target = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PrefetchScope scope = (PrefetchScope) obj;
                // Kind 0 requires target to be the grid state type, otherwise this cast throws.
                PrefetchStrategy strategy = ((androidx.compose.foundation.lazy.grid.b) this.target).a_3;
                ComposerScope snapshot = ComposeTrace.current();
                Function1 readObserver = snapshot != null ? snapshot.readObserver() : null;
                ComposeTrace.restore(snapshot, ComposeTrace.enter(snapshot), readObserver);
                strategy.getClass();
                int count = scope.itemCount;
                // An item count of -1 is replaced by 2. For example, index 10 with a count of -1
                // schedules items 10 and 11.
                if (count == -1) {
                    count = 2;
                }
                for (int i = 0; i < count; i++) {
                    scope.schedule(this.index + i);
                }
                return Unit.INSTANCE;
            case 1:
                PrefetchScope listScope = (PrefetchScope) obj;
                PrefetchStrategy listStrategy = ((androidx.compose.foundation.lazy.b) this.target).a_3;
                ComposerScope listSnapshot = ComposeTrace.current();
                Function1 listReadObserver = listSnapshot != null ? listSnapshot.readObserver() : null;
                ComposeTrace.restore(listSnapshot, ComposeTrace.enter(listSnapshot), listReadObserver);
                int listCount = listScope.itemCount;
                if (listCount == -1) {
                    listCount = 2;
                }
                for (int i = 0; i < listCount; i++) {
                    listScope.schedule(this.index + i);
                }
                return Unit.INSTANCE;
            default:
                // List.addAll(int, Collection) shifts later elements to the right. It throws
                // IndexOutOfBoundsException when index is outside 0 to size.
                return Boolean.valueOf(((List) obj).addAll(this.index, (Collection) this.target));
        }
    }

    /**
     * For kind 0 or 1, state must be the matching lazy state type, or the casts in invoke fail.
     */
    public LazyItemsAction(ScrollableState state, int i, int i2) {
        this.kind = i2;
        this.target = state;
        this.index = i;
    }

}
