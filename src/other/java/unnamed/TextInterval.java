/*
 * Immutable pair of text indices, start and end, checked in the constructor and compared by value.
 */
package unnamed;

public final class TextInterval {
    public final int end;
    public final int start;

    /**
     * First rejects a negative start, then an end below start, both through Preconditions2.fail.
     * For example, (2, 2) passes, (-1, 0) fails the first check and (3, 1) fails the second. The
     * fields are assigned before either check.
     */
    public TextInterval(int start, int end) {
        this.start = start;
        this.end = end;
        boolean endValid = false;
        boolean startValid = start >= 0;
        if (!startValid) {
            Preconditions2.fail("negative start index");
        }
        if (end >= start) {
            endValid = true;
        }
        if (!endValid) {
            Preconditions2.fail("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextInterval)) {
            return false;
        }
        TextInterval that = (TextInterval) other;
        if (this.start != that.start) {
            return false;
        }
        return this.end == that.end;
    }

    /**
     * Computes 31 times start plus end, so (2, 5) gives 67.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return "Interval(start=" + this.start + ", end=" + this.end + ')';
    }
}
