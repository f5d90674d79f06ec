/*
 * Wraps an int kind in a value type. equals and hashCode depend only on kind, and toString gives
 * Touch for 1, Keyboard for 2 and Error for every other value.
 */
package unnamed;

public final class InputMethod {
    public final int kind;

    public InputMethod(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InputMethod) {
            int unbox = ((InputMethod) obj).kind;
            if (this.kind == unbox) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.kind);
    }

    @Override
    public final String toString() {
        if (this.kind == 1) {
            return "Touch";
        }
        if (this.kind == 2) {
            return "Keyboard";
        }
        return "Error";
    }
}
