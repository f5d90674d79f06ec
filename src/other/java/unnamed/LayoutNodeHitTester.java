/*
 * Hooks for hit testing node chains: node filtering, node type, a hit-target check and the
 * recording hit test.
 */
package unnamed;

public interface LayoutNodeHitTester {

    boolean canHandle(DelegatingNode delegatingNode);

    int getNodeType();

    boolean isHitTargetNode(androidx.compose.ui.node.h nodeChain);

    void hitTest(androidx.compose.ui.node.h nodeChain, long localPointerPosition, HitTestResult result, int nodeType, boolean isTouch);
}
