/*
 * Builds suspend blocks to run in a coroutine scope. The first serializes a share request's
 * envelope to JSON, packs it with the attachments into an archive and writes that archive to a
 * content URI. The second forwards queued events to a handler. The third scrolls a list when its
 * items or its text grow. The fourth runs a delegated worker and turns its cancellation into a
 * stop exception when a stop reason was recorded.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.concurrent.futures.await
import androidx.work.ListenableWorker
import com.dorlaza.iachat.domain.share.NmiacEnvelope
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * Any failure in encoding, packing, opening or writing is caught by runCatching and returned as a
 * failed Result instead of being thrown.
 */
internal fun envelopeWriteBlock(
    deps: ShareDeps,
    data: ShareRequest,
    uriStr: String,
): suspend CoroutineScope.() -> Result<Unit> = {
    runCatching {
        val envelopeJson = deps.json.encodeToString(NmiacEnvelope.serializer(), data.envelope)
        // The archive is fully built in memory before the destination is opened, so a packing
        // failure leaves the destination untouched.
        val archive = deps.archiveCodec.packArchive(envelopeJson, data.attachments)

        val uri = Uri.parse(uriStr)
        // openOutputStream may return null. Mode "wt" writes from the start of the destination and
        // truncates what was there.
        val os = deps.context.contentResolver.openOutputStream(uri, "wt")
            ?: throw IOException("No se pudo abrir el destino: $uriStr")

        // use closes the stream even when write or flush throws.
        os.use {
            it.write(archive as ByteArray)
            it.flush()
        }
    }
}

/**
 * Runs until the channel is closed and takes at most one extra queued event per iteration. For
 * example, with A, B and C queued, the first pass handles B and the next handles C, so A is
 * dropped.
 */
internal fun <T, H> latestEventBlock(
    events: ReceiveChannel<T>,
    handler: H,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
): suspend CoroutineScope.() -> Unit = {
    for (event in events) {
        // Skip ahead to the newest queued event if one is already waiting
        val latest = events.tryReceive().getOrNull() ?: event
        // Each handler runs in a child coroutine, so the loop keeps draining the channel while a
        // handler is busy.
        launch { handleEvent(latest, handler, firstState, secondState) }
    }
}

/**
 * Stored sizes are updated before the decision, so only growth scrolls. For example, if items go
 * from 4 to 5 with autoScroll true, it calls j(4, Int.MAX_VALUE), while a shrink only updates the
 * counts.
 */
internal fun autoScrollBlock(
    items: List<*>,
    text: String,
    listState: af3,
    itemCount: MutableState<Int>,
    textLength: MutableState<Int>,
    autoScroll: State<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    val itemsGrew = items.size > itemCount.value
    val textGrew = text.length > textLength.value
    itemCount.value = items.size
    textLength.value = text.length
    if (items.isNotEmpty() && (itemsGrew || textGrew) && autoScroll.value) {
        listState.j(items.size - 1, Int.MAX_VALUE)
    }
}

internal fun <C, S> delegatedWorkBlock(
    delegate: ListenableWorker,
    tracker: C,
    spec: S,
): suspend CoroutineScope.() -> ListenableWorker.Result = {
    // -256 means no stop reason has been recorded yet
    val stopReason = AtomicInteger(-256)
    val future = delegate.startWork()
    val trackingJob = launch { trackStopReason(tracker, spec, stopReason, future) }
    try {
        // Returns the delegate's own result once its future completes. The tracking coroutine gets
        // the counter and the future in the meantime.
        future.await()
    } catch (e: CancellationException) {
        WorkLoggerHolder.get().debug(ConstraintTrackingTag.TAG, "Delegated worker ${delegate.javaClass} was cancelled", e)
        // A stop reason counts as recorded once the counter no longer holds the -256 sentinel.
        val stopped = stopReason.get() != -256
        // Only a cancellation with a recorded stop reason is rethrown as WorkerStoppedException
        // carrying that reason. Any other cancellation propagates unchanged.
        if (future.isCancelled && stopped) {
            throw WorkerStoppedException(stopReason.get())
        }
        throw e
    } catch (e: Throwable) {
        // Failures other than cancellation are logged and rethrown unchanged.
        WorkLoggerHolder.get().debug(ConstraintTrackingTag.TAG, "Delegated worker ${delegate.javaClass} threw exception in startWork.", e)
        throw e
    } finally {
        // The tracking job is cancelled on every exit path, so it does not outlive the await.
        trackingJob.cancel()
    }
}
