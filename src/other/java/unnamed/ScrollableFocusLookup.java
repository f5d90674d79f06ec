/*
 * A Function0 over a scroll node whose invoke answers one of two lookups, chosen by the kind fixed
 * at construction. Kind 0 returns the node's s field; any other kind derives a Rect from the
 * node's focus target, or returns null.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;

public final class ScrollableFocusLookup implements Function0 {
    public final int kind;
    public final androidx.compose.foundation.gestures.o scrollNode;

    public ScrollableFocusLookup(androidx.compose.foundation.gestures.o scrollNode, int kind) {
        this.kind = kind;
        this.scrollNode = scrollNode;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return scrollNode.s;
            default:
                {
                    // Bounds of the focused target, only while the node is attached.
                    androidx.compose.ui.focus.d focusTarget = scrollNode.U;
                    // When the target's node is detached, nothing else is queried and null is
                    // returned.
                    boolean attached = ((ModifierNode) focusTarget).node.attached;
                    Rect bounds = null;
                    if (attached) {
                        FocusStateImpl focusState = focusTarget.S0();
                        if (focusState.a()) {
                            // If b() holds, Q0 is called on the target itself with null. Otherwise
                            // the focus owner's h() supplies a target, which gets Q0 with this
                            // target's layout coordinates. A null from h() leaves the result null.
                            if (focusState.b()) {
                                bounds = focusTarget.Q0(null);
                            } else {
                                androidx.compose.ui.focus.d focused = ((androidx.compose.ui.focus.c) SharedHelpers
                                        .requireOwner(focusTarget).getFocusOwner()).h();
                                if (focused != null) {
                                    bounds = focused.Q0(SharedHelpers.layoutCoordinates(focusTarget));
                                }
                            }
                        }
                    }
                    return bounds;
                }
        }
    }
}
