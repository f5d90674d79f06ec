/*
 * Value wrapper around a set of rollout assignments. Equality, hash and string form all delegate
 * to the set.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            HashSet set = ((RolloutsState) obj).rolloutAssignments;
            if (this.rolloutAssignments.equals(set)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Equal sets have equal hashes, so XORing with the constant keeps the hash consistent with
        // equals.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
