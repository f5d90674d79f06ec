/*
 * Wraps a composer so it can be called as a no-argument function; both switch branches call F on
 * it and return UnitValue.INSTANCE, whatever kind holds.
 */
package unnamed;

public final class ComposerInvoker implements NoArgFunction {
    public final int kind;
    public final androidx.compose.runtime.i composer;

    public ComposerInvoker(androidx.compose.runtime.i composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.composer.F();
                return UnitValue.INSTANCE;
            default:
                this.composer.F();
                return UnitValue.INSTANCE;
        }
    }
}
