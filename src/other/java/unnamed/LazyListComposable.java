/*
 * Captures every argument of one call to the single-letter function a in
 * androidx.compose.foundation.lazy. When invoked with a Composer, it makes that call again with
 * the stored arguments, the composer and change flags recomputed through ComposeFlags, then
 * returns Unit. The stored fields are set once in the constructor and never change, so each
 * invocation repeats the same call.
 */
package unnamed;

public final class LazyListComposable implements Function2 {
    public final Modifier modifier;
    public final androidx.compose.foundation.lazy.b state;
    public final PaddingSpec contentPadding;
    public final boolean reverseLayout;
    public final FlingSpec flingBehavior;
    public final boolean userScrollEnabled;
    public final androidx.compose.foundation.c overscrollEffect;
    public final HorizontalAlignment horizontalAlignment;
    public final VerticalArrangement verticalArrangement;
    public final VerticalAlignment verticalAlignment;
    public final HorizontalArrangement horizontalArrangement;
    public final Function1 content;
    /**
     * Raw flag words. invoke converts each one with ComposeFlags.changedFlags before passing it
     * on.
     */
    public final int flags;
    public final int flags2;
    /**
     * Passed through to the call unchanged.
     */
    public final int defaults;

    public LazyListComposable(Modifier modifier, androidx.compose.foundation.lazy.b state, PaddingSpec contentPadding,
            boolean reverseLayout, FlingSpec flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.c overscrollEffect, HorizontalAlignment horizontalAlignment,
            VerticalArrangement verticalArrangement, VerticalAlignment verticalAlignment,
            HorizontalArrangement horizontalArrangement, Function1 content, int flags, int flags2, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Integer, because the cast and the getClass call throw otherwise.
        // Its value is never read.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on in the first flag word before conversion. The second word is
        // converted exactly as stored.
        int changedFlags = ComposeFlags.changedFlags(this.flags | 1);
        int changedFlags1 = ComposeFlags.changedFlags(this.flags2);
        androidx.compose.foundation.lazy.a.a(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.horizontalAlignment, this.verticalArrangement, this.verticalAlignment, this.horizontalArrangement, this.content, composer, changedFlags, changedFlags1, this.defaults);
        // Unit is returned because the wrapped call produces no value for the caller.
        return Unit.INSTANCE;
    }
}
