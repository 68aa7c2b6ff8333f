/*
 * Returns a long on demand from the captured source, with kind choosing how it is read. It can be
 * a timeline value that falls back through two composition locals, one of two theme colors read as
 * longs, or, for any other kind, the value of a TimeSpan. Composition locals are read from the
 * host each time get is called.
 */
package unnamed;

public final class DurationSource implements LongProvider {
    public final Object source;
    /**
     * Selects the branch of get: kinds 0, 1 and 2 expect a TimelineHost as source, and any other
     * kind expects a TimeSpan.
     */
    public final byte kind;


    public DurationSource(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }


    @Override
    public long get() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                TimelineHost host = (TimelineHost) source;
                long value = ((TimeSpan) host.state.current).value;
                // 16 marks an unset value; fall back to the local override, then the default.
                if (value == 16L) {
                    LocalOverride override = (LocalOverride) MiscHelpers.readCompositionLocal(host, LocalDurationKeys.key);
                    if (override != null) {
                        value = override.value;
                        // E.g. a current value of 16 with an override of 300 returns 300; an
                        // override that is also 16, or no override at all, reaches the default.
                        if (value != 16L) {
                            return value;
                        }
                    }
                    value = ((DefaultDuration) MiscHelpers.readCompositionLocal(host, DefaultDurationKeys.key)).value;
                }
                return value;
            }
            case 1: {
                TimelineHost host = (TimelineHost) source;
                LocalOverride override = (LocalOverride) MiscHelpers.readCompositionLocal(host, LocalDurationKeys.key);
                return ((Theme) MiscHelpers.readCompositionLocal(host, ThemeKey.key)).colors.accent;
            }
            case 2: {
                TimelineHost host = (TimelineHost) source;
                LocalOverride override = (LocalOverride) MiscHelpers.readCompositionLocal(host, LocalDurationKeys.key);
                return ((Theme) MiscHelpers.readCompositionLocal(host, ThemeKey.key)).colors.base;
            }
            default:
                return ((TimeSpan) source).value;
        }
    }
}
