/*
 * Runs one model download as a WorkManager job: doWork reads the model description, URL, optional
 * token and target directory from the input data, then either records an already complete file or
 * streams the HTTP response through ModelDownloadJob. The worker is promoted to a foreground job
 * with a progress notification before the request starts. The partial file on disk is the state
 * shared between attempts: its length sets the resume offset and decides whether a failure is
 * retried. Failures end in a failure Result carrying a message, with a status notification and an
 * analytics event.
 */
package com.dorlaza.iachat.download

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dorlaza.iachat.data.remote.dto.ModelDto
import com.dorlaza.iachat.domain.model.SamplerDefaults
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AnalyticsLogger
import unnamed.DownloadState
import unnamed.ModelBackend
import unnamed.ModelDownloadJob
import unnamed.ModelEntity
import unnamed.ModelSource
import unnamed.ModelStore
import unnamed.RetryableDownloadException
import unnamed.upsert

/**
 * Downloads a model binary into app storage, resuming with an HTTP Range request.
 *
 *  - The partial file is named `<fileName>.gallerytmp`.
 *  - When the partial file already holds bytes, a `Range: bytes=<offset>-` header is sent.
 *  - Transient failures with bytes already on disk are retried, up to 8 run attempts.
 */
class DownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Koin resolves these lazily, on first use inside doWork and its helpers, not when WorkManager
     * constructs the worker.
     */
    private val httpClient by inject<HttpClient>()
    private val modelStore by inject<ModelStore>()
    private val json by inject<Json>()
    private val analytics by inject<AnalyticsLogger>()

    override suspend fun doWork(): Result {
        val modelDtoJson = inputData.getString(KEY_MODEL_DTO_JSON)
            ?: return failureResult("ModelDto missing")
        val downloadUrl = inputData.getString(KEY_DOWNLOAD_URL)
            ?: return failureResult("Download URL missing")
        val authToken = inputData.getString(KEY_AUTH_TOKEN).orEmpty()
        val targetDirPath = inputData.getString(KEY_TARGET_DIR)
            ?: return failureResult("Target dir missing")

        val dto = runCatching { 
            json.decodeFromString(ModelDto.serializer(), modelDtoJson) 
        }.getOrElse { return failureResult("Bad ModelDto: ${it.message}") }

        // Each model gets its own subdirectory named by dto.id, so the final and partial files of
        // different models never collide.
        val targetDir = File(targetDirPath, dto.id).apply { mkdirs() }
        val finalFile = File(targetDir, dto.fileName)
        val partialFile = File(targetDir, "${dto.fileName}.gallerytmp")

        // This shortcut applies only when no checksum is declared; with a sha256 present, even a
        // full-size existing file goes through the download path.
        if (finalFile.exists() && finalFile.length() == dto.sizeBytes && dto.sha256 == null) {
            saveModel(dto, finalFile)
            return successResult(dto.id)
        }

        // A failed promotion to foreground is ignored, so the download still runs as ordinary
        // background work.
        runCatching { 
            setForeground(createForegroundInfo(0L, dto.sizeBytes, dto.name)) 
        }

        // Example: a 300-byte partial file makes the request ask for bytes from offset 300 onward,
        // and that same 300 is passed to ModelDownloadJob.
        val existingBytes = if (partialFile.exists()) partialFile.length() else 0L

        return try {
            httpClient.prepareGet(downloadUrl) {
                timeout {
                    // The whole transfer has no overall deadline, but 120 seconds without socket
                    // activity fails the request and lands in the Throwable catch below.
                    requestTimeoutMillis = Long.MAX_VALUE
                    socketTimeoutMillis = 120_000L
                }
                if (existingBytes > 0L) {
                    header("Range", "bytes=$existingBytes-")
                }
                if (authToken.isNotBlank()) {
                    header("Authorization", "Bearer $authToken")
                }
            }.execute { response ->
                // The body, progress (p_bytes_downloaded, p_total_bytes, p_rate_bps, p_eta_ms),
                // size, checksum and file checks, rename and save run in ModelDownloadJob.
                ModelDownloadJob(this@DownloadWorker, dto, existingBytes, partialFile, finalFile).run(response)
            }
        } catch (t: CancellationException) {
            // stopReason exists only from API 31, so on older devices reason is null and neither
            // notification nor event is produced.
            val reason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) stopReason else null
            when (reason) {
                WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY -> {
                    showStatusNotification(DownloadState.PAUSED, dto)
                    sendAnalyticsEvent("model_download_paused", dto, "connectivity")
                }
                WorkInfo.STOP_REASON_CANCELLED_BY_APP ->
                    sendAnalyticsEvent("model_download_cancelled", dto, null)
            }
            // Rethrowing lets WorkManager see the cancellation; this catch must stay above the
            // Throwable catch, or a stop would be treated as a download failure.
            throw t
        } catch (t: Throwable) {
            val currentBytes = if (partialFile.exists()) partialFile.length() else 0L
            // Out-of-space IOExceptions, detected by their message, and FileNotFoundException
            // count as permanent. Example: an IOException saying "No space left on device" gives
            // transient = false.
            val transient = when {
                t is RetryableDownloadException -> true
                t is IOException && t !is FileNotFoundException -> {
                    val msg = t.message ?: ""
                    !msg.contains("ENOSPC") && !msg.contains("No space left", ignoreCase = true)
                }
                else -> false
            }
            // A failure before any byte reached disk is final. runAttemptCount is 0 on the first
            // run, so retry is returned while it is 0 through 7.
            val shouldRetry = transient &&
                    currentBytes > 0L &&
                    (runAttemptCount < MAX_ATTEMPTS)

            if (shouldRetry) {
                showStatusNotification(DownloadState.PAUSED, dto)
                sendAnalyticsEvent("model_download_paused", dto, t::class.java.simpleName)
                Result.retry()
            } else {
                handleFailure(t.message ?: "Error de descarga", dto, t::class.java.simpleName)
            }
        }
    }

    /**
     * Streams the file in DEFAULT_BUFFER_SIZE chunks and renders each digest byte as two lowercase
     * hex digits, giving a 64-character string.
     */
    private fun sha256Hex(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * Combines the failed-state notification, the failure event and a failure Result whose data
     * holds the message under KEY_OUTPUT_ERROR.
     */
    internal fun handleFailure(error: String, dto: ModelDto, errorClass: String?): Result {
        showStatusNotification(DownloadState.FAILED, dto)
        sendAnalyticsEvent("model_download_failed", dto, errorClass)
        return failureResult(error)
    }

    /**
     * Logging errors are swallowed so analytics can never change the download outcome; the error
     * class is cut to 100 characters and may be null.
     */
    internal fun sendAnalyticsEvent(event: String, dto: ModelDto, errorClass: String?) {
        runCatching { 
            analytics.logEvent(event, mapOf(
                "model_id" to dto.id,
                "model_name" to dto.name,
                "error" to errorClass?.take(100)
            ))
        }
    }

    internal fun createForegroundInfo(bytesDownloaded: Long, totalBytes: Long, modelName: String): ForegroundInfo {
        val context = applicationContext
        ensureNotificationChannel(context)
        // Example: 250 of 1000 bytes gives 25; coerceIn clamps overshoot to 100, and an unknown
        // total of 0 or less shows an indeterminate bar.
        val pct = if (totalBytes > 0L) ((bytesDownloaded * 100L) / totalBytes).toInt().coerceIn(0, 100) else 0

        val notification = NotificationCompat.Builder(context, DOWNLOAD_NOTIFICATION_CHANNEL)
            .setContentTitle("Descargando modelo")
            .setContentText(modelName)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setProgress(100, pct, totalBytes <= 0L)
            .build()

        // The id depends only on the model name, so progress updates for one model replace the
        // same notification instead of stacking.
        val notifId = "model_download_$modelName".hashCode()
        // From API 34 a foreground service type must be declared, here data sync.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(notifId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notifId, notification)
        }
    }

    private fun showStatusNotification(state: DownloadState, dto: ModelDto) {
        // CANCELLED posts nothing; every other non-PAUSED state gets the failure text.
        if (state == DownloadState.CANCELLED) return
        
        // getMyMemoryState fills in the importance; lower values mean more important, so
        // foreground or higher returns early.
        val runningAppInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(runningAppInfo)
        // Only notify while the app is not in the foreground.
        if (runningAppInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) return

        val (title, body) = when (state) {
            DownloadState.PAUSED -> "Descarga en pausa" to "${dto.name} seguirá descargándose cuando vuelva la conexión."
            else -> "La descarga falló" to "No se pudo descargar ${dto.name}. Abre IA Chat para reintentar."
        }
        
        val mgr = NotificationManagerCompat.from(applicationContext)
        if (!mgr.areNotificationsEnabled()) return
        
        val ctx = applicationContext
        ensureNotificationChannel(ctx)
        // When the package has no launch activity, pendingIntent is null and tapping the
        // notification opens nothing.
        val launchIntent = ctx.packageManager
            .getLaunchIntentForPackage(ctx.packageName)
        val pendingIntent = launchIntent?.let {
            PendingIntent.getActivity(
                ctx, 0, it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val notif = NotificationCompat.Builder(ctx, DOWNLOAD_NOTIFICATION_CHANNEL)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(
                if (state == DownloadState.PAUSED)
                    android.R.drawable.stat_sys_download_done
                else
                    android.R.drawable.stat_notify_error
            )
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        
        try { 
            // Keyed by dto.id, so a later pause or failure notice for the same model replaces the
            // earlier one.
            mgr.notify(("model_download_end_${dto.id}").hashCode(), notif) 
        } catch (_: SecurityException) {
            // Posting this notification is best-effort.
        }
    }

    /**
     * Builds the stored record from the DTO plus the file on disk; the size is read from the
     * actual file, not taken from dto.sizeBytes.
     */
    internal suspend fun saveModel(dto: ModelDto, finalFile: File) {
        val newState = ModelEntity(
            id = dto.id,
            name = dto.name,
            version = dto.version,
            fileName = dto.fileName,
            filePath = finalFile.absolutePath,
            fileSizeBytes = finalFile.length(),
            source = ModelSource.DOWNLOAD.name,
            sha256 = dto.sha256,
            backend = runCatching { ModelBackend.valueOf(dto.backend) }.getOrDefault(ModelBackend.CPU).name,
            maxNumTokens = dto.maxNumTokens,
            samplerDefaultsJson = json.encodeToString(SamplerDefaults.serializer(), SamplerDefaults(
                dto.sampler.topK,
                dto.sampler.topP,
                dto.sampler.temperature
            )),
            supportsImages = dto.supportImage,
            supportsAudio = dto.supportAudio,
            description = dto.description,
            license = dto.license,
            addedAtEpochMs = System.currentTimeMillis()
        )
        modelStore.upsert(newState)
    }

    companion object {
        /**
         * The first four keys are inputs read by doWork; the two output keys carry the model id on
         * success or the error message on failure.
         */
        const val KEY_MODEL_DTO_JSON = "model_dto_json"
        const val KEY_DOWNLOAD_URL = "download_url"
        const val KEY_AUTH_TOKEN = "auth_token"
        const val KEY_TARGET_DIR = "target_dir"
        const val KEY_OUTPUT_MODEL_ID = "out_model_id"
        const val KEY_OUTPUT_ERROR = "out_error_message"
        private const val MAX_ATTEMPTS = 8
        private const val DOWNLOAD_NOTIFICATION_CHANNEL = "model_download"

        internal fun successResult(id: String) =
            Result.success(workDataOf(KEY_OUTPUT_MODEL_ID to id))
        private fun failureResult(msg: String) =
            Result.failure(workDataOf(KEY_OUTPUT_ERROR to msg))
        
        /**
         * Channels exist only from API 26; the channel is created once at low importance and later
         * calls find it and do nothing.
         */
        private fun ensureNotificationChannel(context: Context) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val mgr = context.getSystemService(NotificationManager::class.java) ?: return
                if (mgr.getNotificationChannel(DOWNLOAD_NOTIFICATION_CHANNEL) == null) {
                    mgr.createNotificationChannel(
                        NotificationChannel(
                            DOWNLOAD_NOTIFICATION_CHANNEL,
                            "Descargas de modelos",
                            NotificationManager.IMPORTANCE_LOW
                        )
                    )
                }
            }
        }
    }
}
