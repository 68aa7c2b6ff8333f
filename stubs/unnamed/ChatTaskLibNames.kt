// Library names ChatTask and CoroutineStateMachine use: Compose animation, lazy layout and scroll
// internals, a transport retry, the Room statement of the message update, Ktor's channel read and
// the continuation frame of ListFactory.doWork.
package unnamed

import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import android.os.Bundle
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

// --- kotlinx.coroutines -------------------------------------------------------------------------

/** viewModelScope as the short-named scope the launch helpers take. */
object ScopeProvider {
    @JvmStatic fun scopeOf(viewModel: ViewModel): uz0 = ScopeName(viewModel.viewModelScope.coroutineContext)
}

/** A scope over a context, under the short scope name. */
class ScopeName(override val coroutineContext: CoroutineContext) : unnamed.state.CoroutineScope

/** A context under the short context name. */
class ContextName(private val context: CoroutineContext) : lz0, CoroutineContext by context

/** ContinuationImpl of a generated suspend function: its completion. */
abstract class ContinuationFrame(completion: ContinuationHandle?) : MergedSuspendLambda(0, completion)

/** Continuation. */
interface ContinuationHandle : kotlin.coroutines.Continuation<Any?>

// --- Kotlin stdlib ------------------------------------------------------------------------------

/** Ref.IntRef. */
class ItemCounter {
    @JvmField var count: Int = 0
}

/** Ref.BooleanRef. */
class NavStateHolder {
    @JvmField var flag: Boolean = false
}

/** Ref.FloatRef. */
class ProgressHolder {
    @JvmField var value: Float = 0f
}

/** A one-argument predicate lambda. */
interface Predicate : Function1<Any?, Any?>

/** Result.Failure. */
class ResultFailure(@JvmField val exception: Throwable)

// --- androidx.navigation ------------------------------------------------------------------------

/** NavControllerImpl's navigate lambda: marks navigated and adds the entry to the back stack. */
object NavControllerNames {
    @JvmStatic
    fun a(navigated: NavStateHolder, controller: Any?, destination: NavDestination, args: Bundle?, entry: NavBackStackEntry): Any? =
        notRun()
}

// --- Compose animation-core ---------------------------------------------------------------------

/** A state read and written through value. */
interface AnimatedProperty : ComposeMutableState

/** AnimationScope: its value state and cancel. */
abstract class AnimationScope(@JvmField val valueState: AnimatedProperty) {
    abstract fun cancel()
}

/** AnimationState of an Animatable. */
class AnimatedState(@JvmField val value: ComposeMutableState)

/** Animatable: its internal state and bounds clamping. */
abstract class ProgressAnimator(@JvmField val internalState: AnimatedState) {
    abstract fun clamp(value: Any?): Any?
}

object AnimationUtils {
    /** updateState: copies the scope's value into the state. */
    @JvmStatic fun syncState(scope: AnimationScope, state: AnimatedState) {
        // Only the value is copied here. Compose's updateState also copies the velocity, the last
        // frame time, the finished time and the running flag into the state.
        state.value.value = scope.valueState.value
    }

    /** The context's MotionDurationScale, 1 when it has none. */
    @JvmStatic fun durationScale(context: CoroutineContext?): Float = 1f
}

/** InfiniteTransition's animations. */
class ItemVector {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    @JvmField var size: Int = 0
}

/** InfiniteTransition: its start time, animations and running state. */
class TimerState(@JvmField val items: ItemVector, @JvmField val running: ComposeMutableState) {
    @JvmField var startTime: Long = Long.MIN_VALUE
}

/** The animation of one transition item. */
abstract class ItemAnimation(@JvmField val targetValue: Any?) {
    abstract fun valueAt(playTimeNanos: Long): Any?

    abstract fun isFinishedAt(playTimeNanos: Long): Boolean
}

/** The transition an item belongs to. */
class ItemParent(@JvmField val pendingState: ComposeMutableState)

/** InfiniteTransition.TransitionAnimationState. */
class AnimatedItem(@JvmField val parent: ItemParent, @JvmField val animation: ItemAnimation, @JvmField val valueState: ComposeMutableState) {
    @JvmField var needsRestart: Boolean = false
    @JvmField var finished: Boolean = false
    @JvmField var startOffset: Long = 0L
}

// --- Compose foundation -------------------------------------------------------------------------

/** Packed item sizes of a lazy layout. */
interface SizeList {
    fun count(): Int

    fun packedSizeAt(index: Int): Long
}

class ItemSizes(@JvmField val sizes: SizeList?)

class FilterState(@JvmField val orientation: Orientation)

/** ScrollScope.scrollBy of a fling. */
interface Decay {
    fun consume(spec: FloatSpec, delta: Float): Float
}

/** The animation spec of a fling. */
interface FloatSpec

// --- unidentified DisposableEffect --------------------------------------------------------------

interface RowSource

interface RowBuilder

interface ColumnState

class HeaderConfig {
    @JvmField var rowSource: RowSource? = null
    @JvmField var rowBuilder: RowBuilder? = null
    @JvmField var columnState: ColumnState? = null
    @JvmField var active: Boolean = false
}

class HeaderState {
    @JvmField var config: HeaderConfig? = null
}

/** The onDispose lambda of the effect. */
class WorkRequestHolder(@JvmField val header: HeaderState, @JvmField val kind: Byte)

// --- unidentified transport retry ---------------------------------------------------------------

interface ResultHolder

interface Listener

/** The transport a retry restarts. */
interface Transport {
    fun start(result: ResultHolder, listener: Listener, delays: BackoffDelayCalculator, onAction: Callback?)
}

/** What a retry works on: its transport and the active handle. */
class ResponseHolder(@JvmField val transport: Transport) {
    @JvmField val activeHandle = AtomicReference<RetryHandle?>()
}

class RetryHandle(@JvmField val holder: ResponseHolder, @JvmField val transport: Transport)

/** The delay lambda of a retry. */
class BackoffDelayCalculator(@JvmField val scope: Scope?, @JvmField val onUpdate: Callback?, @JvmField val request: Ref.ObjectRef<Any?>, @JvmField val kind: Byte)

/** The owner of a retry session. */
class RetryOwner(@JvmField val scope: Scope?, @JvmField val onUpdate: Callback?, @JvmField val onAction: Callback?) {
    @JvmField var session: RetryHandle? = null
    @JvmField var active: Boolean = false

    fun isActive(): Boolean = active
}

// --- Room / androidx.sqlite ---------------------------------------------------------------------

/** A prepared SQLiteStatement. */
class StatementHolder(private val statement: SQLiteStatement) {
    fun bindText(index: Int, value: String) = statement.bindText(index, value)

    fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)

    fun bindNull(index: Int) = statement.bindNull(index)

    fun step(): Boolean = statement.step()

    fun close() = statement.close()
}

/** The SQLiteConnection a generated DAO writes through. */
class DatabaseHelper(private val connection: SQLiteConnection) {
    fun prepare(sql: String): StatementHolder = StatementHolder(connection.prepare(sql))
}

// --- Ktor OkHttp engine -------------------------------------------------------------------------

/** The response body read as a channel. */
interface ReadChannel : ReadableByteChannel

/** HttpRequestData. */
interface RequestData

/** The request's engine options. */
interface RequestOptions

object Timeouts {
    /** SocketTimeoutException(request, cause). */
    @JvmStatic fun toTimeoutException(request: RequestData, cause: Throwable): Throwable =
        java.net.SocketTimeoutException("Socket timeout has expired [request=$request]").apply { initCause(cause) }
}

// --- ListFactory.doWork -------------------------------------------------------------------------

/** The session ListFactory.doWork is given. */
interface ChatSession
