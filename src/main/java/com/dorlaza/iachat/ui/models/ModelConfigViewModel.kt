package com.dorlaza.iachat.ui.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ChatCoroutineLambda
import unnamed.InstalledModel
import unnamed.CrashReporter
import unnamed.ModelConfigUiState
import unnamed.ModelEngine
import unnamed.ModelRepository
import unnamed.MultiSuspendLambda
import kotlinx.coroutines.flow.asStateFlow
import unnamed.fg6
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope

class ModelConfigViewModel(
    val repo: ModelRepository,
    val engine: ModelEngine,
    val analytics: Analytics,
    val crash: CrashReporter,
) : ViewModel() {

    val configState: MutableStateFlow<Any?> = MutableStateFlow(ModelConfigUiState(null, true, false, false, null))

    /** Read-only view of [configState]. */
    val uiState: StateFlow<Any?> = configState.asStateFlow()

    /**
     * Starts null and is never assigned inside this class, so any value comes from outside.
     */
    @JvmField
    var modelName: String? = null

    // The load and save actions' names for the repository, the engine and the crash reporter.
    val modelRepository: ModelRepository get() = repo
    val configRepository: ModelRepository get() = repo
    val modelManager: ModelEngine get() = engine
    val errorReporter: CrashReporter get() = crash

    /** Loads the model with this id into the state. */
    fun load(modelId: String?) {
        fg6.launch(this.viewModelScope, null, null, MultiSuspendLambda(this, modelId, null, 4.toByte()), 3)
    }

    /** Saves the edited configuration and reloads the model when it is the loaded one. */
    fun save(config: InstalledModel) {
        this.viewModelScope.launch { ChatCoroutineLambda(this@ModelConfigViewModel, config).run(this) }
    }
}
