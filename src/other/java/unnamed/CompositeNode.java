/*
 * A NodeHandler that also exposes its child handlers as an array.
 */
package unnamed;

public interface CompositeNode extends NodeHandler {
    public NodeHandler[] getChildren();
}
