package unnamed

/** The catalog screen's own input: search query, last error, and whether a refresh runs. */
data class CatalogInputState(
    val query: String,
    val error: String?,
    val loading: Boolean,
)
