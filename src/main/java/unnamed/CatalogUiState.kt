package unnamed

/**
 * State of the catalog screen. The Java screen casts it as CatalogUiState and the view model
 * builds it as [ModelCatalogUiState], so one object carries both names. Fields are @JvmField
 * because Java reads them directly.
 */
open class CatalogUiState(
    @JvmField val models: List<CatalogModelItem>,
    @JvmField val totalCount: Int,
    @JvmField val query: String,
    @JvmField val loading: Boolean,
    @JvmField val error: String?,
)

/** The name ModelCatalogViewModel builds the state under. */
class ModelCatalogUiState(
    models: List<CatalogModelItem>,
    totalCount: Int,
    query: String,
    loading: Boolean,
    error: String?,
) : CatalogUiState(models, totalCount, query, loading, error)
