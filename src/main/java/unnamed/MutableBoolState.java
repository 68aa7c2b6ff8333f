package unnamed;

public final class MutableBoolState implements StateHolder
{
    public final ComposeMutableState fallbackState;
    public final ComposeMutableState valueState;

    public MutableBoolState(final boolean initial) {
        super();
        // valueState starts at initial, while fallbackState always starts at false. f returns this
        // object itself.
        this.valueState = StateFactories.mutableStateOf(initial);
        this.fallbackState = StateFactories.mutableStateOf(false);
    }

    @Override
    public final Object f() {
        return this;
    }
}
