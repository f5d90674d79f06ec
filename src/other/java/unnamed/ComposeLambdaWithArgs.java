/*
 * Captures a fixed set of arguments so one call can be repeated later as a two-argument function
 * of the composer. invoke casts its first argument to ComposeContext, builds a changed mask and
 * passes every stored field plus the composer and mask to androidx.compose.material3.f.k, then
 * returns VoidResult.INSTANCE.
 */
package unnamed;

public final class ComposeLambdaWithArgs implements SuspendFunction2 {
    public final Long tag;
    public final long duration;
    public final int flags;
    public final Callback onClick;
    public final Callback onLongClick;
    public final ShapeSpec shape;
    public final ValueRange colors;
    public final TypographySpec typography;
    public final InsetsSpec insets;
    public final ModifierSpec modifier;
    public final InteractionHandle interactionSource;

    /**
     * All fields are final, so every invoke repeats the call with the same captured values.
     */
    public ComposeLambdaWithArgs(Long tag, long duration, int flags, Callback onClick, Callback onLongClick, ShapeSpec shape, ValueRange colors, TypographySpec typography, InsetsSpec insets, ModifierSpec modifier, InteractionHandle interactionSource, int changed) {
        this.tag = tag;
        this.duration = duration;
        this.flags = flags;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.insets = insets;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        // The mask comes from the constant 1 through ComposeFlags.updateChangedFlags, not from
        // changedArg.
        int changed = ComposeFlags.updateChangedFlags(1);
        ModifierSpec modifier2 = this.modifier;
        androidx.compose.material3.f.k(this.tag, this.duration, this.flags, this.onClick, this.onLongClick, this.shape, this.colors, this.typography, this.insets, modifier2, this.interactionSource, composer, changed);
        return VoidResult.INSTANCE;
    }
}
