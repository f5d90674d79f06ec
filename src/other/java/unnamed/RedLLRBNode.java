/*
 * Red node of a left-leaning red-black tree that always reports red. copy builds a new red node
 * and keeps this node's key, value or child wherever the matching argument is null.
 */
package unnamed;

import com.google.firebase.database.collection.LLRBNode$Color;

public final class RedLLRBNode extends LLRBNodeBase {
    @Override
    public final LLRBNodeBase copy(Object key, Object value, LLRBNode left, LLRBNode right) {
        return new RedLLRBNode(key == null ? this.key : key, value == null ? this.value : value, left == null ? this.left : left, right == null ? this.right : right);
    }

    @Override
    public final boolean isRed() {
        return true;
    }

    @Override
    public final LLRBNode$Color getColor() {
        return LLRBNode$Color.RED;
    }

    @Override
    public final int size() {
        // Counts this node plus both subtrees, recomputed recursively on every call.
        return this.left.size() + 1 + this.right.size();
    }

    public RedLLRBNode(Object key, Object value, LLRBNode left, LLRBNode right) {
        super(key, value, left, right);
    }
}
