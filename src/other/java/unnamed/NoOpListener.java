/*
 * An EventHandler whose onEvent body is empty, so every event is ignored.
 */
package unnamed;

public final class NoOpListener implements EventHandler {
    @Override
    public final void onEvent(HandledEvent event) {
    }
}
