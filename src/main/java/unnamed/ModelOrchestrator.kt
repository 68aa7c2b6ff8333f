package unnamed

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

// The model download orchestrator under every name the app gives it: the view models take it as
// ModelOrchestrator, AndroidModule binds it as ModelRegistry built by ServiceLocator, and the catalog
// download action casts it to ModelDownloadManager for its json, storage and workManager.
typealias ModelOrchestrator = ModelOrchestratorImpl
typealias ModelRegistry = ModelOrchestratorImpl
typealias ServiceLocator = ModelOrchestratorImpl
typealias ModelDownloadManager = ModelOrchestratorImpl

// The download action's name for the models storage.
typealias LocalModelStorage = ModelStorageImpl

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
    val workManager: WorkManager get() = WorkManager.getInstance(context)

    /** Download state per model id, emitted again whenever any download work changes. */
    fun statusFlow(): Flow<Map<String, DownloadStatus>> =
        workManager.getWorkInfosByTagFlow("model_download").map { downloadStatuses(it) }

    fun downloadStatuses(infos: List<WorkInfo>): Map<String, DownloadStatus> {
        val entries = ArrayList<Pair<String, DownloadStatus>>()
        for (info in infos) {
            // The model id is the tag that neither WorkManager nor the download bookkeeping added;
            // work without one is dropped.
            val modelId = info.tags.firstOrNull { tag ->
                !(tag == "model_download" || tag.startsWith("androidx.work.") || tag.startsWith("model_size:"))
            } ?: continue
            val status = when (info.state) {
                WorkInfo.State.RUNNING -> {
                    val progress = info.progress
                    DownloadInProgress(
                        modelId,
                        progress.getLong("p_bytes_downloaded", 0L),
                        progress.getLong("p_total_bytes", 0L),
                        progress.getLong("p_rate_bps", 0L),
                        progress.getLong("p_eta_ms", 0L),
                        false,
                    )
                }
                WorkInfo.State.SUCCEEDED -> DownloadCompleted(modelId)
                WorkInfo.State.FAILED -> DownloadFailed(modelId, info.outputData.getString("out_error_message"))
                WorkInfo.State.CANCELLED -> DownloadCancelled(modelId)
                WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED ->
                    // A run count above zero means the work waits for a retry: it shows the bytes
                    // already on disk, paused, instead of a fresh queue entry.
                    if (info.runAttemptCount > 0) {
                        // No model folder gives 0; of several partial files the largest counts.
                        val downloaded = File(storage.modelsDirectory(), modelId)
                            .listFiles(DownloadFileFilter())
                            ?.maxOfOrNull { it.length() } ?: 0L
                        // "model_size:1048576" gives 1048576; an unparsable tag is skipped and
                        // with none the total is 0 (unknown).
                        val expected = info.tags.firstNotNullOfOrNull { tag ->
                            if (tag.startsWith("model_size:")) tag.removePrefix("model_size:").toLongOrNull() else null
                        } ?: 0L
                        DownloadInProgress(modelId, downloaded, expected, 0L, 0L, true)
                    } else {
                        DownloadQueued(modelId)
                    }
            }
            entries.add(modelId to status)
        }
        // For two works of one model the later in the list wins.
        return entries.toMap()
    }
}
