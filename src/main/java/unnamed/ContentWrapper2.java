package unnamed;

public final class ContentWrapper2 extends WrapperBase {
    /**
     * Adds nothing of its own and only hands the delegate to WrapperBase.
     */
    public ContentWrapper2(GeneratedBase delegate) {
        super(delegate);
    }
}
