/*
 * A closed set of per-model download states, so a when over DownloadStatus must cover all six
 * cases. Every case except DownloadIdle names its model.
 */
package unnamed

/**
 * Download state of one catalog model, built from its WorkManager work. Fields are @JvmField
 * because the Java catalog screen reads them directly.
 */
sealed interface DownloadStatus

/** No download work for the model. */
data object DownloadIdle : DownloadStatus

data class DownloadQueued(@JvmField val modelId: String) : DownloadStatus

/**
 * A running download, or one waiting for a retry ([paused] true, zero rate and ETA, bytes read
 * from the partial file on disk). A [totalBytes] of 0 means the size is unknown.
 */
data class DownloadInProgress(
    @JvmField val modelId: String,
    @JvmField val downloadedBytes: Long,
    @JvmField val totalBytes: Long,
    @JvmField val bytesPerSecond: Long,
    @JvmField val etaMs: Long,
    @JvmField val paused: Boolean,
) : DownloadStatus

/**
 * Completion, like queuing and cancellation, carries only the model id.
 */
data class DownloadCompleted(@JvmField val modelId: String) : DownloadStatus

/** [message] is the worker's error output, null when it gave none. */
data class DownloadFailed(@JvmField val modelId: String, @JvmField val message: String?) : DownloadStatus

data class DownloadCancelled(@JvmField val modelId: String) : DownloadStatus
