package unnamed;

public final class MutableBoolState implements StateHolder
{
    public final vh4 fallbackState;
    public final vh4 valueState;

    public MutableBoolState(final boolean b) {
        super();
        // valueState starts at b, while fallbackState always starts at false. f returns this
        // object itself.
        this.valueState = ct5.h(b);
        this.fallbackState = ct5.h(false);
    }

    @Override
    public final Object f() {
        return this;
    }
}
