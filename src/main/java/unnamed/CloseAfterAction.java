/*
 * Wraps an action and an optional predicate as a one-argument function over a ContextMenuSession.
 * Invoking it runs the action, then closes the session when the predicate allows it.
 */
package unnamed;

import kotlin.Unit;

public final class CloseAfterAction implements AnyFunction1 {
    public final byte mode;
    public final NoArgFunction action;
    public final NoArgFunction predicate;

    public CloseAfterAction(NoArgFunction action, NoArgFunction predicate, byte mode) {
        this.mode = mode;
        this.action = action;
        this.predicate = predicate;
    }

    // Runs the action, then closes the target unless the predicate returns false.
    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        // This default applies when there is no predicate, so a null predicate means the target is
        // always closed.
        boolean closeByDefault = true;
        // The argument must be a ContextMenuSession, or the cast throws ClassCastException.
        ContextMenuSession target = (ContextMenuSession) argument;
        switch (this.mode) {
            case 0:
                action.invoke();
                // The predicate runs only after the action, so it sees what the action changed.
                // Its result must be a Boolean, or the cast throws.
                if (predicate != null ? ((Boolean) predicate.invoke()).booleanValue() : closeByDefault) {
                    target.close();
                }
                return unit;
            default:
                action.invoke();
                if (predicate != null ? ((Boolean) predicate.invoke()).booleanValue() : closeByDefault) {
                    target.close();
                }
                return unit;
        }
    }
}
