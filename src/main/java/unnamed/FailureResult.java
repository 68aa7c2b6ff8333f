/*
 * Wraps a Throwable as a serializable value; toString prints FAILURE followed by its message in
 * parentheses.
 */
package unnamed;

public final class FailureResult implements java.io.Serializable {
    public final Throwable error;

    public FailureResult(Throwable error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.error.getMessage() + ")";
    }
}
