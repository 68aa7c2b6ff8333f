/*
 * Dictation state that carries an error message. Equality and the hash depend only on the message
 * text.
 */
package unnamed;

public final class ErrorState implements DictationState {

    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorState)) return false;
        ErrorState other = (ErrorState) obj;
        // A null message makes equals and hashCode throw NullPointerException.
        return message.equals(other.message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "Error(message=" + message + ")";
    }
}
