/*
 * Reads and writes the app's settings in a Preferences DataStore. Every setter runs one DataStore
 * edit, and every reader observes the same data flow, so a write shows up as a new emission of
 * settingsFlow and of contextCompaction. init hands settingsFlow to the SettingsFlowSource base as
 * appSettings, and three alias properties expose it again. Setters come in two forms: plain
 * suspend functions, and functions that take the caller's continuation and return Unit or
 * COROUTINE_SUSPENDED.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// One settings repository under every name the app gives it: Koin builds it as SettingsRepository,
// binds it as SettingsRepositoryHolder, and callers cast it to SettingsRepositoryImpl.
typealias SettingsRepository = SettingsRepositoryImpl
typealias SettingsRepositoryHolder = SettingsRepositoryImpl

/** The settings kept in the app's Preferences DataStore. */
class SettingsRepositoryImpl(private val dataStore: DataStore<Preferences>) : SettingsFlowSource() {

    /** What a key that was never stored reads as. */
    val defaults = AppSettings()

    /**
     * The stored settings; emits again after each edit. MultiFlowCollector kind 12 reads them: a missing
     * or unknown theme name reads as SYSTEM and a blank system prompt as null; any other missing key
     * takes its default.
     */
    val settingsFlow: Flow<AppSettings> = flow {
        // The flow is cold, so nothing is read until settingsFlow is collected. Each DataStore
        // emission is turned into an AppSettings by the collector and emitted to this flow's
        // collector.
        dataStore.data.collect(MultiFlowCollector(this, this@SettingsRepositoryImpl, 12))
    }

    init {
        // Property initializers and init blocks run in source order, so settingsFlow is already
        // set here. An init placed above its declaration would store null.
        appSettings = settingsFlow
    }

    // The chat code reads the same flow under these names.
    val flow: Flow<AppSettings> get() = settingsFlow
    val settings: Flow<AppSettings> get() = settingsFlow
    val data: Flow<AppSettings> get() = settingsFlow

    private suspend fun update(block: (MutablePreferences) -> Unit) {
        // edit applies the block to a mutable copy and stores the result as one write. If the
        // block throws, nothing is stored and the exception reaches the caller.
        dataStore.edit { block(it) }
    }

    // The settings actions call these two with their own continuation; the result is Unit or
    // COROUTINE_SUSPENDED, as a compiled suspend call returns.
    private fun update(continuation: Continuation<Unit>, block: (MutablePreferences) -> Unit): Any? =
        suspend { update(block) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Stores the constant's name: TaskCoroutine kind 12's edit. */
    fun setThemeMode(mode: ThemeMode, continuation: Continuation<Unit>): Any? =
        update(continuation) { TaskCoroutine(null, mode).invoke(ThemeModeHolder(it), null) }

    /** The system prompt; null removes it, blank is kept but reads as null. */
    fun setSystemPrompt(value: String?, continuation: Continuation<Unit>): Any? =
        update(continuation) {
            if (value == null) it.remove(SettingsKeys.systemPrompt) else it[SettingsKeys.systemPrompt] = value
        }

    /** Temperature. */
    suspend fun setTemperature(value: Float) = update { it[SettingsKeys.temperature] = value }

    /** Top-P. */
    suspend fun setTopP(value: Float) = update { it[SettingsKeys.topP] = value }

    /** Context size. */
    suspend fun setContextSize(value: Int) = update { it[SettingsKeys.contextSize] = value }

    /** Max tokens. */
    suspend fun setMaxTokens(value: Int) = update { it[SettingsKeys.maxTokens] = value }

    /** Threads. */
    suspend fun setThreads(value: Int) = update { it[SettingsKeys.threads] = value }

    suspend fun setSelectedModelId(id: String) = update { it[SettingsKeys.selectedModelId] = id }

    /** Whether the chat compacts its context on its own when it nears the limit; off until set. */
    val contextCompaction: Flow<Boolean> = dataStore.data.map { it[SettingsKeys.contextCompaction] ?: false }

    suspend fun setContextCompaction(enabled: Boolean) = update { it[SettingsKeys.contextCompaction] = enabled }
}

/** Holds the repository for IntSettingJob's loader variant. */
class SettingsLoader(val settingsRepository: SettingsRepositoryImpl)
