/*
 * Answers every p70 call with a constant or does nothing, except h, which returns the same p40
 * created with each instance.
 */
package unnamed;

public final class NoopCompletionHandle implements p70 {
    public final p40 waiters = new p40();

    @Override
    public final void a(Throwable t) {
    }

    @Override
    public final Throwable b() {
        return null;
    }

    @Override
    public final Object e(int value, ay0 continuation) {
        return Boolean.FALSE;
    }

    @Override
    public final p40 h() {
        return this.waiters;
    }

    @Override
    public final boolean i() {
        return true;
    }
}
