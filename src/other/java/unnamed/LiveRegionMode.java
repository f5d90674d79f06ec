/*
 * Int-backed value type for accessibility live-region modes. 0 prints as Polite, 1 as Assertive
 * and any other value as Unknown. Equality and hashing use only the int.
 */
package unnamed;

public final class LiveRegionMode {
    public final int value;

    public LiveRegionMode(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof LiveRegionMode) {
            int i = ((LiveRegionMode) obj).value;
            int i2 = this.value;
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int i = this.value;
        return Integer.hashCode(i);
    }

    public final String toString() {
        int i = this.value;
        return i == 0 ? "Polite" : i == 1 ? "Assertive" : "Unknown";
    }
}
