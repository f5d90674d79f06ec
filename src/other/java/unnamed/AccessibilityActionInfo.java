/*
 * Immutable pairing of a label with an action function. Equality and hashing use both fields, so
 * two instances built from equal labels and equal actions compare equal.
 */
package unnamed;

public final class AccessibilityActionInfo {
    public final String label;
    public final ActionFunction action;

    public AccessibilityActionInfo(String label, ActionFunction action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AccessibilityActionInfo)) return false;
        AccessibilityActionInfo that = (AccessibilityActionInfo) obj;
        if (!ComposeSupport.areEqual(this.label, that.label)) return false;
        if (!ComposeSupport.areEqual(this.action, that.action)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0. For example, a label hash of 7 and a null action give 7 * 31 +
        // 0 = 217.
        int h = (this.label != null ? this.label.hashCode() : 0) * 31;
        ActionFunction action = this.action;
        return h + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
