/*
 * Exception wrapping a failure thrown by a coroutine dispatcher; the message names the dispatcher
 * and context, and getCause returns the stored cause.
 */
package unnamed;

public final class DispatcherException extends Exception
{
    public final Throwable cause;

    public DispatcherException(final Throwable cause, final nz0 dispatcher, final lz0 context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
