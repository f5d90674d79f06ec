/*
 * Mutable pair of a decoded item and its metadata. It prints as the item's name and throws if item
 * is null.
 */
package unnamed;

public final class ResolvedItem {
    public DecodeResult item;
    public ItemMetadata metadata;

    public final String toString() {
        return this.item.name;
    }
}
