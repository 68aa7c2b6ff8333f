package unnamed;

public final class ScrollAnimator implements FlingBehavior {
    public DecayAnimationSpec source;
    /**
     * Set to ScrollMotionDefaults.b for every instance, and a always runs on it.
     */
    public final MotionDurationScale dispatcher = ScrollMotionDefaults.b;

    public ScrollAnimator(DecayAnimationSpec source) {
        this.source = source;
    }

    /**
     * Runs a FlingLambda built from duration, this and priority together with scrollFunc.
     */
    @Override
    public final Object a(ScrollScope priority, float duration, f16 scrollFunc) {
        FlingLambda animation = new FlingLambda(duration, this, priority, null);
        return fg6.o0(this.dispatcher, animation, scrollFunc);
    }
}
