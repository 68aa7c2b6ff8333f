package unnamed;

public final class SliceWindow {
    public final int size;
    public final rd3 source;
    public final int startIndex;

    public SliceWindow(int startIndex, int size, rd3 source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        // Fields are set before the checks. A negative startIndex or a size of 0 goes to co2.a.
        if (!(startIndex >= 0)) {
            co2.a("startIndex should be >= 0");
        }
        if (!(size > 0)) {
            co2.a("size should be > 0");
        }
    }
}
