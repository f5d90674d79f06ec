/*
 * Error UI state carrying a message and an optional throwable, with value-based equality and
 * hashing. The one constructor leaves throwable null.
 */
package unnamed;

public final class ErrorState extends UiState {
    public static final int $stable = 0;
    private final String message;
    private final Throwable throwable;

    public ErrorState(String message) {
        this.message = message;
        this.throwable = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        Throwable otherThrowable = ((ErrorState) other).throwable;
        // Two states are equal when both the message and the throwable match under
        // StringComparer.areEqual; hashCode combines the same two fields.
        return StringComparer.areEqual(this.message, ((ErrorState) other).message) && StringComparer.areEqual(this.throwable, otherThrowable);
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public int hashCode() {
        // message must be non-null because it is dereferenced here. For example, message "x" with
        // no throwable hashes to "x".hashCode() * 31.
        int hash = this.message.hashCode() * 31;
        Throwable throwable = this.throwable;
        return hash + (throwable == null ? 0 : throwable.hashCode());
    }

    @Override
    public String toString() {
        return "Error(message=" + this.message + ", throwable=" + this.throwable + ')';
    }
}
