/*
 * Value wrapper around one TargetValue whose equality, hash and text form all delegate to that
 * target.
 */
package unnamed;

public final class TargetWrapper extends ComposeTrace {
    public final TargetValue target;

    public TargetWrapper(TargetValue targetValue) {
        this.target = targetValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TargetWrapper) {
            return StringComparer.areEqual(this.target, ((TargetWrapper) obj).target);
        }
        return false;
    }

    public final int hashCode() {
        // A null target makes hashCode throw NullPointerException.
        return this.target.hashCode();
    }

    public final String toString() {
        return "TargetWrapper(target=" + this.target + ')';
    }
}
