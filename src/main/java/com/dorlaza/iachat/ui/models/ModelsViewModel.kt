/*
 * Combines the installed models, a pending-deletion list, the download statuses, the import and
 * action state and the settings into one screen state, and launches the import, replace, delete,
 * share and select actions. Each action runs as a coroutine in viewModelScope and reads its
 * dependencies through repository, errorReporter and modelsState. What an action writes to
 * modelsState flows through the combiner into uiState, so the screen observes uiState alone.
 */
package com.dorlaza.iachat.ui.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.CrashReporter
import unnamed.ManifestApi
import unnamed.ModelEngine
import unnamed.InstalledModel
import unnamed.LoadDataCoroutine
import unnamed.ModelActionLambda
import unnamed.ModelImporter
import unnamed.ModelOrchestrator
import unnamed.ModelRepository
import unnamed.ModelRepositoryImpl
import unnamed.ModelSharer
import unnamed.ModelsOperationState
import unnamed.ModelsUiState
import unnamed.ModelsUiStateCombiner
import unnamed.SettingsRepository
import unnamed.StorageRepository
import unnamed.SuspendTask
import unnamed.fg6
import unnamed.modelsFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import unnamed.MergedFlowOperator
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.viewModelScope

class ModelsViewModel(
    val repo: ModelRepository,
    val importer: ModelImporter,
    val sharer: ModelSharer,
    storage: StorageRepository,
    val settings: SettingsRepository,
    manifestApi: ManifestApi,
    orchestrator: ModelOrchestrator,
    val engine: ModelEngine,
    val analytics: Analytics,
    val crash: CrashReporter,
) : ViewModel() {

    /**
     * Created in init as ModelsOperationState(false, null, null); modelsState is assigned from it
     * right after, so both names always point at one flow and a write through either reaches
     * uiState.
     */
    val _modelsState: MutableStateFlow<Any?>

    /** The import and action state under the name the actions read. */
    @JvmField val modelsState: MutableStateFlow<Any?>

    // The actions' names for the repository and the crash reporter.
    val repository: ModelRepository get() = repo
    val errorReporter: CrashReporter get() = crash

    /**
     * Starts as ModelsUiState with two empty lists, false flags and null fields until all merged
     * sources have produced a combined value.
     */
    val uiState: StateFlow<Any?>

    init {
        val empty = emptyList<Nothing>()
        val pendingDeletion: MutableStateFlow<Any?> = MutableStateFlow(empty)
        // This assignment has to come before modelsState's, because modelsState copies this
        // reference and would otherwise have nothing to alias.
        _modelsState = MutableStateFlow(ModelsOperationState(false, null, null))
        modelsState = _modelsState
        // Only ModelQuery is accepted as the repository; another implementation throws
        // ClassCastException here.
        val localModels = (repo as ModelRepositoryImpl).modelsFlow()
        val downloadStatuses: Flow<Any?> = orchestrator.statusFlow()
        val settingsFlow = settings.settingsFlow
        val combiner = ModelsUiStateCombiner(null)
        val sources = arrayOf<Flow<Any?>>(localModels, pendingDeletion, downloadStatuses, _modelsState, settingsFlow)
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps the sources collected for five seconds after
        // the last collector leaves, so a short gap such as a configuration change does not
        // restart them, and the last value is never reset to the initial one.
        uiState = MergedFlowOperator(sources, combiner, 9.toByte()).stateIn(
            this.viewModelScope,
            SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            ModelsUiState(empty, empty, false, null, null, false),
        )
    }

    /** Copies the picked file in as a new model named [name] (its file name when blank). */
    fun importModel(uri: String, name: String) {
        fg6.launch(this.viewModelScope, null, null, LoadDataCoroutine(this, uri, name, null, 18.toByte()), 3)
    }

    /** Copies the picked file in place of [model]'s file; MultiFlowCollector kind 9 swaps it in. */
    fun replaceModelFile(model: InstalledModel, uri: String, name: String) {
        fg6.launch(this.viewModelScope, null, null, SuspendTask(this, uri, name, model, null, 11.toByte()), 3)
    }

    fun deleteModel(model: InstalledModel) {
        // The first argument selects the action: 0 here, 1 in shareModel, with the same model
        // passed to both.
        this.viewModelScope.launch { ModelActionLambda(0, this@ModelsViewModel, model).run() }
    }

    fun shareModel(model: InstalledModel) {
        this.viewModelScope.launch { ModelActionLambda(1, this@ModelsViewModel, model).run() }
    }

    /** Makes [model] the one the chat loads. */
    fun selectModel(model: InstalledModel) {
        // Only the selected id is written; this class changes no state of its own here.
        this.viewModelScope.launch { settings.setSelectedModelId(model.id) }
    }

    fun clearError() {
        modelsState.update { ModelsOperationState.copy(it as ModelsOperationState, false, null, null, 7) }
    }
}
