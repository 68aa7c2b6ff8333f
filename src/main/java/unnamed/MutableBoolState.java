package unnamed;

public final class MutableBoolState implements StateHolder
{
    public final vh4 fallbackState;
    public final vh4 valueState;

    public MutableBoolState(final boolean initial) {
        super();
        // valueState starts at initial, while fallbackState always starts at false. f returns this
        // object itself.
        this.valueState = ct5.h(initial);
        this.fallbackState = ct5.h(false);
    }

    @Override
    public final Object f() {
        return this;
    }
}
