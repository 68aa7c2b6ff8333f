/*
 * Unchecked exception whose only constructor passes a cause straight to RuntimeException.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
