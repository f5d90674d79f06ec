/*
 * Modifier element carrying a layout id string. create builds a TextHolder node holding that id,
 * and update writes the id onto an existing node. Equality and hashing depend only on the id.
 */
package unnamed;

final class LayoutIdModifierElement extends Job {
    public final String layoutId;

    public LayoutIdModifierElement(String layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutIdModifierElement)) {
            return false;
        }
        LayoutIdModifierElement that = (LayoutIdModifierElement) other;
        return this.layoutId.equals(that.layoutId);
    }

    @Override
    public final int hashCode() {
        return this.layoutId.hashCode();
    }

    @Override
    public final DelegatingNode create() {
        TextHolder node = new TextHolder();
        node.layoutId = this.layoutId;
        return node;
    }

    /**
     * Casts the node to TextHolder, so it expects a node that create produced; any other node type
     * throws ClassCastException.
     */
    @Override
    public final void update(DelegatingNode node) {
        TextHolder textHolder = (TextHolder) node;
        textHolder.layoutId = this.layoutId;
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + this.layoutId + ')';
    }
}
