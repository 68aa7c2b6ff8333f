/*
 * Aliases and extension members here let the catalog and Models screens call the repositories
 * under the names they use. Three Function2 blocks run suspending work through callSuspending, and
 * two of them pick their work by a kind byte. CatalogLaunchBlock drives the catalog state around a
 * manifest fetch. LoadDataCoroutine wraps a ModelFetchBlock in FlowBuilder kind 4, runs it on
 * Dispatchers.Default and collects it with MultiFlowCollector kind 8.
 */
package unnamed

import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel
import com.dorlaza.iachat.ui.models.ModelsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

// The names the Models screen's import actions give the import collector (MultiFlowCollector kinds 8
// and 9) and the model whose file is replaced.
typealias ModelsCollector = MultiFlowCollector
typealias ModelEntry = InstalledModel

// The catalog download reads the settings' first value under this name.
typealias UserSettings = AppSettings

/** The host the catalog's relative model URLs resolve against: the remote manifest's. */
val AppSettings.baseUrl: String get() = "https://api.chat-models.example"

/** No token is kept, so downloads go without an Authorization header. */
val AppSettings.authToken: String get() = ""

/** [findModel] as the model config load calls it, with its continuation. */
fun ModelDao.findModel(id: String?, continuation: Any?): Any? = callSuspending(continuation) { findModel(id) }

/** The settings job's loader variant: the first Int setting, the context size. */
suspend fun SettingsRepositoryImpl.load(value: Int) = setContextSize(value)

/** Launched blocks of the catalog screen; [kind] 10 refreshes the catalog from the remote manifest. */
class CatalogLaunchBlock(
    private val viewModel: ModelCatalogViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {

    // callSuspending runs the block with the continuation it is given, and any kind other than 10
    // throws inside that block.
    override fun invoke(scope: Any?, continuation: Any?): Any? = callSuspending(continuation) {
        when (kind.toInt()) {
            10 -> refresh()
            else -> throw IllegalArgumentException("CatalogLaunchBlock kind $kind")
        }
    }

    /** The cached catalog is replaced only by a fetched manifest; a failure keeps it and shows the error. */
    private suspend fun refresh() {
        val state = viewModel.catalogState
        // Loading is switched on and any earlier error cleared before the fetch, so an old error
        // is not shown while it runs.
        state.update { (it as CatalogInputState).copy(loading = true, error = null) }
        // The failure text falls back to a generic Spanish message when the exception has none.
        viewModel.remoteApi.fetchManifest()
            .onSuccess { viewModel.catalogRepo.saveManifest(it) }
            .onFailure { error ->
                state.update {
                    (it as CatalogInputState).copy(error = "No se pudo actualizar el catálogo: " + (error.message ?: "error desconocido"))
                }
            }
        // This is reached after both success and failure, so loading ends false unless
        // fetchManifest or saveManifest throws.
        state.update { (it as CatalogInputState).copy(loading = false) }
    }
}

/** The copy of a picked file, emitted as ImportProgress into the collector it is invoked with. */
class ModelFetchBlock(
    private val uriString: String?,
    private val importer: ModelImporter?,
    private val fileName: String?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, continuation: Any?): Any? = callSuspending(continuation) {
        // The !! checks make all three constructor values required, and the unchecked cast assumes
        // the collector accepts ImportProgress.
        FileImportCoroutine(uriString!!, importer!!, fileName!!).run(collector as FlowCollector<ImportProgress>)
    }
}

/** Launched blocks of the Models screen; [kind] 18 imports the picked file as a new model. */
class LoadDataCoroutine(
    private val viewModel: ModelsViewModel,
    private val uriString: String,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {

    /**
     * Works the same way as the catalog block: only kind 18 runs, and any other kind throws inside
     * the suspending block.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = callSuspending(continuation) {
        when (kind.toInt()) {
            18 -> import()
            else -> throw IllegalArgumentException("LoadDataCoroutine kind $kind")
        }
    }

    /** The copy runs in the background; each step reaches MultiFlowCollector kind 8, which registers the model. */
    private suspend fun import() {
        // The state is updated before the flow starts, so the screen changes even if the copy
        // fails at once.
        viewModel.modelsState.update { ModelsOperationState.copy(it as ModelsOperationState, true, null, null, 1) }
        // flowOn moves only the upstream copy onto Dispatchers.Default, while the collection by
        // MultiFlowCollector kind 8 stays in the caller's context.
        FlowBuilder(ModelFetchBlock(uriString, viewModel.importer, name, null), 4.toByte())
            .flowOn(Dispatchers.Default)
            .collect(MultiFlowCollector(viewModel, name, 8.toByte()))
    }
}
