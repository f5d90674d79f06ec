/*
 * A modifier element that only carries one ComposableContent handler, fixed at construction.
 */
package unnamed;

public final class ActionHandler implements ModifierElement {

    public final ComposableContent handler;

    public ActionHandler(ComposableContent handler) {
        this.handler = handler;
    }
}
