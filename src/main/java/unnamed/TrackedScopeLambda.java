/*
 * Resolves a Key through the resolver with ResolveMode.FOR_NON_TRACKED_SCOPE. Opcode 0 uses i().b
 * and any other opcode uses i().f. That result and the key are then passed to j, whose value is
 * returned.
 */
package unnamed;

/**
 * Looks up a name in the resolver's scope without lookup tracking; {@link #opcode} selects which lookup is used.
 */
public final class TrackedScopeLambda implements AnyFunction1 {
    public final byte opcode;
    public final ScopeResolver resolver;

    public TrackedScopeLambda(ScopeResolver resolver, byte opcode) {
        this.opcode = opcode;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object object) {
        switch (opcode) {
            case 0 -> {
                ResolveMode mode = ResolveMode.FOR_NON_TRACKED_SCOPE;
                Key key = (Key) object;
                if (key != null) {
                    ScopeResolver self = this.resolver;
                    return self.j(
                            key,
                            self.i().b(key, mode)
                    );
                }
                // A null key goes to ScopeResolver.h with 8 here and 4 in the default case. If h
                // returns, throw null raises NullPointerException.
                ScopeResolver.h(8);
                throw null;
            }
            default -> {
                ResolveMode mode = ResolveMode.FOR_NON_TRACKED_SCOPE;
                Key key = (Key) object;
                if (key != null) {
                    ScopeResolver self = this.resolver;
                    return self.j(
                            key,
                            self.i().f(key, mode)
                    );
                }
                ScopeResolver.h(4);
                throw null;
            }
        }
    }
}
