/*
 * Captures every argument of a call to androidx.compose.material3.a.f and replays that call when
 * invoked with a Composer, returning Unit.
 */
package unnamed;

public final class ComposeInvoker implements SuspendFunction2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final SizeLayoutFactory shape;
    public final RadioButtonColors colors;
    public final PaddingValues contentPadding;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;

    public ComposeInvoker(Function0 onClick, Modifier modifier, boolean enabled, SizeLayoutFactory shape, RadioButtonColors colors, PaddingValues contentPadding, ComposableContent content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument other than a Composer fails with ClassCastException; the Integer
        // argument after it is only null-checked.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed is altered, by setting bit 0; defaults and the other captured values are
        // passed on as stored.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.changed | 1);
        ComposableContent content = this.content;
        int defaults = this.defaults;
        androidx.compose.material3.a.f(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.contentPadding, content, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
