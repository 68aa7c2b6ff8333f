/*
 * Runs one of ten unrelated suspend actions, chosen by the variant byte, and reads that action's
 * inputs from the untyped slots host, data, text and owner, casting them inside each branch. The
 * secondary constructors fill the leading slots with null, so a branch may only read the slots its
 * caller supplied. The branches cover several jobs: saving or recording audio attachments into a
 * chat composer, looping over drag gestures, starting a shared flow, driving an infinite
 * transition frame by frame, and fetching a text classifier under a lock and timeouts. The rest
 * perform an HTTPS GET that yields JSON, swap in a single current session, count observed tables
 * around an invalidation flow, and update a worker's foreground info. All properties are vals, so
 * every call runs one branch on the same inputs.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassifier
import com.dorlaza.iachat.ui.chat.ChatViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import org.json.JSONObject

/**
 * The variant selects the branch in invoke; the other properties have no fixed meaning, and a slot
 * of the wrong runtime type fails with ClassCastException at that branch's cast.
 */
class ChatActionCoroutine(
    private val host: Any?,
    private val data: Any?,
    private val text: Any?,
    private val owner: Any?,
    private val variant: Byte
) : suspend (Any?) -> Any? {

    // ChatViewModelAction passes a (null) continuation before the variant.
    constructor(host: Any?, data: Any?, text: Any?, owner: Any?, completion: Any?, variant: Byte) : this(host, data, text, owner, variant)

    /**
     * Leaves host null, so this form only suits branches that never read host; the shorter
     * constructors below also null data and then text.
     */
    constructor(data: Any?, text: Any?, owner: Any?, variant: Byte) : this(null, data, text, owner, variant)

    constructor(text: Any?, owner: Any?, variant: Byte) : this(null, null, text, owner, variant)

    constructor(owner: Any?, variant: Byte) : this(null, null, null, owner, variant)

    /**
     * scope is the caller's receiver: branches 2, 4, 7 and 8 cast it to CoroutineScope, branch 9
     * to FlowCollector, and the rest ignore it. The result is Unit, null or whatever the delegated
     * call returns.
     */
    override suspend fun invoke(scope: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val vm = host as ChatViewModel
                val bytes = data as ByteArray
                val mime = text as String
                val fileName = owner as String

                val composer = vm.composerState
                val workingChat = vm.ensureChatId()
                // save yields a Result: on success the saved attachment is appended to the
                // composer's list, on failure the list is left unchanged and only errorMessage is
                // set.
                vm.attachmentStore.save(
                    bytes = bytes,
                    chatId = workingChat,
                    durationMs = null,
                    mimeTypeHint = mime,
                    fileName = fileName
                ).onSuccess { saved ->
                    composer.update { it.copy(attachments = it.attachments + saved) }
                }.onFailure { ex ->
                    composer.update { it.copy(errorMessage = "No se pudo añadir el audio: ${ex.message}") }
                }
                return Unit
            }
            // Records a clip, then saves it with its duration and an audio/wav hint; every outcome
            // (record failure, save failure or success) sets isRecording back to false.
            1 -> {
                val vm = owner as ChatViewModel

                val composer = vm.composerState
                val workingChat = vm.ensureChatId()
                vm.audioStore.record().onSuccess { clip ->
                    vm.attachmentStore.save(
                        bytes = clip.bytes,
                        chatId = workingChat,
                        durationMs = clip.durationMs,
                        mimeTypeHint = "audio/wav",
                        fileName = null
                    ).onSuccess { saved ->
                        composer.update { it.copy(isRecording = false, attachments = it.attachments + saved) }
                    }.onFailure { ex ->
                        composer.update {
                            it.copy(isRecording = false, errorMessage = "No se pudo guardar el audio: ${ex.message}")
                        }
                    }
                }.onFailure { ex ->
                    composer.update {
                        // Unlike a save failure, a record failure without a message falls back to
                        // a fixed text.
                        it.copy(isRecording = false, errorMessage = ex.message ?: "No se pudo grabar el audio")
                    }
                }
                return Unit
            }
            2 -> {
                val coroutineScope = scope as CoroutineScope
                val dragNode = owner as AbstractDraggableNode
                while (coroutineScope.isActive) {
                    // Shared with the block passed to Y0, which replaces the current event
                    val eventRef = q05()
                    eventRef.element = dragNode.R?.o()
                    // A null or non-start value skips straight to the next pass, so only a
                    // DragStartedEvent begins a gesture.
                    val started = eventRef.element
                    if (started is DragStartedEvent) {
                        dragNode.g1(started)
                        try {
                            // After Y0 returns, eventRef holds the last value stored; only
                            // DragStoppedEvent and DragCancelledEvent end the gesture with a
                            // callback, and any other value ends it without one.
                            dragNode.Y0(zd(eventRef, dragNode, null))
                            val finished = eventRef.element
                            if (finished is DragStoppedEvent) {
                                dragNode.h1(finished)
                            } else if (finished is DragCancelledEvent) {
                                dragNode.f1()
                            }
                        } catch (e: CancellationException) {
                            dragNode.f1()
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val started = host as xv5
                val flow = data as Flow<Any?>
                val collector = text as MutableStateFlow<Any?>
                val initialValue = owner
                // Compared by identity: SharingStarted.Eagerly collects at once, SharingStarted.Lazily goes through
                // subscriptionCount first, and any other value uses the command pipeline.
                if (started === SharingStarted.Eagerly) {
                    // Collecting straight into the MutableStateFlow makes each upstream value its
                    // current value, independent of subscribers.
                    flow.collect(collector)
                    return Unit
                }
                if (started !== SharingStarted.Lazily) {
                    // The strategy turns the collector's live subscriber count into commands,
                    // which pass through distinctUntilChanged twice before reaching the upstream
                    // block built with the initial value.
                    val subscriptions = collector.subscriptionCount
                    val commands = vx4.distinctUntilChanged(
                        vx4.distinctUntilChanged(
                            m12(
                                sd0(wv5(started, null), subscriptions, pp1.b, -2, BufferOverflow.SUSPEND),
                                k20(8, 2, null),
                                1
                            )
                        )
                    )
                    val upstream = u12(zd(flow, collector, initialValue, null, 9), null, 0)
                    e11.buffer(sd0(upstream, commands, pp1.b, -2, BufferOverflow.SUSPEND), 0).collect(y84.b)
                    return Unit
                }
                // Suspends until the subscription count satisfies e22's predicate, then keeps
                // collecting whatever the count does later.
                qp2.firstMatching(collector.subscriptionCount, e22(2, null))
                flow.collect(collector)
                return Unit
            }
            4 -> {
                val coroutineScope = scope as CoroutineScope
                val transition = owner as InfiniteTransition
                val toolingOverride = text as ComposeMutableState
                val progress = n05()
                // progress starts at 1 and is shared with each InfiniteTransitionFrame built in
                // the loop.
                progress.element = 1.0f
                while (true) {
                    val onFrame = InfiniteTransitionFrame(toolingOverride, transition, progress, coroutineScope, 4)
                    // The loop ends only when the context carries an element under eb5.J; then
                    // v66.b runs and the branch returns null.
                    if (coroutineContext[eb5.J] != null) {
                        v66.b()
                        return null
                    }
                    k6.B(coroutineContext).a(onFrame)
                    // When progress reads exactly 0 after a frame, the loop suspends on a
                    // snapshotFlow until nn2's predicate matches before the next pass.
                    if (progress.element == 0.0f) {
                        qp2.firstMatching(bt5.snapshotFlow(p8(coroutineScope, 29)), nn2(2, null))
                    }
                }
            }
            5 -> {
                val classifierHolder = text as TextClassifierHolder
                val mutex = classifierHolder.e
                // The try/finally makes mutex.b run even when the lookup throws, pairing it with
                // this mutex.a call.
                mutex.a()
                // Reuse the current classifier unless it is missing or destroyed
                val classifier: TextClassifier? = try {
                    val current = classifierHolder.f
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        // TextClassifierFactory gets a 300 ms bound; on timeout withTimeoutOrNull
                        // yields null and classifier stays null.
                        jj5.withTimeoutOrNull(ct6.X(ct6.Z(300L, bn1.MILLISECONDS)), TextClassifierFactory(classifierHolder, null, 4)) as TextClassifier?
                    }
                } finally {
                    mutex.b(null)
                }
                // The call to owner, run through vf3 with the possibly null classifier, has its
                // own 200 ms bound, so the branch returns null if it runs longer.
                return jj5.withTimeoutOrNull(
                    ct6.X(ct6.Z(200L, bn1.MILLISECONDS)),
                    vf3(classifier, owner as suspend (Any?) -> Any?, null, 12)
                )
            }
            6 -> {
                val urlSource = host as s35
                val map = data as Map<String, String>
                val onResponse = text as suspend (JSONObject) -> Unit
                val onError = owner as suspend (String) -> Unit

                // Status 200 leads to onResponse; any other status, and any exception including a
                // JSON parse failure, leads to onError.
                try {
                    // Create connection
                    val connection = urlSource.a().openConnection() as HttpsURLConnection
                    connection.requestMethod = "GET"
                    // Entries from map are set after Accept, so a map key named Accept replaces
                    // that default.
                    connection.setRequestProperty("Accept", "application/json")

                    // Set headers
                    map.forEach { (key, value) ->
                        connection.setRequestProperty(key, value)
                    }

                    // Reading responseCode sends the request, so a connection failure throws here
                    // and reaches onError.
                    val responseCode: Int = connection.responseCode

                    if (responseCode == 200) {
                        val inputStream = connection.inputStream
                        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                        // Lines are joined without separators; JSON treats line breaks only as
                        // whitespace, so the parse result is the same.
                        var inputLine = bufferedReader.readLine()
                        val stringBuilder = StringBuilder()
                        while (inputLine != null) {
                            stringBuilder.append(inputLine)
                            inputLine = bufferedReader.readLine()
                        }
                        // Close buffers and streams
                        bufferedReader.close()
                        inputStream.close()

                        onResponse(JSONObject(stringBuilder.toString()))
                    } else {
                        onError("Bad response code: $responseCode")
                    }
                } catch (error: Exception) {
                    // A message-less exception falls back to toString, so onError never receives
                    // null.
                    onError(error.message ?: error.toString())
                }
                return Unit
            }
            7 -> {
                val coroutineScope = scope as CoroutineScope
                val sessionInitializer = data as (CoroutineScope) -> Any?
                val sessionSlot = text as AtomicReference<MutexSession?>
                val block = owner as suspend (Any?) -> Any?
                val session = MutexSession(coroutineScope.coroutineContext.job, sessionInitializer(coroutineScope))
                // getAndSet publishes the new session before the old one is cancelled, so a
                // concurrent caller sees the newest session.
                val existing = sessionSlot.getAndSet(session)
                if (existing != null) {
                    // Cancel the previous session and wait until it has finished
                    val job = existing.job
                    job.cancel(null)
                    // Waiting for the old job means its body has fully finished before block runs for
                    // the new session.
                    job.join()
                }
                try {
                    // block receives the initializer's value, not the session object.
                    return block(session.value)
                } finally {
                    // The slot is cleared only while it still holds this session; if a newer call
                    // replaced it, the condition is false at once and the newer session stays.
                    while (!sessionSlot.compareAndSet(session, null) && sessionSlot.get() === session) {
                    }
                }
            }
            8 -> {
                val coroutineScope = scope as CoroutineScope
                val animationHolder = owner as DragAnimationHolder
                try {
                    // Repeats the holder's step until the context is cancelled; the finally sets g
                    // to null whether the loop ends by cancellation or by an exception.
                    while (coroutineScope.coroutineContext.isActive) {
                        val target = animationHolder.a
                        val item = animationHolder.f.o()
                        animationHolder.c(target, item)
                    }
                } finally {
                    animationHolder.g = null
                }
                return Unit
            }
            9 -> {
                val collector = scope as FlowCollector<Any?>
                val companion = data as fd6
                val tableIds = text as IntArray
                val tableNames = owner as Array<String>

                // Count the tables as observed; sync when one of them was not observed before
                val states = companion.observedTables
                states.lock.lock()
                val shouldSync = try {
                    var changed = false
                    for (tableId in tableIds) {
                        // The post-increment compares the old count: counts [0, 2] for ids [0, 1]
                        // become [1, 3], and only table 0, previously at 0, sets needsSync.
                        if (states.observerCounts[tableId]++ == 0L) {
                            states.needsSync = true
                            changed = true
                        }
                    }
                    // A sync is also requested when needsSync or f is still set from an earlier call, even
                    // if no new table appeared here.
                    changed || states.needsSync || states.f
                } finally {
                    states.lock.unlock()
                }
                if (shouldSync) {
                    // The sync call is made only after the lock is released.
                    fg6.o0(ps3.J(companion.database, false), d70(companion, null, 22))
                }

                try {
                    // Collection lasts until cancellation or the flow ends; the finally then
                    // undoes this call's counts whatever the outcome.
                    return companion.invalidationFlow.collect(rd0(q05(), collector, tableNames, tableIds))
                } finally {
                    // Release the observed tables again
                    val observed = companion.observedTables
                    observed.lock.lock()
                    try {
                        for (tableId in tableIds) {
                            // Mirrors the increment: an old count of 1 means this was the last
                            // observer, so [1, 3] returns to [0, 2] and only table 0 sets
                            // needsSync again.
                            if (observed.observerCounts[tableId]-- == 1L) {
                                observed.needsSync = true
                            }
                        }
                    } finally {
                        observed.lock.unlock()
                    }
                }
            }
            else -> {
                // Any variant other than 0 to 9 lands here, treating host as the worker and data
                // as its work spec.
                val worker = host as ListenableWorkerName
                val workSpec = data as WorkSpecFields

                val workerClassName = workSpec.workerClassName
                // The foreground info future is awaited first, so the log line and the update
                // happen only once it has produced a value.
                val foregroundInfo = WorkFutures.await(worker.getForegroundInfoAsync(), worker)
                // A worker marked important must supply foreground info; otherwise this throws
                // IllegalStateException naming workerClassName.
                if (foregroundInfo == null) {
                    error("Worker was marked important ($workerClassName) but did not provide ForegroundInfo")
                }

                WorkLoggerHolder.get().debug(ForegroundRunnableTag.TAG, "Updating notification for $workerClassName")
                val runnable = text as ForegroundUpdaterName
                val context = owner as Context
                val id = worker.workerParams.id
                val executor = runnable.taskExecutor.executor
                // The update is submitted on the runnable's task executor under the name
                // setForegroundAsync, and the branch returns only when awaitFuture yields that
                // future's result.
                val future = k6.A(ExecuteAsyncTask(executor, "setForegroundAsync", pc(runnable, id, foregroundInfo, context, 7), 3))
                return MergedLibraryStatics.awaitFuture(future)
            }
        }
    }
}
