/*
 * Hands each action to callback, then returns the same action unchanged.
 */
package unnamed;

public final class ActionHandler2 extends TransformNode {

    public Function1 callback;

    @Override
    public final Action transform(final Action action) {
        this.callback.invoke(action);
        return action;
    }
}
