/*
 * Deferred factory whose kind chooses what invoke produces from the stored int. Kinds 0 and 1
 * build b instances from the lazy grid and lazy packages, passing the value and 0; any other kind
 * returns a scaled float.
 */
package unnamed;

public final class FactoryProvider implements NullaryFunction {
    public final int kind;
    public final int value;

    public FactoryProvider(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new androidx.compose.foundation.lazy.grid.b(value, 0);
            case 1:
                return new androidx.compose.foundation.lazy.b(value, 0);
            default:
                // Float division by 100, so 250 yields 2.5f and 5 yields 0.05f; the result is
                // boxed to a Float.
                return value / 100.0F;
        }
    }
}
