/*
 * Success result carrying a count, with value equality and a readable toString.
 */
package unnamed;

public final class CountSuccess extends OperationResult {

    public final int count;

    public CountSuccess(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountSuccess)) return false;
        CountSuccess that = (CountSuccess) other;
        // Only count is compared, so CountSuccess(3) equals any other CountSuccess(3), and
        // hashCode agrees through Integer.hashCode.
        return count == that.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return "Success(count=" + count + ")";
    }
}
