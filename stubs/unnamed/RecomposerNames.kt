// Compose runtime Recomposer internals under short names, used by ShareSuspendLambda's
// recompositionRunner case: RecomposerImpl = Recomposer (c = state lock, e = close cause, u = state, d = runner
// job, y = its info / y() = its pending work, D() = known compositions; z = the running-recomposers
// registry), RecomposerState = Recomposer.State, ComposeRuntimeErrors.a = composeRuntimeError, SnapshotApplyObserver / SnapshotObserverHandle = the snapshot apply
// observer and its handle, SnapshotGlobals = the snapshot globals (a, b, c lock, h observers), ListHelpers.E0 = list
// plus, PersistentOrderedSet / PersistentOrderedSetLinks / ud2.N = the persistent ordered set, its links and its empty marker, CompositionImpl =
// CompositionImpl (C.z = its scopes), RecomposeScopeImpl (a = composition, s = invalidate),
// a1 / b05 / gh = the runner body. Also the library names of its other cases: Ktor (ByteWriteChannelType =
// ByteWriteChannel, SerializationConverter = KotlinxSerializationConverter, ByteReadHelpers.X = readRemaining, ReadTextHelpers.f = readText,
// IoSource = Source, HttpClientCallLogger), pointer input (PointerInputScope, uk1, w56, me5, fq4, oe6.o) and
// az4 / bl2 / wy4 / zp5 / pk2. No job runs them.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Recomposer. */
interface RecomposerImpl {
    val c: Any
    val e: Throwable?
    val u: StateValueName
    var d: kv2?
    val y: Any?

    fun y(): Any? = notRun()

    fun D(): List<Any?> = notRun()

    companion object {
        /** The running-recomposers registry (a MutableStateFlow: value and compareAndSet j). */
        @JvmField val z: MutableStateFlow<Any?> = MutableStateFlow(null)
    }
}

interface StateValueName {
    val value: Any?
}

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

object ComposeRuntimeErrors {
    /**
     * Throws a plain IllegalStateException with the message as given. The Compose runtime's
     * composeRuntimeError throws its own IllegalStateException subclass and adds a fixed
     * internal-error prefix to the message.
     */
    @JvmStatic fun a(message: String): Unit = throw IllegalStateException(message)
}

class SnapshotApplyObserver(recomposer: Any?, kind: Int)

class SnapshotObserverHandle(observer: Any?, kind: Int) {
    fun d(): Unit = notRun()
}

object SnapshotGlobals {
    @JvmField val a: Any? = null
    @JvmField val c: Any = Any()
    @JvmField var h: Any? = null

    @JvmStatic fun b(value: Any?): Unit = notRun()
}

object ListHelpers {
    @JvmStatic fun L0(list: List<*>): Any? = list.singleOrNull()

    @JvmStatic fun p0(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic fun n0(list: List<*>): Any? = list.first()

    @JvmStatic fun q0(list: List<*>, index: Int): Any? = list.getOrNull(index)

    /** joinToString(separator, prefix, postfix, truncated) with defaults: the unset ones give "", "", "...". */
    @JvmStatic
    fun v0(items: Iterable<*>, separator: String?, prefix: String?, postfix: String?, truncated: String?, mask: Int): String =
        items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "")

    @JvmStatic fun M0(iterable: Any?): List<Any?> = notRun()

    @JvmStatic fun N0(iterable: Iterable<*>, comparator: Comparator<*>): List<Any?> = notRun()

    @JvmStatic fun U0(list: java.util.ArrayList<*>): List<Any?> = notRun()

    @JvmStatic fun i0(iterable: Iterable<*>, element: Any?): Boolean = notRun()

    @JvmStatic fun E0(list: Any?, element: Any?): Any? = notRun()

    /** toList. */
    @JvmStatic fun <T> U0(items: Iterable<T>): List<T> = items.toList()

    /** toMutableSet. */
    @JvmStatic fun <T> Y0(items: Iterable<T>): MutableSet<T> = items.toMutableSet()
}

/** The persistent ordered set: b / n = first / last, z = its link map. */
class PersistentOrderedSet(@JvmField val b: Any?, @JvmField val n: Any?, @JvmField val z: PersistentHashMap) {
    fun isEmpty(): Boolean = notRun()
}

interface PersistentMapName {
    fun containsKey(key: Any?): Boolean = notRun()

    fun get(key: Any?): Any? = notRun()

    fun g(key: Any?, value: Any?): PersistentMapName = notRun()
}

class PersistentOrderedSetLinks(@JvmField val a: Any?, @JvmField val b: Any?)

/** N = a sentinel; the ComposeUiNode setters on the stand-in renderer. */
class ud2 private constructor() {
    companion object {
        @JvmField val N: ud2 = ud2()

        /** The ContinuationInterceptor key as lz0.M takes it. */
        @JvmField val J: ud2 = ud2()
        @JvmField val SetModifier = NodePropertySetterLambda(SetterKinds.MODIFIER)
        @JvmField val SetResolvedCompositionLocals = NodePropertySetterLambda(SetterKinds.LOCALS)
        @JvmField val SetMeasurePolicy = NodeSetterLambda(SetterKinds.POLICY)
        @JvmField val SetCompositeKeyHash = NodeSetterLambda(SetterKinds.KEY_HASH)
    }
}

interface CompositionImpl {
    val C: ScopeSetName
}

interface ScopeSetName {
    val z: Iterable<Any?>
}

/** RecomposeScopeImpl: a = its composition; updateScope = the restart block endRestartGroup's caller sets. */
open class RecomposeScopeImpl {
    open val a: CompositionName? get() = null

    @JvmField var updateScope: Any? = null
}

interface CompositionName {
    fun s(scope: Any?, instance: Any?): Any? = notRun()
}

class a1(runner: Any?, body: Any?, completion: Any?, kind: Int) : x62 {
    /** The magnifier's animation effect (kind 28). */
    constructor(target: StateValue, animation: Animatable, completion: Any?, kind: Byte) : this(target, animation, completion, kind.toInt())

    override fun invoke(scope: Any?, continuation: Any?): Any? = notRun()
}

interface b05

interface gh

/** Ktor ByteWriteChannel. */
interface ByteWriteChannelType

/** KotlinxSerializationConverter: b = serialize to a channel. */
interface SerializationConverter {
    fun b(typeInfo: Any?, serializer: Any?, charset: Any?, channel: ByteWriteChannelType, continuation: Any?): Any? = notRun()
}

object ByteReadHelpers {
    @JvmStatic fun O(modifier: ComposeModifier, element: Any?): ComposeModifier = modifier

    @JvmStatic fun X(channel: c70, continuation: Any?): Any? = notRun()
}

interface IoSource

object ReadTextHelpers {
    @JvmStatic fun f(source: IoSource, charset: java.nio.charset.Charset, mask: Int): String = notRun()
}

/** HttpClientCallLogger: c = log, a = close the request log. */
interface HttpClientCallLogger {
    fun c(message: String): Unit = notRun()

    fun a(): Unit = notRun()
}

/** PointerInputScope. */
interface PointerInputScope

class uk1(scope: Any?, first: w56, second: me5, third: fq4, completion: Any?)

interface w56

interface me5

interface fq4

object oe6 {
    /** GFM table node types. */
    @JvmField val HEADER = NodeType("HEADER")
    @JvmField val ROW = NodeType("ROW")

    /** The flags as they are (the renderer never skips). */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags

    /** The FlowRow item's row-data parent data. */
    @JvmStatic fun J(measurable: IntrinsicMeasurable): RowColumnParentData? = notRun()

    /** The weight in that parent data. */
    @JvmStatic fun K(data: Any?): Float = notRun()

    @JvmStatic fun o(detector: PointerInputScope, block: Any?, continuation: Any?): Any? = notRun()
}

interface bl2

interface wy4 {
    val d: WyName
}

interface WyName {
    val a: Any?
}

interface pk2

class az4(owner: bl2, value: Any?, index: Int, second: bl2, zp: zp5, policy: eb5, flag: Boolean) {
    fun b(continuation: Any?): Any? = notRun()
}
