package unnamed;

public final class FailureResult extends MiscHelpers {
    public final Throwable error;

    public FailureResult(Throwable th) {
        super(0);
        this.error = th;
    }

    @Override
    public final String toString() {
        // A throwable without a message prints as "FAILURE (null)".
        return "FAILURE (" + this.error.getMessage() + ")";
    }
}
