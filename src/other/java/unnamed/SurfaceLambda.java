/*
 * Composable lambda that forwards its captured duration, content and enabled flag to a material3
 * composable, replacing the incoming flags with a fixed mask.
 */
package unnamed;

public final class SurfaceLambda implements TwoArgFunction {
    public final long duration;
    public final NoArgFunction content;
    public final boolean enabled;

    /**
     * The trailing int is accepted and discarded.
     */
    public SurfaceLambda(long duration, NoArgFunction content, boolean enabled, int unusedIgnored) {
        this.duration = duration;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object unusedIgnored) {
        ComposerHandle composer2 = (ComposerHandle) composer;
        ((Integer) unusedIgnored).getClass();
        int composedMask = ChangedFlags.update(1);
        NoArgFunction content = this.content;
        boolean enabled = this.enabled;
        androidx.compose.material3.q.c(this.duration, content, enabled, composer2, composedMask);
        return UnitValue.instance;
    }
}
