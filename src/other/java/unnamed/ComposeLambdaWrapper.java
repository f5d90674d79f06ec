/*
 * Captures the arguments of one call on a stored androidx.compose.material3.w object so the call
 * can be repeated as a two-argument function of the composer. Each invoke casts the first argument
 * to ComposeContext, turns the stored flags into a changed mask and calls b on the stored colors
 * object with the captured values, the composer and that mask, returning VoidResult.INSTANCE.
 */
package unnamed;

public final class ComposeLambdaWrapper implements SuspendFunction2 {
    public final androidx.compose.material3.w colors;
    public final String label;
    public final SuspendFunction2 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final OutlineSpec shape;
    public final BorderStrokeSpec border;
    public final androidx.compose.runtime.internal.a content;
    public final androidx.compose.runtime.internal.a leadingContent;
    public final androidx.compose.runtime.internal.a trailingContent;
    public final TextStyleSpec textStyle;
    public final InteractionStateSpec interactionSource;
    public final PaddingSpec elevation;
    public final androidx.compose.runtime.internal.a supportingContent;
    /**
     * Caller-supplied mask that invoke ORs with 1 before passing it on.
     */
    public final int flags;

    public ComposeLambdaWrapper(androidx.compose.material3.w colors, String label, SuspendFunction2 onClick, boolean enabled, boolean selected, OutlineSpec shape, BorderStrokeSpec border, androidx.compose.runtime.internal.a content, androidx.compose.runtime.internal.a leadingContent, androidx.compose.runtime.internal.a trailingContent, TextStyleSpec textStyle, InteractionStateSpec interactionSource, PaddingSpec elevation, androidx.compose.runtime.internal.a supportingContent, int flags) {
        this.colors = colors;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.border = border;
        this.content = content;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.elevation = elevation;
        this.supportingContent = supportingContent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        int i = this.flags;
        // ORing in bit 0 turns an input of 6 into 7 before ComposeFlags.updateChangedFlags adjusts
        // it, while an odd input such as 5 stays 5.
        int changed = ComposeFlags.updateChangedFlags(i | 1);
        InteractionStateSpec interactionSource = this.interactionSource;
        PaddingSpec paddingValues = this.elevation;
        androidx.compose.runtime.internal.a supporting = this.supportingContent;
        // Argument positions must follow the parameter order of b; the three fields copied into
        // locals above go in the same slots as if read directly.
        this.colors.b(this.label, this.onClick, this.enabled, this.selected, this.shape, this.border, this.content, this.leadingContent, this.trailingContent, this.textStyle, interactionSource, paddingValues, supporting, composer, changed);
        return VoidResult.INSTANCE;
    }
}
