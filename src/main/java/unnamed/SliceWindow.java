package unnamed;

public final class SliceWindow {
    public final int size;
    public final LazyInterval source;
    public final int startIndex;

    public SliceWindow(int startIndex, int size, LazyInterval source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        // Fields are set before the checks. A negative startIndex or a size of 0 goes to ArgumentErrors.a.
        if (!(startIndex >= 0)) {
            ArgumentErrors.a("startIndex should be >= 0");
        }
        if (!(size > 0)) {
            ArgumentErrors.a("size should be > 0");
        }
    }
}
