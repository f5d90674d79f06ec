/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * Composer; kind picks the call. The first constructor takes kind from its caller, while the
 * second always sets kind 2 and stores a ContentRenderer and a Modifier in the shared holder and
 * payload fields.
 */
package unnamed;

public final class ComposableWrapper implements SuspendFunction2 {
    public final int kind;
    public final long packedValue;
    public final Object holder;
    public final Object payload;
    public final int flags;

    public ComposableWrapper(long packedValue, TextStyleHolder textStyleHolder, SuspendFunction2 content, int flags, int kind) {
        this.kind = kind;
        this.packedValue = packedValue;
        this.holder = textStyleHolder;
        this.payload = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch only null-checks or unboxes the Integer argument, then returns Unit.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Kinds 0 and 1 forward the stored flags with bit 0 set; kind 2 uses the fixed
                    // 3121 instead, because there flags is passed as render's first argument.
                    int changed = ChangedFlags.updateChangedFlags(this.flags | 1);
                    ComposeUtils2.ProvideContentColor(this.packedValue, (TextStyleHolder) this.holder, (SuspendFunction2) this.payload, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changed = ChangedFlags.updateChangedFlags(this.flags | 1);
                    TextStyleHolder textStyleHolder = (TextStyleHolder) this.holder;
                    SuspendFunction2 content = (SuspendFunction2) this.payload;
                    androidx.compose.material3.internal.l.b(this.packedValue, textStyleHolder, content, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changed = ChangedFlags.updateChangedFlags(3121);
                    Modifier modifier = (Modifier) this.payload;
                    long packedValue = this.packedValue;
                    ((ContentRenderer) this.holder).render(this.flags, modifier, packedValue, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The changed argument is not kept; invoke computes kind 2's flags from a constant.
     */
    public ComposableWrapper(ContentRenderer contentRenderer, int flags, Modifier modifier, long packedValue, int changed) {
        this.kind = 2;
        this.holder = contentRenderer;
        this.flags = flags;
        this.payload = modifier;
        this.packedValue = packedValue;
    }
}
