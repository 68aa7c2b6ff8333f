package unnamed;

public final class ScrollAnimator implements m02 {
    public n61 source;
    /**
     * Set to ge5.b for every instance, and a always runs on it.
     */
    public final ch1 dispatcher = ge5.b;

    public ScrollAnimator(n61 source) {
        this.source = source;
    }

    /**
     * Runs an m71 built from duration, this and priority together with scrollFunc.
     */
    @Override
    public final Object a(xd5 priority, float duration, f16 scrollFunc) {
        m71 animation = new m71(duration, this, priority, null);
        return fg6.o0(this.dispatcher, animation, scrollFunc);
    }
}
