package unnamed;

public final class SuspendStateMachine extends ay0
{
    public int flags;
    public g04 job;
    public l16 scope;
    public m05 flow;
    public Object result;

    public SuspendStateMachine(final yx0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The result is stored and the top bit of flags is set before this machine is passed back
        // into KotlinCollections.K.
        this.flags |= Integer.MIN_VALUE;
        return KotlinCollections.K(null, null, null, null, this);
    }
}
