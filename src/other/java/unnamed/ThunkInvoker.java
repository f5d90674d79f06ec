/*
 * Wraps an ActionHolder so that invoke calls its callback and returns Unit. Both index branches do
 * the same thing, so index does not change the behaviour.
 */
package unnamed;

public final class ThunkInvoker implements Function0 {

    public final int index;
    public final ActionHolder action;

    public ThunkInvoker(ActionHolder action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                action.callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
