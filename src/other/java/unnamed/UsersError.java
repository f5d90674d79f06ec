/*
 * Error result wrapping one exception; equality goes through StringComparer.areEqual on the
 * wrapped exceptions, and hashCode and toString come from the exception as well.
 */
package unnamed;

public final class UsersError implements ErrorResult {
    public final Exception exception;

    public UsersError(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UsersError)) {
            return false;
        }
        UsersError usersError = (UsersError) other;
        // Two UsersError values are equal exactly when areEqual accepts their exceptions.
        return StringComparer.areEqual(this.exception, usersError.exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "UsersError(exception=" + this.exception + ")";
    }
}
