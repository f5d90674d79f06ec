/*
 * Produces an item on each invoke by calling create on the first ItemSource in the list.
 */
package unnamed;

import java.util.List;

public final class ItemProvider implements Callback {
    public final List items;
    public final int kind;

    public ItemProvider(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // kind does not change the result. An empty list makes get(0) throw
                // IndexOutOfBoundsException.
                return ((ItemSource) this.items.get(0)).create();
            default:
                return ((ItemSource) this.items.get(0)).create();
        }
    }
}
