/*
 * Exposes the stored settings as settingsState and a storage state derived from the same settings
 * flow as uiState, and writes each change in its own coroutine in viewModelScope. Theme and system
 * prompt go through MultiSuspendLambda kinds 21 and 20, temperature and top-p through their own
 * functions, and the three integer settings share setInt, which passes a variant index to
 * IntSettingJob.
 */
package com.dorlaza.iachat.ui.settings

import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AppSettings
import unnamed.MultiSuspendLambda
import unnamed.IntSettingJob
import unnamed.SettingsRepository
import unnamed.StorageRepository
import unnamed.ThemeMode
import unnamed.fg6
import unnamed.setTemperatureSetting
import unnamed.setTopPSetting
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import unnamed.MergedFlowOperator
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope

class SettingsViewModel(
    val repo: SettingsRepository,
    val analytics: Analytics,
    val storage: StorageRepository,
) : ViewModel() {

    // The actions' names for the repository and the models storage.
    val settingsRepository: SettingsRepository get() = repo
    val modelStorage: StorageRepository get() = storage

    /**
     * Holds a default AppSettings() until the repository's flow first emits.
     */
    val settingsState: StateFlow<Any?>

    /** Storage state derived from the settings flow, starting from the storage's current state. */
    val uiState: StateFlow<Any?>

    init {
        val settingsFlow = repo.settingsFlow
        // This stateIn and the one for uiState each collect settingsFlow on their own, so the
        // repository's flow has two collectors while both have subscribers.
        settingsState = settingsFlow.stateIn(
            this.viewModelScope,
            SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            AppSettings(),
        )
        // The initial value is read once from storage.currentState() at construction.
        uiState = MergedFlowOperator(settingsFlow, this, 12.toByte()).stateIn(
            this.viewModelScope,
            SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            storage.currentState(),
        )
    }

    fun setThemeMode(mode: ThemeMode) {
        fg6.launch(this.viewModelScope, null, null, MultiSuspendLambda(null, this, mode, 21.toByte()), 3)
    }

    /** The system prompt; null clears it. */
    fun setSystemPrompt(value: String?) {
        fg6.launch(this.viewModelScope, null, null, MultiSuspendLambda(null, this, value, 20.toByte()), 3)
    }

    fun setTemperature(value: Float) {
        this.viewModelScope.launch { setTemperatureSetting(this@SettingsViewModel, value) }
    }

    fun setTopP(value: Float) {
        this.viewModelScope.launch { setTopPSetting(this@SettingsViewModel, value) }
    }

    /**
     * Variant 0 is the context size, 1 the maximum tokens and 2 the thread count; IntSettingJob
     * chooses the setting by this index.
     */
    fun setContextSize(value: Int) = setInt(value, 0)

    fun setMaxTokens(value: Int) = setInt(value, 1)

    fun setThreads(value: Int) = setInt(value, 2)

    /**
     * Every call launches a separate coroutine, so two quick calls for one setting are not ordered
     * against each other.
     */
    private fun setInt(value: Int, variant: Int) {
        this.viewModelScope.launch { IntSettingJob(this@SettingsViewModel, value, variant).run() }
    }
}
