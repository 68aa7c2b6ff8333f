package com.dorlaza.iachat.ui.catalog

import kotlinx.coroutines.flow.MutableStateFlow
import com.dorlaza.iachat.data.remote.dto.ModelDto
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.update
import unnamed.Analytics
import unnamed.CatalogDaoImpl
import unnamed.CatalogInputState
import unnamed.CatalogLaunchBlock
import unnamed.CatalogRepository
import unnamed.CatalogUiStateCombiner
import unnamed.ModelCatalogUiState
import unnamed.ModelOrchestrator
import unnamed.ModelRepository
import unnamed.ModelRepositoryImpl
import unnamed.RemoteApi
import unnamed.SettingsRepository
import unnamed.fg6
import unnamed.CatalogRowsBlock
import unnamed.MultiSuspendLambda
import unnamed.modelsFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import unnamed.MergedFlowOperator
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope

class ModelCatalogViewModel(
    val catalogRepo: CatalogRepository,
    val remoteApi: RemoteApi,
    val orchestrator: ModelOrchestrator,
    modelRepo: ModelRepository,
    val settings: SettingsRepository,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * Starts from an empty string, null and false, and is the only source here owned by this class
     * rather than read from a repository.
     */
    val _catalogState: MutableStateFlow<Any?> = MutableStateFlow(CatalogInputState("", null, false))

    /** The input state under the name the screen's actions read. */
    @JvmField val catalogState: MutableStateFlow<Any?> = _catalogState

    // The download action's names for the settings and the orchestrator.
    val settingsRepository: SettingsRepository get() = settings
    val downloadManager: ModelOrchestrator get() = orchestrator

    @JvmField
    val catalogUiState: StateFlow<Any?>

    init {
        // The constructor only accepts ModelQuery as the ModelRepository and CatalogDaoImpl as the
        // catalog's DAO: any other makes these casts throw ClassCastException.
        // Flow over the catalog_models table
        val catalogRows: Flow<Any?> = createFlow(
            (catalogRepo.dao as CatalogDaoImpl).db,
            false,
            arrayOf("catalog_models"),
            CatalogRowsBlock(9.toByte()),
        )
        val cachedCatalog = MergedFlowOperator(catalogRows, catalogRepo, 1.toByte())
        val localModels = (modelRepo as ModelRepositoryImpl).modelsFlow()
        val downloadStatuses: Flow<Any?> = orchestrator.statusFlow()
        val combiner = CatalogUiStateCombiner(this, null)
        // The combiner gets the sources in this order, so reordering the array changes which value
        // lands in which argument.
        val sources = arrayOf<Flow<Any?>>(cachedCatalog, localModels, downloadStatuses, _catalogState)
        catalogUiState = MergedFlowOperator(sources, combiner, 8.toByte()).stateIn(
            this.viewModelScope,
            SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            ModelCatalogUiState(emptyList(), 0, "", false, null),
        )
    }

    fun setQuery(query: String) {
        catalogState.update { (it as CatalogInputState).copy(query = query) }
    }

    /** Fetches the remote manifest into the cached catalog; a failure shows as the error. */
    fun refresh() {
        fg6.launch(this.viewModelScope, null, null, CatalogLaunchBlock(this, null, 10.toByte()), 3)
    }

    fun clearError() {
        catalogState.update { (it as CatalogInputState).copy(error = null) }
    }

    /** Enqueues the model's download as unique work "model_download_<id>". */
    fun download(model: ModelDto) {
        fg6.launch(this.viewModelScope, null, null, MultiSuspendLambda(this, model, null, 3.toByte()), 3)
    }

    fun cancelDownload(modelId: String) {
        orchestrator.workManager.cancelUniqueWork("model_download_$modelId")
    }

    /** A failed or paused download starts again, resuming from the bytes already on disk. */
    fun retryDownload(model: ModelDto) = download(model)

    /** A newer version of an installed model is downloaded over it. */
    fun updateModel(model: ModelDto) = download(model)
}
