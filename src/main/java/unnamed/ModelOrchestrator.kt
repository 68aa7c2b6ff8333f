/*
 * Maps background download work back to per-model status. The orchestrator exposes its storage and
 * `json`, and looks up `WorkManager` from the context. `statusFlow` wraps the tag-filtered
 * work-info flow and hands every list to `MultiFlowCollector` kind 0, with this orchestrator as
 * the source of the storage used for retried downloads.
 */
package unnamed

import android.content.Context
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

// The model download orchestrator under every name the app gives it: the view models take it as
// ModelOrchestrator, as AndroidModule binds it, and the catalog download action casts it to
// ModelDownloadManager for its json, storage and workManager.
typealias ModelOrchestrator = ModelOrchestratorImpl
typealias ModelDownloadManager = ModelOrchestratorImpl

// The download action's name for the models storage.
typealias LocalModelStorage = ModelStorageImpl

/**
 * Lets callers that use the `LocalModelStorage` name get the models folder path; like
 * `modelsDirectory`, it creates the folder if missing.
 */
fun ModelStorageImpl.modelsDirPath(): String = modelsDirectory()

/**
 * Downloads run as unique WorkManager work "model_download_<id>" of DownloadWorker, tagged
 * "model_download", the model id and "model_size:<bytes>"; this turns that work back into one
 * [DownloadStatus] per model.
 */
class ModelOrchestratorImpl(
    private val context: Context,
    val storage: ModelStorage,
    val json: Json,
) {
    // `WorkManager.getInstance` is called again on every access rather than being held in a field.
    val workManager: WorkManager get() = WorkManager.getInstance(context)

    /**
     * Download state per model id, emitted again whenever any download work changes; MultiFlowCollector
     * kind 0 turns each list of work into the map.
     */
    fun statusFlow(): Flow<Map<String, DownloadStatus>> = flow {
        workManager.getWorkInfosByTagFlow("model_download").collect(MultiFlowCollector(this, this@ModelOrchestratorImpl, 0))
    }
}
