package unnamed;

/**
 * Holds a width, a height and composable content, and on invoke passes them with fixed change
 * flags to ButtonCore.render. The index constructor argument and the second invoke argument are
 * ignored.
 */
public final class ButtonContentLambda implements Function2 {

    public final androidx.compose.runtime.internal.a content;
    public final float width;
    public final float height;

    public ButtonContentLambda(float width, float height, androidx.compose.runtime.internal.a content, int index) {
        this.width = width;
        this.height = height;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object codePacked) {
        Composer current = (Composer) composer;
        int changed = ComposerHelpers.changedFlags(439);
        androidx.compose.runtime.internal.a content = this.content;
        ButtonCore.render(width, height, content, current, changed);
        return Unit.INSTANCE;
    }
}
