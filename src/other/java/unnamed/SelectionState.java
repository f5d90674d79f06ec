/*
 * Holds its owner plus a counter obtained from androidx.compose.runtime.f.g, given 0.
 */
package unnamed;

public final class SelectionState {
    public final StateOwner owner;
    public final IntState counter = androidx.compose.runtime.f.g(0);

    public SelectionState(StateOwner owner) {
        this.owner = owner;
    }
}
