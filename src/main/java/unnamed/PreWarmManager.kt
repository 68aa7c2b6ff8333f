/*
 * start runs the warm-up in a fixed order: TfLite is initialised first, then only the first
 * emitted settings value is read. A model is loaded only when auto-load is on, an id is selected
 * and the DAO finds that id.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

/**
 * Warms the engine at start-up: initialises TfLite and, when the settings ask for it, loads the
 * last selected model, so the first chat need not wait for it.
 */
class PreWarmManager(
    private val engine: LiteRtEngineManager,
    private val settings: SettingsRepository,
    private val models: ModelDao,
) {
    // Its own scope, so the warm-up outlives no screen and fails alone.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    suspend fun start() {
        engine.initTfLite()
        val appSettings = settings.settingsFlow.first()
        if (!appSettings.autoLoadLastModel) return
        // A null selected id and an id the DAO no longer has both end the warm-up without loading
        // anything.
        val model = appSettings.selectedModelId?.let { models.getModelById(it) } ?: return
        // The model's own vision, audio and sampler values go along with the stored system prompt,
        // and the last argument is always false.
        engine.loadModel(model, model.visionEnabled, model.audioEnabled, model.samplerDefaults, appSettings.systemPrompt, false)
    }
}
