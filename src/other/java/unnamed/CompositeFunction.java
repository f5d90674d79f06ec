/*
 * Chains two functions: invoke passes the same argument to first and then to second, discards both
 * results and returns Ly0.INSTANCE.
 */
package unnamed;

public final class CompositeFunction implements jH {
    public final int kind;
    public final jH first;
    public final jH second;

    public CompositeFunction(jH function1, jH function12, int i) {
        this.kind = i;
        this.first = function1;
        this.second = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kind values take the same path, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.first.invoke(obj);
                this.second.invoke(obj);
                return Ly0.INSTANCE;
            default:
                this.first.invoke(obj);
                this.second.invoke(obj);
                return Ly0.INSTANCE;
        }
    }
}
