/*
 * Runs one of six suspend routines picked by an integer variant, with each public constructor
 * fixing that variant and spreading its arguments over five untyped slots. [run] dispatches on the
 * variant and each routine casts the slots back to the types its constructor stored. So a
 * constructor and its routine must agree on slot positions. The routines copy a producer into two
 * sessions, run a writer block, apply one-time chat launch options, save a model configuration,
 * drive a seekable transition to a target, and emit a block's value whenever observed changes
 * alter it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dorlaza.iachat.ui.chat.ChatViewModel
import com.dorlaza.iachat.ui.models.ModelConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

/**
 * Suspend blocks shared by the chat and model screens; [variant] selects which block [run] executes.
 */
@Suppress("UNCHECKED_CAST")
class ChatCoroutineLambda private constructor(
    private val variant: Int,
    private val firstArg: Any?,
    private val tempValue: Any?,
    private val tempRef: Any?,
    private val thirdArg: Any?,
    private val receiver: Any?,
) {

    /**
     * Variant 2 slots: handled flag in firstArg, drawer in tempValue, UI state in tempRef, input
     * text in thirdArg and view model in receiver, which is how [applyLaunchOptions] reads them.
     */
    constructor(
        drawerState: DrawerController,
        model: ChatViewModel,
        handledState: ComposeMutableState,
        uiStateHolder: ComposeMutableState,
        inputTextState: ComposeMutableState,
    ) : this(2, handledState, drawerState, uiStateHolder, inputTextState, model)

    /**
     * Variant 0 puts the producer in firstArg and the two sessions in tempRef and thirdArg.
     */
    constructor(producer: ChannelProducer, sessionA: SessionScope, sessionB: SessionScope) :
        this(0, producer, null, sessionA, sessionB, null)

    /**
     * Variant 5 keeps the block in thirdArg, and [run] must then be given a FlowCollector.
     */
    constructor(block: () -> Any?) : this(5, null, null, null, block, null)

    /**
     * Variant 1 puts the session in tempRef and the writer block in thirdArg.
     */
    constructor(block: suspend ChannelWriterScope.() -> Unit, channel: SessionScope) :
        this(1, null, null, channel, block, null)

    /**
     * Variant 4 puts the transition in tempRef, the controller in thirdArg and the target in
     * receiver.
     */
    constructor(transition: SeekableTransition, target: Any?, controller: TransitionController) :
        this(4, null, null, transition, controller, target)

    /**
     * Variant 3 puts the view model in tempRef and the configuration in thirdArg.
     */
    constructor(model: ModelConfigViewModel, config: ModelConfig) : this(3, null, null, model, config, null)

    /** [argument] is the coroutine scope, or the flow collector for variant 5. */
    suspend fun run(argument: Any?): Any? {
        // Variants 0 and 1 cast the argument to CoroutineScope and the fallback branch casts it to
        // FlowCollector, so a wrong argument type throws ClassCastException. Variants 2 to 4
        // ignore it.
        return when (variant) {
            0 -> copyToBothSessions(argument as CoroutineScope)
            1 -> runWriter(argument as CoroutineScope)
            2 -> applyLaunchOptions()
            3 -> saveModelConfig()
            4 -> seekTransition()
            else -> emitOnChange(argument as FlowCollector<Any?>)
        }
    }

    /** Copies everything read from the producer into both sessions at once. */
    private suspend fun copyToBothSessions(scope: CoroutineScope): Any? {
        val producer = firstArg as ChannelProducer
        val sessionA = tempRef as SessionScope
        val sessionB = thirdArg as SessionScope
        // The borrowed buffer goes back to the pool in the finally block on every path.
        val buffer = byteArrayPool.borrow()
        try {
            while (!producer.isClosedForRead) {
                // A read of zero or fewer bytes loops again without writing.
                val count = producer.readAvailable(buffer, buffer.size)
                if (count <= 0) continue
                // Both writes share one buffer, and awaitAll waits for both before the next read
                // overwrites it.
                listOf(
                    scope.async { sessionA.writeFully(buffer, 0, count) },
                    scope.async { sessionB.writeFully(buffer, 0, count) },
                ).awaitAll()
            }
            // When the producer closed with a cause, rethrowing it sends control to the catch so
            // both sessions are cancelled with the same cause.
            val cause = producer.closedCause
            if (cause != null) throw cause
        } catch (cause: Throwable) {
            // A failure cancels the producer and both sessions but is not rethrown, so the routine
            // still returns Unit.
            producer.cancel(cause)
            sessionA.cancel(cause)
            sessionB.cancel(cause)
        } finally {
            byteArrayPool.recycle(buffer)
            sessionA.close()
            sessionB.close()
        }
        return Unit
    }

    /** Runs the writer block in a child job and always flushes and closes the session afterwards. */
    @OptIn(InternalCoroutinesApi::class)
    private suspend fun runWriter(scope: CoroutineScope): Any? {
        val session = tempRef as SessionScope
        // The nested job is a child of the scope's job, so cancelling the scope also cancels it.
        val nested = Job(scope.coroutineContext.job)
        try {
            val block = thirdArg as suspend ChannelWriterScope.() -> Unit
            // The block's scope carries the nested job, so coroutines it starts become children of
            // that job.
            block(ChannelWriterScope(session, scope.coroutineContext + nested))
            // After completion, a cancelled outer job still cancels the session with that job's
            // cancellation exception.
            nested.complete()
            if (scope.coroutineContext.job.isCancelled) {
                session.cancel(scope.coroutineContext.job.getCancellationException())
            }
        } catch (cause: Throwable) {
            nested.cancel("Exception thrown while writing to channel", cause)
            session.cancel(cause)
        } finally {
            // Joining waits for the block's children before flushing. A failure from flushAndClose
            // is swallowed.
            nested.join()
            runCatching { session.flushAndClose() }
        }
        return Unit
    }

    /** Applies the launch options once: drawer, model, attachments and prompt. */
    private suspend fun applyLaunchOptions(): Any? {
        val model = receiver as ChatViewModel
        val uiStateHolder = tempRef as ComposeMutableState
        val handledState = firstArg as ComposeMutableState
        val uiState = model.screenState
        // The handled flag makes a second run return at once after options were applied.
        if (!LaunchOptions.enabled || handledState.value as Boolean) return Unit
        if (LaunchOptions.openDrawer) {
            handledState.value = true
            val drawerState = tempValue as DrawerController
            drawerState.animateTo(DrawerPosition.Open, drawerState.openAnimationSpec)
        }
        // Without a requested model the routine stops here, so attachments and prompt are applied
        // only when a model is named and found.
        val requestedModel = LaunchOptions.modelName ?: return Unit
        // "auto" takes the first listed model. Otherwise id or name must match ignoring case, so
        // "ABC" matches an id "abc". With no match, the handled flag keeps whatever the drawer
        // step set.
        val match = (uiStateHolder.value as ChatState).models.firstOrNull {
            requestedModel == "auto" ||
                it.id.equals(requestedModel, ignoreCase = true) ||
                it.name.equals(requestedModel, ignoreCase = true)
        } ?: return Unit
        val modelId = match.id
        handledState.value = true
        val toggle = LaunchOptions.toggle
        if (toggle != null) {
            // Toggle and selection run in the view model's scope, and selection is only launched
            // when another model is currently selected.
            model.viewModelScope.launch { model.applyToggle(toggle) }
        }
        if ((uiStateHolder.value as ChatState).selectedModel?.id != modelId) {
            model.viewModelScope.launch { selectModel(model, modelId) }
        }
        // Suspends until the screen state reports the chosen model, so attachments land after the
        // switch.
        uiState.first { it.selectedModel?.id == match.id }

        val imagePath = LaunchOptions.imagePath
        if (imagePath != null) {
            // A null read skips the attachment and its wait.
            val bytes = readFileBytes(imagePath)
            if (bytes != null) {
                model.attachImage(bytes)
                // Waits until the state shows the image before attaching the document.
                uiState.first { it.attachedImage != null }
            }
        }

        val documentPath = LaunchOptions.documentPath
        if (documentPath != null) {
            val bytes = readFileBytes(documentPath)
            if (bytes != null) {
                // For "/docs/report.PDF" the name is "report.PDF", which gets "application/pdf"
                // since the suffix check ignores case. Any other name gets "text/plain".
                val fileName = documentPath.substringAfterLast('/')
                model.attachFile(
                    fileName,
                    if (fileName.endsWith(".pdf", ignoreCase = true)) "application/pdf" else "text/plain",
                    bytes,
                )
                uiState.first { it.attachedDocument != null }
            }
        }

        val prompt = LaunchOptions.prompt
        if (prompt != null) {
            // With autoSend the prompt is sent at once. Otherwise it is only placed in the input
            // text state held in thirdArg.
            if (LaunchOptions.autoSend) {
                model.sendMessage(prompt)
            } else {
                (thirdArg as ComposeMutableState).value = prompt
            }
        }
        return Unit
    }

    /** Saves the model configuration and reloads the model if it is the loaded one. */
    private suspend fun saveModelConfig(): Any? {
        val model = tempRef as ModelConfigViewModel
        val config = thirdArg as ModelConfig
        val state = model.configState as MutableStateFlow<ModelConfigUiState>
        // Marks saving and clears any earlier error before touching storage.
        state.update { it.copy(isSaving = true, errorMessage = null) }
        // Upsert and reload share one runCatching, so a failure in either reaches onFailure.
        runCatching {
            val repository = model.configRepository as LocalModelConfigRepository
            (repository.dao as ModelConfigDaoImpl).upsert(toEntity(config, repository.serializer))
            // A reload happens only when the saved configuration's id is the loaded model's id.
            if ((model.modelManager as LocalModelManager).loadedModel?.id == config.id) {
                (model.modelManager as LocalModelManager).reload(config)
            }
        }.onSuccess {
            (model.analytics as AnalyticsLogger).logEvent(
                "model_config_saved",
                mapOf(
                    "model_name" to config.name,
                    "backend" to config.backend.name,
                    "current_max_tokens" to config.maxTokens,
                ),
            )
            // Success stores the new configuration and flips saving to saved.
            state.update { it.copy(model = config, isSaving = false, isSaved = true) }
        }.onFailure { error ->
            (model.errorReporter as ErrorLogger).recordException(error)
            // The error message uses the exception's message, or a fixed fallback when it has
            // none.
            state.update {
                it.copy(
                    isSaving = false,
                    errorMessage = "No se pudo aplicar la configuraci\u00f3n: " + (error.message ?: "error desconocido"),
                )
            }
        }
        return Unit
    }

    /** Moves the transition to the target value, seeking from the current fraction. */
    private suspend fun seekTransition(): Any? {
        val controller = thirdArg as TransitionController
        val target = receiver
        val transition = tempRef as SeekableTransition
        // The old target is read before replacement so it can become the current value.
        val previous = transition.targetValueState.value
        // A new target ends running animations, resets fraction and play time, keeps the old
        // target as current value, then publishes the new target.
        if (target != previous) {
            transition.endAnimations()
            transition.setFraction(0f)
            controller.updateTarget(target)
            controller.setPlayTime(0L)
            transition.setCurrentValue(previous)
            transition.targetValueState.value = target
        }
        // The committed target is read under the transition's mutex.
        val committed = transition.mutex.withLock { transition.committedTarget }
        if (target != committed) {
            // Long.MIN_VALUE means no frame has been seen yet, so the routine waits on the
            // context's frame clock instead of the transition's next frame.
            if (transition.lastFrameNanos == Long.MIN_VALUE) {
                frameClockOf(coroutineContext).awaitFrame(transition.frameCallback)
            } else {
                transition.awaitNextFrame()
            }
            transition.awaitPendingSeek()
        }
        // Already showing the target, nothing is animated or reset.
        if (transition.currentValueState.value == target) return Unit
        val fraction = transition.fractionState
        // A seek animation is prepared only while the fraction is below 1.
        if (fraction.floatValue < 1f) {
            var animation = transition.seekAnimation
            // An existing animation without a velocity spec is kept as it is. Otherwise one is
            // (re)initialised.
            if (animation == null || animation.velocitySpec != null) {
                val spec = animation?.velocitySpec
                var velocity: FloatVector = SeekableTransition.ZERO_VECTOR
                if (animation != null && spec != null) {
                    // The velocity spec gives the velocity at the animation's current progress.
                    velocity = spec.velocityAt(
                        animation.progressNanos,
                        animation.initialValue,
                        SeekableTransition.TARGET_VECTOR,
                        animation.initialVelocity ?: SeekableTransition.ZERO_VECTOR,
                    ) as FloatVector
                } else if (animation != null && animation.progressNanos != 0L) {
                    // Without a spec, velocity is one fraction per duration. A duration of
                    // Long.MIN_VALUE falls back to the transition's duration, so 500,000,000 ns
                    // gives 0.5 s and velocity 2. A zero or negative duration keeps zero velocity.
                    val duration = animation.durationNanos
                    val seconds = (if (duration == Long.MIN_VALUE) transition.durationNanos else duration) / 1e9f
                    if (!(seconds <= 0f)) {
                        velocity = FloatVector(1f / seconds)
                    }
                }
                if (animation == null) {
                    animation = SeekAnimation()
                }
                val initialValue = animation.initialValue
                // Clearing the spec makes the next pass reuse this animation unchanged.
                animation.velocitySpec = null
                animation.isComplete = false
                animation.startFraction = fraction.floatValue
                initialValue.update(fraction.floatValue, 0)
                val totalDuration = transition.durationNanos
                animation.durationNanos = totalDuration
                animation.progressNanos = 0L
                animation.initialVelocity = velocity
                // Remaining time covers the unplayed fraction: fraction 0.25 with 400,000,000 ns
                // total leaves 300,000,000 ns.
                animation.remainingNanos = ((1.0 - fraction.floatValue) * totalDuration).roundToLong()
                transition.seekAnimation = animation
            }
        }
        // After the fraction animation, the target becomes the current value, the fraction resets
        // and the controller is told the transition ended.
        transition.animateFraction()
        transition.setCurrentValue(target)
        transition.setFraction(0f)
        controller.onTransitionEnd()
        transition.settle()
        return Unit
    }

    /** Emits the block's value, then again each time an observed change produces a different value. */
    private suspend fun emitOnChange(collector: FlowCollector<Any?>): Nothing {
        val block = thirdArg as () -> Any?
        val reader = SnapshotReader(4, false)
        // A registration is attached before any read so observed changes can signal the channel.
        reader.registration = ObserverRegistry()
        // The channel buffers one change signal between reads.
        val changes = Channel<Unit>(1)
        try {
            // The first value is emitted without comparison.
            var last = reader.read(changes, block)
            collector.emit(last)
            while (true) {
                changes.receive()
                val next = reader.read(changes, block)
                // Values are compared with equals, so a block yielding 3 and then 3 again emits
                // once.
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
            }
        } finally {
            (reader.registration as ObserverHandle?)?.unregister(changes)
            val registration = reader.registration as ObserverHandle?
            if (registration == null) {
                throwIllegalState("Called dispose on a manager that has been disposed of")
            }
            registration!!.dispose()
            reader.registration = null
        }
    }
}
