package unnamed;

public final class LiteMessageBuilder extends WrapperBase {
    /**
     * Adds nothing of its own and only hands its message's default instance to WrapperBase.
     */
    public LiteMessageBuilder(GeneratedBase defaultInstance) {
        super(defaultInstance);
    }
}
