/*
 * Forwards every render call, with its arguments unchanged, to the ComponentRenderer it creates
 * and owns.
 */
package unnamed;

public final class RenderDelegate extends SerialDescriptors {
    public final ComponentRenderer renderer = new ComponentRenderer();

    public final void render(RenderTarget target, RenderBounds bounds, RenderState state, RenderOptions options) {
        this.renderer.draw(target, bounds, state, options);
    }
}
