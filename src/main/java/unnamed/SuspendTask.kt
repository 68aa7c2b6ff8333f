/*
 * Runs one of sixteen two-argument suspend blocks, chosen by kind (0 to 15), with up to four
 * captured values held in receiver, second, third and fourth. A call goes through invoke, which
 * asks create for a fresh copy bound to the new completion and then runs invokeSuspend on it with
 * Unit. Each branch of invokeSuspend has two passes. On the first pass it sets resumed, starts one
 * suspending call and returns COROUTINE_SUSPENDED if that call suspends. On a later pass it
 * rethrows a failed result and carries on with the value it was given.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.dorlaza.iachat.ui.chat.ChatViewModel
import com.dorlaza.iachat.ui.models.ModelsViewModel
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Shared body of several two-argument suspend lambdas; [kind] selects which one runs.
 * [resumed] is set once the body has suspended, so the next call continues after that point.
 */
class SuspendTask : SuspendLambda, Lambda2 {
    /**
     * Set just before each suspending call, so the pass that resumes from that call takes the
     * resumed path.
     */
    @JvmField var resumed: Boolean = false
    /**
     * Values 0 to 14 each pick their own branch; create turns any other value into 15, which
     * invokeSuspend handles in its final else branch.
     */
    @JvmField val kind: Byte
    /**
     * For kinds 0, 6, 7, 8, 9, 10, 12 and 14, create puts the block's first argument here. Some
     * branches also reuse it to keep state across a suspension: kind 6 keeps the delta callback
     * here, and kind 12 keeps the continuation it must resume.
     */
    @JvmField var receiver: Any? = null
    /**
     * Fixed at construction. Unlike receiver and second, which kinds 6, 9, 10 and 12 overwrite
     * while they run, this field never changes.
     */
    @JvmField val third: Any?
    @JvmField var second: Any? = null
    /**
     * Fixed at construction, like third.
     */
    @JvmField val fourth: Any?

    constructor(source: PointerScope?, onGesture: Lambda3?, onEach: Lambda1?, completion: Continuation?) : super(2, completion) {
        kind = 14
        third = source
        fourth = onGesture
        second = onEach
    }

    /**
     * Drag loop form (kind 6). The event holder goes to third and the node whose channel supplies
     * later events goes to fourth. Second stays null until the branch stores the holder there
     * before suspending.
     */
    constructor(eventRef: Ref.ObjectRef<Any?>?, node: DraggableNode?, completion: Continuation?) : super(2, completion) {
        kind = 6
        third = eventRef
        fourth = node
    }

    /**
     * Conversation export form (kind 2). It puts each value in the slot that branch reads back:
     * the view model in receiver, the summary in third, the file name callback in second and the
     * state holder in fourth.
     */
    constructor(
        viewModel: ChatViewModel?,
        conversation: ConversationSummary?,
        onFileName: Lambda1?,
        exportState: MutableValueHolder?,
        completion: Continuation?
    ) : super(2, completion) {
        kind = 2
        receiver = viewModel
        third = conversation
        second = onFileName
        fourth = exportState
    }

    /**
     * Leaves receiver null. Create uses this form for kinds that take receiver from the block's
     * argument and assigns it right after construction.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: Continuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used for kinds whose receiver is captured instead of being the block's argument: 1, 3, 4, 5,
     * 11, 13 and 15.
     */
    constructor(receiver: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Builds a fresh instance for one call, with the same kind and captured fields and the new
     * completion. Kinds 0, 6, 7, 8, 9, 10, 12 and 14 take value as their receiver. Every other
     * kind ignores value and copies receiver from this instance.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        when (kind.toInt()) {
            0 -> {
                val task = SuspendTask(second, third, fourth, completion, 0.toByte())
                task.receiver = value
                return task
            }
            1 -> return SuspendTask(receiver, second, third, fourth, completion, 1.toByte())
            // Kind 2 goes back through its own constructor, which puts each cast value back into
            // the slot it came from.
            2 -> return SuspendTask(
                receiver as ChatViewModel?,
                third as ConversationSummary?,
                second as Lambda1?,
                fourth as MutableValueHolder?,
                completion
            )
            3 -> return SuspendTask(receiver, second, third, fourth, completion, 3.toByte())
            4 -> return SuspendTask(receiver, second, third, fourth, completion, 4.toByte())
            5 -> return SuspendTask(receiver, second, third, fourth, completion, 5.toByte())
            6 -> {
                val task = SuspendTask(third as Ref.ObjectRef<Any?>?, fourth as DraggableNode?, completion)
                task.receiver = value
                return task
            }
            7 -> {
                val task = SuspendTask(second, third, fourth, completion, 7.toByte())
                task.receiver = value
                return task
            }
            8 -> {
                val task = SuspendTask(second, third, fourth, completion, 8.toByte())
                task.receiver = value
                return task
            }
            9 -> {
                val task = SuspendTask(second, third, fourth, completion, 9.toByte())
                task.receiver = value
                return task
            }
            10 -> {
                val task = SuspendTask(second, third, fourth, completion, 10.toByte())
                task.receiver = value
                return task
            }
            11 -> return SuspendTask(receiver, second, third, fourth, completion, 11.toByte())
            12 -> {
                val task = SuspendTask(second, third, fourth, completion, 12.toByte())
                task.receiver = value
                return task
            }
            13 -> return SuspendTask(receiver, second, third, fourth, completion, 13.toByte())
            14 -> {
                val task = SuspendTask(third as PointerScope?, fourth as Lambda3?, second as Lambda1?, completion)
                task.receiver = value
                return task
            }
            else -> return SuspendTask(receiver, second, third, fourth, completion, 15.toByte())
        }
    }

    /**
     * Each call runs on a new instance from create, so fields that a run overwrites are never
     * changed on this one. For kind 0 the result of invokeSuspend is thrown away and
     * COROUTINE_SUSPENDED is always returned. Every other kind returns invokeSuspend's own result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind.toInt()) {
            0 -> {
                (create(p1, p2 as Continuation?) as SuspendTask).invokeSuspend(unit)
                return COROUTINE_SUSPENDED
            }
            else -> return (create(p1, p2 as Continuation?) as SuspendTask).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // This is the normal return value. Several branches switch it to the suspension marker
        // when the callee suspends, then fall through to the shared return.
        var done: Any? = Unit
        val suspended: Any? = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Builds a kind 1 task from receiver and the three other captured fields, then runs it
            // with coroutineScope. After that, whether on the first pass or after resuming, the
            // branch calls Failures.nothingValue and returns null.
            0 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val collector = receiver
                    // The child gets a null completion and the same second, third and fourth
                    // values. Receiver becomes its own receiver, which kind 1 compares with the
                    // animation's target state.
                    val block = SuspendTask(
                        collector,
                        second as Lambda1?,
                        third as ViewSource?,
                        fourth as ViewStateSource?,
                        null,
                        1.toByte()
                    )
                    // Must be set before coroutineScope runs, so that resuming this instance skips
                    // the setup and does not start the child again.
                    this.resumed = true
                    if (CoroutineUtils.coroutineScope(block, this) === suspended) {
                        return suspended
                    }
                }
                Failures.nothingValue()
                return null
            }
            // Animates the value in second toward receiver, using the spec held in third. It then
            // reports the animation's current value to the listener held in fourth.
            1 -> {
                val animated = second as AnimatedValue
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    // If the target state already equals receiver, the branch returns at once: no
                    // animation runs and the listener is not called.
                    if (receiver == animated.targetState.getValue()) {
                        return done
                    }
                    val target = second as AnimatedValue?
                    val targetValue = receiver
                    val specState = third as MutableValueHolder
                    // The spec is read from its holder when the call starts, so a later change to
                    // the holder does not affect an animation already running.
                    val spec = specState.getValue() as TransitionSpec?
                    this.resumed = true
                    if (AnimatedValue.animateTo(target, targetValue, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // Read only after the animation ends, so the listener in the holder at that moment
                // is the one called. A null listener is skipped.
                val listenerState = fourth as MutableValueHolder
                val listener = listenerState.getValue() as Lambda1?
                if (listener != null) {
                    listener.invoke(animated.currentValue())
                }
                return done
            }
            // Loads the full conversation for the summary's id from the view model's repository.
            // If data comes back, it is stored in the holder in fourth and a file name built from
            // the title is passed to the callback in second. A null load stores nothing and sends
            // no name.
            2 -> {
                val conversation = third as ConversationSummary
                val resumed = this.resumed
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val viewModel = receiver as ChatViewModel
                    val id = conversation.id
                    this.resumed = true
                    // Either returns the data now or suspends; on resumption the data arrives as
                    // result.
                    loaded = viewModel.chatRepository.loadConversation(id, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val data = loaded as ConversationData?
                if (data != null) {
                    (fourth as MutableValueHolder).setValue(data)
                    val title = conversation.title
                    // Characters that are not allowed in file names
                    val pattern = Pattern.compile("[\\\\/:*?\"<>|]")
                    // Each of the nine listed characters becomes one underscore, so "a/b:c"
                    // becomes "a_b_c".
                    val cleaned = pattern.matcher(title).replaceAll("_")
                    // Trimming happens after the replacement, so surrounding spaces go but the
                    // underscores stay: " a/b " gives "a_b".
                    val trimmed = cleaned.trim().toString()
                    // A title that is blank after cleaning falls back to "conversacion". The name
                    // is cut to 80 characters before the six-character ".nmiac" extension is
                    // appended, so the result has at most 86 characters. Example: "   " gives
                    // "conversacion.nmiac".
                    val fileName = (if (trimmed.isBlank()) "conversacion" else trimmed).take(80)
                    (second as Lambda1).invoke(fileName + ".nmiac")
                }
                return done
            }
            // Turns the Android Rect in third into IntBounds and asks the delegate in receiver to
            // capture the session in second within those bounds. The bounds it returns are turned
            // back into an Android Rect and handed to the Consumer in fourth.
            3 -> {
                val resumed = this.resumed
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val delegate = receiver as ScrollCaptureDelegate
                    val session = second as ScrollCaptureSession?
                    val rect = third as Rect
                    // The fields are passed in left, top, right, bottom order, the same order used
                    // by the Rect.
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    this.resumed = true
                    outcome = delegate.captureImage(session, bounds, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val captured = outcome as IntBounds?
                (fourth as Consumer<Any?>).accept(UiConversions.toAndroidRect(captured))
                return done
            }
            // Waits through ConstraintWaiter for a number from the tracker and spec, stores it in
            // the AtomicInteger in third, then cancels the handle in fourth with cancel(true).
            4 -> {
                val resumed = this.resumed
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val tracker = receiver as ConstraintsTracker?
                    val spec = second as WorkSpecInfo?
                    this.resumed = true
                    outcome = ConstraintWaiter.awaitStopReason(tracker, spec, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The number is stored before the cancel, so any code reacting to the cancellation
                // can already read it.
                val reason = (outcome as Number).toInt()
                (third as AtomicInteger).set(reason)
                (fourth as FutureHandle).cancel(true)
                return done
            }
            // Passes the worker, delegate, tracker and spec to the worker's call and returns what
            // that call returns, whether a value or the suspension marker. On resumption the
            // result it receives is returned as is.
            5 -> {
                val resumed = this.resumed
                val outcome: Any?
                if (resumed) {
                    if (resumed) {
                        KotlinChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val worker = receiver as ConstraintTrackingWorker
                    val delegate = second as WorkerDelegate?
                    val tracker = third as ConstraintsTracker?
                    val spec = fourth as WorkSpecInfo?
                    this.resumed = true
                    outcome = worker.e(delegate, tracker, spec, this)
                }
                return outcome
            }
            // Feeds drag events to the delta callback until a stop or cancel event arrives. On the
            // first pass the starting event is already in the holder. On resumption, the received
            // event is written into the holder kept in second, which is the same holder as third,
            // and the loop goes on.
            6 -> {
                val eventRef = third as Ref.ObjectRef<Any?>
                val resumed = this.resumed
                val onDelta: Lambda1
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val ref = second as Ref.ObjectRef<Any?>
                    onDelta = receiver as Lambda1
                    KotlinChecks.throwOnFailure(result)
                    ref.element = result as DragEvent?
                } else {
                    KotlinChecks.throwOnFailure(result)
                    onDelta = receiver as Lambda1
                }
                // Forward drag deltas until the drag stops or is cancelled
                while (true) {
                    // Events that are not stop, cancel or a delta, including null, reach no
                    // callback, and the loop moves on to fetch the next event.
                    val event = eventRef.element
                    if (event is DragStopped || event is DragCancelled) {
                        break
                    }
                    val delta: DragDelta?
                    if (event is DragDelta) {
                        delta = event
                    } else {
                        delta = null
                    }
                    if (delta != null) {
                        onDelta.invoke(delta)
                    }
                    val channel = (fourth as DraggableNode).channel
                    val next: DragEvent?
                    if (channel != null) {
                        // Callback and holder are saved into fields before receive because this
                        // instance is the continuation. On resumption they are read back from
                        // receiver and second.
                        receiver = onDelta
                        second = eventRef
                        this.resumed = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            // The suspension marker leaves through done, so it uses the same
                            // return as a normal finish.
                            done = suspended
                            break
                        }
                        next = received as DragEvent?
                    } else {
                        next = null
                    }
                    eventRef.element = next
                }
                return done
            }
            // Wraps the session, node and orientation in a DragScopeAdapter. It then runs the
            // SuspendTask in second with that adapter as its first argument and this instance as
            // its continuation.
            7 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        KotlinChecks.throwOnFailure(result)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val session = receiver as DragSession?
                    val block = second as SuspendTask
                    val node = third as DragHandlerNode?
                    val orientation = fourth as Orientation?
                    val scope = DragScopeAdapter(session, node, orientation, 8.toByte())
                    this.resumed = true
                    if (block.invoke(scope, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Flips the stop velocity on both axes when the node's direction is reversed. It takes
            // the y component for vertical orientation and the x component otherwise, then passes
            // that with the scope to the node's onDragStopped. Example: velocity (3, -5), reversed
            // and vertical, becomes (-3, 5), so the speed passed is 5.
            8 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        KotlinChecks.throwOnFailure(result)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val scope = receiver as CoroutineScope?
                    val node = second as DragHandlerNode
                    val onDragStopped = node.onDragStopped
                    val velocity = Velocities.times((third as DragStopped).velocity, if (node.reverseDirection) -1.0f else 1.0f)
                    val orientation = fourth as Orientation?
                    val speed = if (orientation === Orientation.Vertical) Velocities.y(velocity) else Velocities.x(velocity)
                    this.resumed = true
                    if (onDragStopped.invoke(scope, speed, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Acts on the command's ordinal for the shared flow in third. 0 collects the upstream
            // flow in second into it. 1 does nothing. 2 emits the value in fourth, or throws if
            // that value is the NO_VALUE marker. Any other ordinal goes to noWhenBranchMatched.
            9 -> {
                val state = third as MutableSharedFlow<Any?>
                val command = receiver as SharingCommand
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        KotlinChecks.throwOnFailure(result)
                        return done
                    }
                    error("call to 'resume' before 'invoke' with coroutine")
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val ordinal = command.ordinal
                    if (ordinal == 0) {
                        val upstream = second as Flow<Any?>
                        // Cleared before suspending, so this instance holds no reference to the
                        // command while the collection runs.
                        receiver = null
                        this.resumed = true
                        if (upstream.collect(state, this) === suspended) {
                            done = suspended
                        }
                        return done
                    }
                    if (ordinal == 1) {
                        return done
                    }
                    if (ordinal == 2) {
                        if (fourth === FlowSymbols.NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        // The boolean returned by tryEmit is not checked.
                        state.tryEmit(fourth)
                        return done
                    }
                    Failures.noWhenBranchMatched()
                }
                return null
            }
            // Finds the drawable item for the environment in receiver and builds a cache key from
            // its path and the dpi of the environment in third. It looks that key up in
            // ImageCaches.cache with an ImageLoadTask for the item, and returns the image from the
            // CachedImage it gets.
            10 -> {
                val environment = receiver as ResourceEnvironment?
                val resumed = this.resumed
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val item = ResourceLookup.findItem(second as DrawableRes?, environment)
                    val dpi = (third as ResourceEnvironment).density.dpi
                    val path = item.path
                    // The dpi is cut to an integer. Example: path "a.png" at 160 dpi gives the key
                    // "a.png-160dpi".
                    val key = StringBuilder(path).append("-").append(dpi.toInt()).append("dpi").toString()
                    val reader = fourth as ResourceReader?
                    val densityInfo = DensityInfo(dpi)
                    receiver = null
                    this.resumed = true
                    outcome = ImageCaches.cache.getOrLoad(key, ImageLoadTask(densityInfo, reader, path, null), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return (outcome as CachedImage).image
            }
            // Marks the models state busy, then collects a model fetch flow for the id and source
            // in second and third. Collection goes into a ModelsCollector bound to the view model
            // and the entry in fourth.
            11 -> {
                val viewModel = receiver as ModelsViewModel
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        KotlinChecks.throwOnFailure(result)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val uiState = viewModel.modelsState
                    // A compare-and-set loop that retries until the state it read is still current
                    // when the busy copy is written, so an update made by another writer between
                    // the read and the set is never overwritten.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, ModelsOperationState.copy(value as ModelsOperationState, true, null, null, 1))) {
                            break
                        }
                    }
                    val repository = viewModel.importer
                    val modelId = second as String?
                    val modelSource = third as String?
                    val defaultRepository = repository as DefaultModelsRepository?
                    val fetch = ModelFetchBlock(modelId, defaultRepository, modelSource, null)
                    val flow = FlowBuilder(fetch, 4.toByte())
                    // flowOn runs the fetch upstream on Dispatchers.Default, while collection
                    // stays in the context of this coroutine.
                    val upstream = flow.flowOn(Dispatchers.Default)
                    val collector = ModelsCollector(viewModel, fourth as ModelEntry?, 9.toByte())
                    this.resumed = true
                    if (upstream.collect(collector, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Builds a context from the scope's dispatcher, a TransactionElement and a
            // ThreadLocalElement tied to the database's transaction id. It runs the block in
            // fourth under that context, then resumes the continuation from third with the
            // outcome.
            12 -> {
                val resumed = this.resumed
                val continuation: Continuation
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    continuation = receiver as Continuation
                    KotlinChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val element = (receiver as CoroutineScope).coroutineContext.get(ContinuationInterceptorKeys.KEY)
                    val dispatcher = element as TaskDispatcher?
                    val database = second as Database
                    val transaction = TransactionElement(dispatcher)
                    val base = ContextOps.combine(dispatcher as BaseContextElement?, transaction)
                    val transactionId = database.transactionId
                    val context = base.plus(ThreadLocalElement(base, transactionId))
                    continuation = third as PendingContinuation
                    val block = fourth as TransactionBlock?
                    receiver = continuation
                    this.resumed = true
                    outcome = CoroutineRunner.withContext(context, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The outcome is passed unwrapped, whether it came back at once or through
                // resumption.
                continuation.resumeWith(outcome)
                return done
            }
            // Asks the controller's classifier for a range around the current selection. If the
            // range differs from the current one and the selectable still shows the same text, the
            // selection is replaced by it.
            13 -> {
                val rangeRef = third as Ref.ObjectRef<Any?>
                val textRef = second as Ref.ObjectRef<Any?>
                val selectable = fourth as SelectableInfo
                val controller = receiver as SelectionController
                val registrar = controller.registrar
                val resumed = this.resumed
                val range: TextSpan?
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                    range = result as TextSpan?
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val classifier = controller.rangeClassifier
                    if (classifier == null) {
                        range = null
                    } else {
                        val text = textRef.element as CharSequence
                        val current = (rangeRef.element as TextSpan).packed
                        this.resumed = true
                        val textClassifier = classifier as TextRangeClassifier
                        val outcome: Any?
                        if (text.length == 0 || TextSpan.isCollapsed(current)) {
                            outcome = null
                        } else {
                            val request = ClassifyRangeBlock(current, null, textClassifier, text)
                            outcome = CoroutineRunner.withContext(
                                textClassifier.context,
                                CombinedTask(textClassifier, request, null, 5.toByte()),
                                this
                            )
                        }
                        // This covers only the classifier's withContext call; the null outcome of
                        // the skipped case never equals the marker.
                        if (outcome === suspended) {
                            return suspended
                        }
                        range = outcome as TextSpan?
                    }
                }
                if (range != null) {
                    val packed = range.packed
                    // A range equal to the current one causes no update and no callback.
                    if (!TextSpan.equalsBoxed(packed, rangeRef.element)) {
                        val target = registrar.selectables.lookup(selectable.selectableId) as SelectableText?
                        if (target != null && target.currentText() === textRef.element) {
                            val layout = target.layoutProvider.invoke() as TextLayout?
                            if (layout != null) {
                                // The range packs its start in the high and its end in the low 32 bits
                                val start = (packed shr 32).toInt()
                                // Example: packed 0x0000000300000007 gives start 3 and end 7.
                                val end = (packed and 0xffffffffL).toInt()
                                val selection = SelectionRange(
                                    SelectionAnchor(UiConversions.directionAt(layout, start), start, selectable.selectableId),
                                    SelectionAnchor(UiConversions.directionAt(layout, end), end, selectable.selectableId),
                                    false
                                )
                                // The new map holds only this selectable's entry, and it is set as
                                // the whole subselection value.
                                val selections = LongKeyedMap()
                                selections.put(selectable.selectableId, selection)
                                registrar.subselections.setValue(selections)
                                controller.onSelectionChange.invoke(selection)
                                // Cleared only after the change callback has seen the new
                                // selection.
                                controller.previousSelection = null
                            }
                        }
                    }
                }
                return done
            }
            // Runs forEachGesture on the pointer scope in third, passing a GestureTask built from
            // the coroutine scope, a PointerTracker on that same pointer scope, and the callbacks
            // in fourth and second.
            14 -> {
                val source = third as PointerScope?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        KotlinChecks.throwOnFailure(result)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val scope = receiver as CoroutineScope?
                    val tracker = PointerTracker(source)
                    val gesture = GestureTask(scope, tracker, fourth as Lambda3?, second as Lambda1?, null)
                    this.resumed = true
                    if (GestureScopes.forEachGesture(source, gesture, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            else -> {
                // Links a session holder to the session's state and runs the session's work under
                // session.context. It removes the observer in fourth from the owner's lifecycle
                // whenever the branch ends: on a normal finish, or on a failure before or after
                // suspension. Removal waits only while the branch is suspended; the resumed pass
                // then does it.
                val observer = fourth as SessionObserver?
                val owner = third as LifecycleHost
                val session = second as LifecycleSession
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        KotlinChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        owner.getLifecycle().removeObserver(observer)
                        throw e
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    // If the holder is null, no link is made and the work still runs.
                    val holder = (receiver as Ref.ObjectRef<Any?>).element as SessionHolder?
                    if (holder != null) {
                        holder.handle = CoroutineUtils.adapt(session.state)
                    }
                    try {
                        this.resumed = true
                        val work = SessionWork(session, null)
                        val contextHandle = ContextHelpers.handleFor(context)
                        // The inner task is a kind 9 task built with the session, the work and the
                        // context handle, and it runs with this instance as its continuation.
                        var outcome = CoroutineRunner.withContext(
                            session.context,
                            SuspendTask(session, work, contextHandle, null, 9.toByte()),
                            this
                        )
                        // Any outcome other than the marker becomes Unit, so only a real
                        // suspension makes this branch return early.
                        if (outcome !== suspended) {
                            outcome = done
                        }
                        if ((if (outcome !== suspended) done else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.getLifecycle().removeObserver(observer)
                        throw e
                    }
                }
                owner.getLifecycle().removeObserver(observer)
                return done
            }
        }
    }
}
