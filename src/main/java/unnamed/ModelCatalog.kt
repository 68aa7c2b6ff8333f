/*
 * Maintains a StateFlow of the installed models that the cached catalog does not list, and refills
 * an empty catalog from the bundled manifest. Both methods reach the catalog table through
 * CatalogDaoImpl's database. Any other DAO implementation makes the cast throw ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Start-up upkeep of the two model indexes: the remote index is the catalog cached from the
 * manifest; the custom index lists the installed models the catalog does not offer (imported by the
 * user, or no longer in the manifest).
 */
class ModelCatalog(
    private val catalog: CatalogRepository,
    private val models: ModelDao,
    private val bundled: BundledManifestSource,
    private val bootstrap: CatalogBootstrap,
) {
    private val _customModels = MutableStateFlow<List<ModelConfig>>(emptyList())
    val customModels: StateFlow<List<ModelConfig>> = _customModels.asStateFlow()

    /**
     * Rebuilds the custom index from the installed models and the cached catalog. The app start
     * calls this first, so the catalog's one-time bootstrap (bundled seeds, then the remote
     * manifest) runs here before the catalog ids are read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshCustomIndex() {
        bootstrap.bootstrap()
        val db = (catalog.dao as CatalogDaoImpl).db
        // A set turns each id test in the filter below into a hash lookup.
        val catalogIds = DbExecutor.performSuspending(db, true, false, ReadBlock(10.toByte())).toSet()
        // first takes the current list once. The custom index is a snapshot and changes only when
        // this method runs again.
        val installed = models.getAllModels().first() as List<ModelConfig>
        _customModels.value = installed.filter { it.id !in catalogIds }
    }

    /**
     * A manifest without models empties the cached catalog. An empty catalog is seeded again from
     * the bundled manifest; true when rows were written.
     */
    suspend fun healOlderRemoteIndexLosses(): Boolean {
        val db = (catalog.dao as CatalogDaoImpl).db
        val count = (DbExecutor.performSuspending(db, true, false, CatalogQueryBlock(11)) as Number).toInt()
        // Any cached row means nothing to heal. One row already returns false, without loading the
        // bundled manifest.
        if (count > 0) return false
        // A bundled manifest that fails to load, or that lists no models, leaves the catalog empty
        // and returns false.
        val manifest = bundled.load().getOrNull() ?: return false
        if (manifest.models.isEmpty()) return false
        catalog.saveManifest(manifest)
        return true
    }
}
