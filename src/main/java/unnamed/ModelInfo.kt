package unnamed

/** Name and id of a conversation's model. */
data class ModelInfo(
    @JvmField val name: String,
    @JvmField val id: String,
)
