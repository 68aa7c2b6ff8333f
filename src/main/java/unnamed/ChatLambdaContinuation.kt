/*
 * Runs a set of small suspending tasks behind one resumable class keyed by caseId. The tasks
 * include emitting interactions, following a popup's screen position frame by frame, polling
 * storage status, sending a report, scrolling a list, running database and HTTP calls, and
 * guarding preference edits. The constructors capture up to two values, and create copies an
 * instance for a new completion, moving the value it is given into receiver for several cases.
 * invoke casts its first parameter to the scope type the case needs, calls create and starts
 * invokeSuspend with Unit. invokeSuspend is a small state machine: the first pass checks the
 * incoming result, sets started, makes one suspending call with this instance as continuation, and
 * returns COROUTINE_SUSPENDED if that call suspends; the later resume rethrows a failed result and
 * finishes. started and receiver change during a run and are not restored, so each run needs a
 * fresh instance from create.
 */
package unnamed

import com.dorlaza.iachat.IaChatApplication
import com.dorlaza.iachat.data.remote.ReportPayload
import com.dorlaza.iachat.ui.chat.ChatViewModel
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Several suspend blocks merged into one class: caseId picks the block, receiver and argument hold what it captured.
class ChatLambdaContinuation : SuspendLambda, TwoArgFunction {
    /**
     * Stays false until a branch is about to make its suspending call; from then on any call to
     * invokeSuspend takes the resume path. No line sets it back to false.
     */
    var started: Boolean = false
    /**
     * Selects both the casts used in create and the branch run by invokeSuspend. Values 0 to 27
     * each have their own branch, and any other value falls into the last branch, which create
     * rebuilds with caseId 28.
     */
    val caseId: Byte
    /**
     * Holds the first captured value, or the scope handed to invoke for cases whose create stores
     * it. Cases 6, 7, 8, 12 and 27 clear it before suspending. Case 14 reuses it to carry its flag
     * across the suspension.
     */
    var receiver: Any? = null
    /**
     * Second captured value. It is fixed at construction and handed unchanged to every copy made
     * by create.
     */
    val argument: Any?

    constructor(completion: Continuation?, block: SuspendBlock, database: ConnectionDatabase) : super(2, completion) {
        // Used only for case 20: the database goes into receiver and the block into argument,
        // matching the casts for that case in create and invokeSuspend.
        caseId = 20
        receiver = database
        argument = block
    }

    /**
     * receiver starts as null here. For the cases built this way, create then fills it with the
     * value passed to invoke, except case 14, which stores its flag there later.
     */
    constructor(argument: Any?, completion: Continuation?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.argument = argument
    }

    /**
     * Both captured values are set up front. create for these cases ignores its value parameter
     * and copies receiver and argument as they are.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Builds a new instance of the same case for the given completion, re-casting the captured
     * values, so a value of the wrong type fails here with a ClassCastException before any work
     * starts. For example, case 25 keeps the client and request and drops value, while case 21
     * keeps the list as argument and puts value, the emitter scope, into receiver.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        val captured = argument
        when (caseId) {
            // Cases 0 and 1 differ only in the type of interaction they emit through the same
            // emitter type.
            0.toByte() -> return ChatLambdaContinuation(receiver as InteractionEmitter, captured as EnterInteraction, completion, 0.toByte())
            1.toByte() -> return ChatLambdaContinuation(receiver as InteractionEmitter, captured as ExitInteraction, completion, 1.toByte())
            2.toByte() -> {
                // The value passed in becomes receiver; invoke has already cast it to
                // InputSessionScope for this case.
                val continuation = ChatLambdaContinuation(captured as InputServiceOwner, completion, 2.toByte())
                continuation.receiver = value
                return continuation
            }
            3.toByte() -> {
                val continuation = ChatLambdaContinuation(captured as PopupWindowLayout, completion, 3.toByte())
                continuation.receiver = value
                return continuation
            }
            4.toByte() -> {
                val continuation = ChatLambdaContinuation(captured as ConstraintWatcher, completion, 4.toByte())
                continuation.receiver = value
                return continuation
            }
            // The target and request are copied as they are; case 5 takes nothing from value.
            5.toByte() -> return ChatLambdaContinuation(receiver as AnimationTarget, captured as AnimationRequest, completion, 5.toByte())
            6.toByte() -> {
                val continuation = ChatLambdaContinuation(captured as ChannelFlowSource, completion, 6.toByte())
                continuation.receiver = value
                return continuation
            }
            7.toByte() -> {
                val continuation = ChatLambdaContinuation(captured as FlowOperator, completion, 7.toByte())
                continuation.receiver = value
                return continuation
            }
            8.toByte() -> {
                val continuation = ChatLambdaContinuation(captured as EventChannel, completion, 8.toByte())
                continuation.receiver = value
                return continuation
            }
            // Cases 9, 10 and 11 all read an ObservableState as argument, but each pairs it with a
            // different receiver type.
            9.toByte() -> return ChatLambdaContinuation(receiver as ChatScreenState, captured as ObservableState, completion, 9.toByte())
            10.toByte() -> return ChatLambdaContinuation(receiver as ChatViewModel, captured as ObservableState, completion, 10.toByte())
            11.toByte() -> return ChatLambdaContinuation(receiver as ListScrollState, captured as ObservableState, completion, 11.toByte())
            12.toByte() -> {
                val continuation = ChatLambdaContinuation(captured as ChatViewModel, completion, 12.toByte())
                continuation.receiver = value
                return continuation
            }
            13.toByte() -> return ChatLambdaContinuation(receiver as ChatViewModel, captured as ReportPayload, completion, 13.toByte())
            // Case 14 keeps neither receiver nor value. invokeSuspend later stores its collection
            // flag in receiver.
            14.toByte() -> return ChatLambdaContinuation(captured as BackGestureSession, completion, 14.toByte())
            15.toByte() -> return ChatLambdaContinuation(receiver as DismissController, captured as Runnable, completion, 15.toByte())
            16.toByte() -> return ChatLambdaContinuation(receiver as TwoArgFunction, captured as HandlerInput, completion, 16.toByte())
            17.toByte() -> return ChatLambdaContinuation(receiver as TwoArgFunction, captured as ValueHolder, completion, 17.toByte())
            18.toByte() -> return ChatLambdaContinuation(receiver as SelectionManager, captured as ViewRequester, completion, 18.toByte())
            19.toByte() -> return ChatLambdaContinuation(receiver as PointerScope, captured as SelectionManager, completion, 19.toByte())
            20.toByte() -> {
                // Case 20 goes back through the dedicated constructor, which fixes caseId at 20
                // and places the database and block itself.
                val database = receiver as ConnectionDatabase
                return ChatLambdaContinuation(completion, captured as SuspendBlock, database)
            }
            21.toByte() -> {
                val continuation = ChatLambdaContinuation(captured as List<*>, completion, 21.toByte())
                continuation.receiver = value
                return continuation
            }
            22.toByte() -> return ChatLambdaContinuation(receiver as TwoArgFunction, captured as BoxedValue, completion, 22.toByte())
            23.toByte() -> {
                val continuation = ChatLambdaContinuation(captured as EventHandler, completion, 23.toByte())
                continuation.receiver = value
                return continuation
            }
            // The target may be null, and invokeSuspend then skips the animation altogether.
            24.toByte() -> return ChatLambdaContinuation(receiver as Float?, captured as AnimatableValue, completion, 24.toByte())
            // Keeps the HTTP client and the request data so the new instance can check the client
            // and execute the request.
            25.toByte() -> return ChatLambdaContinuation(receiver as HttpClient, captured as HttpRequestData, completion, 25.toByte())
            26.toByte() -> return ChatLambdaContinuation(receiver as TwoArgFunction, captured as RequestContext, completion, 26.toByte())
            27.toByte() -> {
                val continuation = ChatLambdaContinuation(captured as IaChatApplication, completion, 27.toByte())
                continuation.receiver = value
                return continuation
            }
            else -> return ChatLambdaContinuation(receiver as PreferencesStore, captured as SuspendBlock, completion, 28.toByte())
        }
    }

    /**
     * Entry point for calling the block with a value and a continuation. p1 is cast to the scope
     * type the case expects, CoroutineScope for most cases, so a mismatched caller fails before
     * create runs. The new instance then takes its first step.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (caseId) {
            // For this case invokeSuspend either suspends or ends in
            // NothingHelper.throwNothingValue(), so the constant is returned in place of its
            // value.
            2.toByte() -> {
                (create(p1 as InputSessionScope, p2 as Continuation) as ChatLambdaContinuation).invokeSuspend(unit)
                return COROUTINE_SUSPENDED
            }
            // Cases 4 and 6 both run inside a producer channel; the other listed cases receive
            // their own scope types.
            4.toByte(), 6.toByte() -> return (create(p1 as ProducerChannel, p2 as Continuation) as ChatLambdaContinuation).invokeSuspend(unit)
            7.toByte() -> return (create(p1 as FlowSink, p2 as Continuation) as ChatLambdaContinuation).invokeSuspend(unit)
            21.toByte() -> return (create(p1 as EmitterScope, p2 as Continuation) as ChatLambdaContinuation).invokeSuspend(unit)
            23.toByte() -> return (create(p1 as EventScope, p2 as Continuation) as ChatLambdaContinuation).invokeSuspend(unit)
            else -> return (create(p1 as CoroutineScope, p2 as Continuation) as ChatLambdaContinuation).invokeSuspend(unit)
        }
    }

    /**
     * result carries the outcome of the last suspending call. On the first pass it is the Unit
     * sent by invoke, and on a resume it is whatever the callee delivered;
     * KotlinChecks.throwOnFailure rethrows it when it holds a failure. A branch returning
     * COROUTINE_SUSPENDED leaves the coroutine parked until the callee calls this method again.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Emits the enter interaction once through the emitter. A resume only checks the
            // result, and the step finishes with Unit.
            0.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val emitter = receiver as InteractionEmitter
                    val interaction = argument as EnterInteraction
                    // Set before emit so that when emit suspends and later resumes this instance,
                    // the resume path runs instead of a second emit.
                    started = true
                    if (emitter.emit(interaction, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Same flow as case 0, but emits the exit interaction.
            1.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val emitter = receiver as InteractionEmitter
                    val interaction = argument as ExitInteraction
                    started = true
                    if (emitter.emit(interaction, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Starts platform input and records a new InputSession as the service's current
            // session. It then parks on a cancellable suspension that nothing in this branch
            // resumes. On cancellation, CallbackLambda runs with the scope and owner captured
            // here.
            2.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val scope = receiver as InputSessionScope
                    val owner = argument as InputServiceOwner
                    receiver = scope
                    started = true
                    // The suspension wraps the intercepted form of this continuation.
                    // Cancellability is set up before the cancellation handler is registered
                    // below.
                    val suspension = CancellableSuspension(1, ContinuationHelpers.intercepted(this))
                    suspension.initCancellability()
                    val service = owner.inputService
                    val platform = service.platformService
                    // Input is started on the platform service before the session object is built
                    // and stored, so the stored session is created after startInput has returned.
                    platform.startInput()
                    val session = InputSession(service, platform)
                    service.currentSession.set(session)
                    suspension.invokeOnCancellation(CallbackLambda(scope, owner, 2.toByte()))
                    // While nothing has resumed the suspension, getResult reports
                    // COROUTINE_SUSPENDED and the step stays parked.
                    if (suspension.getResult() === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                // The suspension never resumes normally
                NothingHelper.throwNothingValue()
                return null
            }
            // Watches where the popup's owner view sits on screen, once per frame, and calls
            // updatePosition when that location moves. A resume comes after a frame wait, so it
            // first runs the check for that frame and then re-enters the loop. Example: the buffer
            // holds 100, 200 and the view now reports 100, 240, so y differs and the layout is
            // repositioned.
            3.toByte() -> {
                val scope: CoroutineScope
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    scope = receiver as CoroutineScope
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = receiver as CoroutineScope
                    KotlinChecks.throwOnFailure(result)
                    val layout = argument as PopupWindowLayout
                    // locationBuffer keeps the last location seen. getLocationOnScreen overwrites
                    // it in place, so the old x and y must be read before the call.
                    val buffer = layout.locationBuffer
                    // A detached layout is skipped without touching the buffer, so the stored
                    // location stays as it was.
                    if (layout.isAttachedToWindow) {
                        val oldX = buffer[0]
                        val oldY = buffer[1]
                        layout.ownerView.getLocationOnScreen(buffer)
                        if (oldX != buffer[0] || oldY != buffer[1]) {
                            layout.updatePosition()
                        }
                    }
                }
                // Set to Unit when the scope stops being active and to COROUTINE_SUSPENDED when
                // the frame wait parks. It stays null only when the loop leaves through the
                // animation policy check.
                var outcome: Any? = null
                // Re-checks the window position on every frame while the scope is active
                while (true) {
                    // Cancelling the scope is the normal way out of the loop, and the block then
                    // finishes with Unit.
                    if (!scope.isActive) {
                        outcome = Unit
                        break
                    }
                    val frameCallback = FrameLambda(18.toByte())
                    // receiver and started are updated before each frame wait so that a resume
                    // finds the scope and takes the resume path.
                    receiver = scope
                    started = true
                    // When the context carries an ANIMATION_POLICY element,
                    // AnimationPolicyHelper.rejectPolicy is called and the loop exits without
                    // waiting for a frame.
                    if (context.get(ContextKeys.ANIMATION_POLICY) != null) {
                        AnimationPolicyHelper.rejectPolicy()
                        break
                    }
                    // When withFrameNanos returns without suspending, the position check below
                    // runs in the same pass and the loop continues.
                    if (FrameClocks.frameClockOf(context).withFrameNanos(frameCallback, this) === suspended) {
                        outcome = suspended
                        break
                    }
                    val layout = argument as PopupWindowLayout
                    val buffer = layout.locationBuffer
                    // A detached layout just waits for the next frame.
                    if (!layout.isAttachedToWindow) {
                        continue
                    }
                    val oldX = buffer[0]
                    val oldY = buffer[1]
                    layout.ownerView.getLocationOnScreen(buffer)
                    if (oldX == buffer[0] && oldY == buffer[1]) {
                        continue
                    }
                    layout.updatePosition()
                }
                return outcome
            }
            // Registers a ConstraintCallback on the tracker for the producer and keeps the channel
            // open until it closes. The close action is built from the same controller and
            // listener. Registration happens under tracker.lock, so the listener set and
            // currentState change together.
            4.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val producer = receiver as ProducerChannel
                    val controller = argument as ConstraintWatcher
                    val listener = ConstraintCallback(controller, producer)
                    val tracker = controller.tracker
                    synchronized(tracker.lock) {
                        // add returns false for a listener already in the set, and nothing else
                        // happens then. A new listener always gets the current state right away.
                        if (tracker.listeners.add(listener)) {
                            // Only the first listener starts tracking. Example: with 0 listeners,
                            // the add leaves 1, so the system state is read, logged and tracking
                            // starts; a second listener makes 2 and only receives the current
                            // state.
                            if (tracker.listeners.size == 1) {
                                tracker.currentState = tracker.readSystemState()
                                WorkLogger.get().debug(TrackerTags.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                                tracker.startTracking()
                            }
                            listener.onConstraintChanged(tracker.currentState)
                        }
                    }
                    val closeAction = ActionLambda(argument as ConstraintWatcher, listener, 6.toByte())
                    started = true
                    // awaitClose parks the producer until its channel closes. closeAction, which
                    // holds the controller and listener, is passed along for that moment.
                    if (ChannelHelpers.awaitClose(producer, closeAction, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Runs one animation request against the target and finishes with Unit once
            // AnimationRunner.run completes.
            5.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val target = receiver as AnimationTarget
                    val request = argument as AnimationRequest
                    started = true
                    if (AnimationRunner.run(target, request, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Forwards the source flow into the producer channel. receiver is cleared before the
            // call, so this instance no longer refers to the producer while collection is parked.
            6.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val producer = receiver as ProducerChannel
                    val source = argument as ChannelFlowSource
                    receiver = null
                    started = true
                    if (source.collectTo(producer, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Lets the operator collect into the sink. As in case 6, receiver is cleared before
            // the suspending call.
            7.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val sink = receiver as FlowSink
                    val operator = argument as FlowOperator
                    receiver = null
                    started = true
                    if (operator.flowCollect(sink, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Sends Unit on the event channel and reports the outcome as a ChannelResultBox
            // instead of throwing. A throwable from send, or a failed result on resume, is caught
            // and turned into a FailureResult. Example: send throws e, so the box wraps
            // ClosedChannelResult(e); on success it wraps Unit.
            8.toByte() -> {
                // Reused at the end to hold the payload of the returned box, which is Unit on
                // success or a ClosedChannelResult on failure.
                var unit: Any = Unit
                val outcome: Any = if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val channel = argument as EventChannel
                    try {
                        receiver = null
                        started = true
                        if (channel.send(this, unit) === suspended) {
                            return suspended
                        }
                        unit
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        KotlinChecks.throwOnFailure(result)
                        unit
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                if (outcome is FailureResult) {
                    val error = ResultBox.exceptionOrNull(outcome)
                    unit = ClosedChannelResult(error)
                }
                return ChannelResultBox(unit)
            }
            // Only when RuntimeFlags.enabled is true and the screen has a pending entry does it
            // wait 600 and then set the observable state to true. Otherwise it finishes at once
            // without touching the state, and started stays false.
            9.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    if (RuntimeFlags.enabled && (receiver as ChatScreenState).pendingEntry != null) {
                        started = true
                        // If the delay completes without suspending, the state is set in this
                        // pass; if it suspends, the resume path below does the same assignment.
                        if (DelayHelper.delay(600L, this) === suspended) {
                            return suspended
                        }
                        (argument as ObservableState).value = true
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                    (argument as ObservableState).value = true
                }
                return Unit
            }
            // Repeats a poll while the screen state asks for it. This branch has no first-pass
            // test, so each resume after the delay runs the whole body again as the next round.
            // throwOnFailure at the top surfaces a failure delivered while the delay was parked.
            10.toByte() -> {
                KotlinChecks.throwOnFailure(result)
                // Polls the status once a second while the screen asks for it
                do {
                    // The only way this branch finishes normally: polling is turned off in the
                    // observed ChatScreenState.
                    if (!((argument as ObservableState).value as ChatScreenState).isPolling) {
                        return Unit
                    }
                    val viewModel = receiver as ChatViewModel
                    // A throwable from currentStatus becomes FailureResult and then null, so one
                    // failed read skips this round's update without ending the loop.
                    var status: Any? = try {
                        val provider = viewModel.statusHolder.value
                        if (provider != null) {
                            (provider as DefaultStatusProvider).currentStatus()
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                    if (status is FailureResult) {
                        status = null
                    }
                    val snapshot = status as StatusSnapshot?
                    if (snapshot != null) {
                        val playback = viewModel.playbackState
                        // Compare-and-set retry: if another writer changes playbackState between
                        // the read and compareAndSet, the copy is rebuilt from the newer value.
                        // Only the used, available and total byte counts come from the snapshot.
                        while (true) {
                            val current = playback.value
                            if (playback.compareAndSet(current,
                                    PlaybackUiState.copyWith(current as PlaybackUiState, null, null, null, 0, null, null,
                                            snapshot.usedBytes, snapshot.availableBytes, snapshot.totalBytes, null, 575))) {
                                break
                            }
                        }
                    }
                    started = true
                } while (DelayHelper.delay(1000L, this) !== suspended)
                return suspended
            }
            // Consumes a pending scroll request held in the state as a pair of numbers, index
            // first and offset second. The state is cleared before scrolling so the same request
            // is not replayed. Example: Pair(5, 30) leaves the state null and scrolls to item 5
            // with offset 30; a null state does nothing.
            11.toByte() -> {
                val unit = Unit
                val state = argument as ObservableState
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val pending = state.value as Pair<Any?, Any?>?
                    if (pending != null) {
                        state.value = null
                        val scrollState = receiver as ListScrollState
                        // Both parts are read through Number, so any numeric boxed type works, and
                        // toInt truncates.
                        val index = (pending.first as Number).toInt()
                        val offset = (pending.second as Number).toInt()
                        started = true
                        if (scrollState.scrollToItem(index, offset, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return unit
            }
            // Runs a database operation through DatabaseOps.performSuspending and records the
            // count it returns through CleanupStats.record. A throwable from the call or from a
            // resumed result ends the step quietly with Unit, and a failure while recording is
            // swallowed too.
            12.toByte() -> {
                var count: Any? = null
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val model = argument as ChatViewModel
                    try {
                        val store = model.chatStore
                        receiver = null
                        started = true
                        // The database is reached through the store's database holder. The query
                        // itself comes from QueryLambda, and its numeric result becomes the
                        // recorded count.
                        count = DatabaseOps.performSuspending(this, ((store as ChatStoreImpl).databaseHolder as DatabaseHolder).database, false, true, QueryLambda(15.toByte()))
                        if (count === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        return Unit
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        KotlinChecks.throwOnFailure(result)
                        // On resume, the count is the value delivered by the database call.
                        count = result
                    } catch (e: Throwable) {
                        return Unit
                    }
                }
                try {
                    CleanupStats.record((count as Number).toInt())
                } catch (e: Throwable) {
                    // failures are ignored here
                }
                return Unit
            }
            // Sends the report through the repository and writes a message into the composer
            // state. On success it writes the thank-you text. On failure it passes the error to
            // the error reporter and writes the try-again-later text. Both writes use a
            // compare-and-set retry loop, so a concurrent change is never overwritten by a stale
            // copy.
            13.toByte() -> {
                val viewModel = receiver as ChatViewModel
                val uiState = viewModel.composerState
                val outcome: Any?
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val repository = viewModel.reportRepository
                    val payload = argument as ReportPayload
                    started = true
                    // send may return a ResultBox at once, which is unwrapped here.
                    // COROUTINE_SUSPENDED is not a box and passes through to the check below.
                    outcome = repository.send(payload, this).let { if (it is ResultBox) it.value else it }
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                    // The outcome arrives boxed, at once or on resume, and is unwrapped before
                    // the checks below.
                    outcome = (result as ResultBox).value
                }
                // A FailureResult skips the thank-you write. Example: outcome FailureResult(e)
                // falls through to exceptionOrNull, which yields the error used for the failure
                // message.
                if (outcome !is FailureResult) {
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current,
                                ChatUiState.copyWith(current as ChatUiState, null, null, null, false, false, false, null, null, null, null,
                                        "Gracias, recibimos tu reporte.", false, null, 7167))) {
                            break
                        }
                    }
                }
                // The thank-you write happens before this check, so a failure reaches only the
                // branch below and its message.
                val error = ResultBox.exceptionOrNull(outcome)
                if (error != null) {
                    (viewModel.errorReporter as ErrorReporterImpl).report(error)
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current,
                                ChatUiState.copyWith(current as ChatUiState, null, null, null, false, false, false, null, null, null, null,
                                        "No se pudo enviar el reporte. Intenta de nuevo m\u00e1s tarde.", false, null, 7167))) {
                            break
                        }
                    }
                }
                return Unit
            }
            // Hands the back gesture's progress to onBack as a flow and requires that flow to have
            // been collected. A disabled session finishes at once with Unit. The progress channel
            // is adapted to a flow and wrapped with a CompletionLambda that shares the
            // CollectFlag.
            14.toByte() -> {
                val session = argument as BackGestureSession
                val flag: CollectFlag
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    if (!session.isEnabled()) {
                        return Unit
                    }
                    flag = CollectFlag()
                    val onBack = session.onBack
                    val channel = session.progressChannel
                    val progressFlow = ChannelFlowAdapter(channel, true)
                    val completion = CompletionLambda(flag, null, 1.toByte())
                    val wrappedFlow = FlowWrapper(progressFlow, completion, 4.toByte())
                    // The flag is kept in receiver so the resumed pass can still check it after
                    // onBack suspends.
                    receiver = flag
                    started = true
                    if (onBack.invoke(wrappedFlow, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    flag = receiver as CollectFlag
                    KotlinChecks.throwOnFailure(result)
                }
                // Checked after onBack returns, on either path. If the flag is not set, error is
                // called with the collect-the-flow message.
                if (!flag.collected) {
                    error("You must collect the progress flow")
                    return null
                }
                return Unit
            }
            // Animates the dismiss offset back to zero, then hides the controller and runs the
            // Runnable. Example: with an offset of 120, animateBy gets -120. Visibility is set to
            // false before the Runnable runs.
            15.toByte() -> {
                val unit = Unit
                val controller = receiver as DismissController
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val offset = controller.offset
                    started = true
                    val animated = offset.animateBy(0.0f - offset.current, this)
                    // Any result from animateBy other than COROUTINE_SUSPENDED counts as Unit, so
                    // only a real suspension leaves the step early.
                    if ((if (animated !== suspended) unit else animated) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                controller.visibility.shown.value = false
                (argument as Runnable).run()
                return unit
            }
            // Calls a two-argument suspending function with the input and this continuation and
            // passes its result through. A direct return comes back as is; after a suspension, the
            // resumed result becomes the value. Cases 17, 22 and 26 share this shape with
            // different arguments.
            16.toByte() -> {
                var outcome: Any? = suspended
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val block = receiver as TwoArgFunction
                    val input = argument as HandlerInput
                    started = true
                    val returned = block.invoke(input, this)
                    // outcome starts as COROUTINE_SUSPENDED, so it changes only when the block
                    // returned a real value.
                    if (returned !== outcome) {
                        outcome = returned
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        KotlinChecks.throwOnFailure(result)
                        outcome = result
                    }
                }
                return outcome
            }
            // Unwraps the ValueHolder first, so the block gets its value rather than the holder.
            17.toByte() -> {
                var outcome: Any? = suspended
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val block = receiver as TwoArgFunction
                    val value = (argument as ValueHolder).value
                    started = true
                    val returned = block.invoke(value, this)
                    if (returned !== outcome) {
                        outcome = returned
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        KotlinChecks.throwOnFailure(result)
                        outcome = result
                    }
                }
                return outcome
            }
            // Brings the selection's position into view. It takes the upper 32 bits of the packed
            // selection as an offset, maps it through offsetMapping and clamps it to the text
            // length before asking for a bounding box. Example: an offset mapped to 9 in a
            // 5-character text is clamped to 5.
            18.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val manager = receiver as SelectionManager
                    val mapper = manager.offsetMapping
                    val selection = manager.currentValue().selection
                    val offset = mapper.originalToTransformed((selection shr 32).toInt())
                    // Needs both fieldState and its layout result; if either is null, !! throws
                    // NullPointerException before any suspension.
                    val proxy = manager.fieldState?.layoutResult()!!
                    val layout = proxy.value
                    val box = layout.boundingBox(offset.coerceIn(0, layout.input.text.content.length))
                    val requester = argument as ViewRequester
                    started = true
                    if (requester.bringIntoView(box, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Detects taps on the pointer scope, with TapLambda bound to the selection manager as
            // the tap handler. The step ends with Unit when detectTaps returns.
            19.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val pointerScope = receiver as PointerScope
                    val manager = argument as SelectionManager
                    val onTap = TapLambda(manager, 1.toByte())
                    started = true
                    if (GestureDetectors.detectTaps(pointerScope, null, onTap, this, 7) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Runs the captured block on a database connection through useConnection. The block is
            // wrapped in ConnectionLambda together with the database. The block's result is
            // returned directly, or delivered on resume.
            20.toByte() -> {
                var outcome: Any? = suspended
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val database = receiver as ConnectionDatabase
                    val block = ConnectionLambda(database, null, argument as SuspendBlock, 1.toByte())
                    started = true
                    val returned = database.useConnection(false, block, this)
                    if (returned !== outcome) {
                        outcome = returned
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        KotlinChecks.throwOnFailure(result)
                        outcome = result
                    }
                }
                return outcome
            }
            // Passes the whole list to the processor from BatchRegistry, which works within the
            // emitter scope, and finishes with Unit.
            21.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val scope = receiver as EmitterScope
                    val processor = BatchRegistry.processor
                    val list = argument as List<*>
                    started = true
                    if (processor.processAll(list, scope, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Passes the BoxedValue's content, not the box itself, to the block.
            22.toByte() -> {
                var outcome: Any? = suspended
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val block = receiver as TwoArgFunction
                    val value = (argument as BoxedValue).value
                    started = true
                    val returned = block.invoke(value, this)
                    if (returned !== outcome) {
                        outcome = returned
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        KotlinChecks.throwOnFailure(result)
                        outcome = result
                    }
                }
                return outcome
            }
            // Lets the handler run inside the event scope and finishes with Unit once it returns.
            23.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val scope = receiver as EventScope
                    val handler = argument as EventHandler
                    started = true
                    if (handler.handle(scope, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Springs the animatable to the target with the spring spec built here. A null target
            // leaves it untouched and returns Unit.
            24.toByte() -> {
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val target = receiver as Float?
                    if (target != null) {
                        val animatable = argument as AnimatableValue
                        val spec = AnimationSpecs.springSpec(0.78f, 360.0f, null, 4)
                        started = true
                        if (AnimatableValue.animateTo(animatable, target, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinChecks.throwOnFailure(result)
                }
                return Unit
            }
            // Refuses to run on a closed client, then executes the request and returns the
            // response. That is either directly or as the resumed result.
            25.toByte() -> {
                val client = receiver as HttpClient
                val outcome: Any?
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val job = client.coroutineContext().get(ContextKeys.JOB) as JobHandle?
                    if (if (job != null) !job.isActive() else true) {
                        throw ClientStateException("Client already closed", 0.toByte())
                    }
                    val request = argument as HttpRequestData
                    started = true
                    // The return of execute goes straight back, so COROUTINE_SUSPENDED from it
                    // parks this step.
                    outcome = client.execute(request, this)
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        KotlinChecks.throwOnFailure(result)
                        outcome = result
                    }
                }
                return outcome
            }
            // Passes the RequestContext as is to the block.
            26.toByte() -> {
                var outcome: Any? = suspended
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val block = receiver as TwoArgFunction
                    val requestContext = argument as RequestContext
                    started = true
                    val returned = block.invoke(requestContext, this)
                    if (returned !== outcome) {
                        outcome = returned
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        KotlinChecks.throwOnFailure(result)
                        outcome = result
                    }
                }
                return outcome
            }
            // Gets the session manager from the container returned for the application and
            // initializes it when its ready state is false. A throwable from initialize, or a
            // failed result on resume, is swallowed. So after start-up the step always returns
            // Unit, whether initialization worked or not.
            27.toByte() -> {
                val unit = Unit
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val sessionManager = KoinAccess.koinOf(argument as IaChatApplication)
                            .get(SessionManager::class, null) as SessionManager
                    // When ready is already true, nothing is called and the step finishes at once.
                    if (!((sessionManager as SessionManagerImpl).state.ready.value as Boolean)) {
                        try {
                            receiver = null
                            started = true
                            if (sessionManager.initialize(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // failures are ignored here
                        }
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        KotlinChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // failures are ignored here
                    }
                }
                return unit
            }
            else -> {
                // Runs one preferences edit while store.editing marks an edit in progress. A call
                // made while the flag is true is rejected with the nested-edit message. Otherwise
                // the flag is set, the edit block runs through withContext on store.ioContext, and
                // the flag is cleared afterwards. Example: a first edit sees false, sets true,
                // runs and resets to false.
                val store = receiver as PreferencesStore
                val editing = store.editing
                var outcome: Any? = null
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    val current = editing.get()
                    if (current == true) {
                        error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    // Set before the block starts and left true for the whole time the block is
                    // parked in withContext.
                    editing.set(true)
                    try {
                        val dispatchContext = store.ioContext
                        val editBlock = EditLambda(argument as SuspendBlock, null)
                        started = true
                        outcome = CoroutineCalls.withContext(dispatchContext, editBlock, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Clearing the flag before rethrowing keeps a failed edit from blocking
                        // every later edit.
                        editing.set(false)
                        throw e
                    }
                } else {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        KotlinChecks.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // Reached on success from either pass, so the flag is cleared before the block's
                // result is returned.
                editing.set(false)
                return outcome
            }
        }
    }
}
