/*
 * Pairs an ItemProvider with a list of entries, storing both references exactly as passed.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public final ItemProvider provider;
    public final ArrayList entries;

    public ItemHolder(ItemProvider provider, ArrayList entries) {
        this.provider = provider;
        this.entries = entries;
    }
}
