/*
 * Wraps an Android KeyEvent as a value. Equality goes through ComposeSupport.areEqual on the
 * wrapped event, and the string form embeds the event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent keyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.keyEvent = keyEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof KeyEventWrapper)) {
            return false;
        }
        KeyEventWrapper that = (KeyEventWrapper) other;
        return ComposeSupport.areEqual(this.keyEvent, that.keyEvent);
    }

    /**
     * Calls hashCode on the event directly, so a wrapper around null throws NullPointerException
     * here.
     */
    @Override
    public final int hashCode() {
        return this.keyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.keyEvent + ")";
    }
}
