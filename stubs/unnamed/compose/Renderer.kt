// Stand-in for the Compose runtime and UI that the screens call by short names: a plain
// renderer that runs their composable code and shows it as Android views.
//
// Design:
// - One composer class (StandInComposer, also seen as ComposerApi and the invented composer names) runs a composition
//   pass from the root each time. It never skips: shouldExecute is always true, restart scopes are
//   not kept (endRestartGroup gives null), and every pass rebuilds the node tree.
// - Groups (restart, replace, node, lambda) form a persistent tree; a child is found by its key and
//   its occurrence among siblings of that key, so a group keeps its slots across passes. Slots hold
//   remembered values and the values `changed` compares; a group not met in a pass is dropped and its
//   RememberObservers forgotten (effects cancelled or disposed).
// - Nodes: startNode/createNode and Updater.set of measure policy, modifier and locals build a LayoutNodeImpl
//   tree; the material functions (Text, Button, TextField...) add nodes of their own kind. After the
//   pass, NodeViews binds the tree to views, reusing a view where the class at that place matches.
// - State: StandInState is a MutableState without snapshots; a write of a new value schedules one
//   recomposition of every live root on the main looper. collectAsState collects on the root's Main
//   scope; LaunchedEffect / DisposableEffect / rememberCoroutineScope are RememberObservers on it.
// - CompositionLocals: a map carried by the composer; a provider swaps it around its content; a
//   local not provided gives its default.
// Layout math, drawing, animation, semantics and accessibility are not rebuilt: no-ops.
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A remembered value told when it enters and leaves the composition (Compose RememberObserver). */
interface RememberObserverLike {
    fun onRemembered()

    fun onForgotten()
}

/** One group of the persistent group tree: its slots and its children by (key, occurrence). */
internal class Group {
    val slots = ArrayList<Any?>()
    val children = HashMap<Any, Group>()

    fun forget(into: MutableList<RememberObserverLike>) {
        for (child in children.values) child.forget(into)
        children.clear()
        for (slot in slots) if (slot is RememberObserverLike) into.add(slot)
        slots.clear()
    }
}

private data class GroupId(val key: Any?, val occurrence: Int)

/** A group being composed: where its slot cursor is and which children were met. */
internal class Frame(val group: Group, val savedHash: Long) {
    var slot = 0
    val counts = HashMap<Any?, Int>()
    val visited = HashSet<Any>()
}

/** Schedules recompositions of the live roots on the main looper. */
object Recomposer {
    private val roots = LinkedHashSet<CompositionRoot>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var pending = false

    internal fun add(root: CompositionRoot) {
        // Roots of another application instance (a process that is gone, as between tests) are dropped.
        val gone = synchronized(roots) {
            // A request whose post was dropped with its looper (a test's) must not block later ones.
            pending = false
            roots.add(root)
            roots.filter { it.context.applicationContext !== root.context.applicationContext }
        }
        for (old in gone) old.dispose()
    }

    internal fun remove(root: CompositionRoot) = synchronized(roots) { roots.remove(root) }

    /** Asks for one recomposition of every live root. */
    @JvmStatic
    fun invalidate() {
        if (pending) return
        pending = true
        handler.post {
            pending = false
            val live = synchronized(roots) { roots.toList() }
            for (root in live) root.compose()
        }
    }
}

/** One composition: its group tree, its node tree and the views they show in. */
class CompositionRoot internal constructor(
    private val host: ViewGroup,
    private val content: Function2<Any?, Any?, Any?>,
) {
    internal val rootGroup = Group()
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    internal val context: Context get() = host.context
    private var disposed = false
    private var composing = false

    /** The node tree of the last pass. */
    var rootNode: LayoutNodeImpl = LayoutNodeImpl()
        private set

    /** Runs the content from the root and shows the result. */
    fun compose() {
        if (disposed || composing) return
        composing = true
        val composer = StandInComposer(this)
        val node = LayoutNodeImpl().also { it.kind = ViewKind.COLUMN }
        val remembered = ArrayList<RememberObserverLike>()
        val forgotten = ArrayList<RememberObserverLike>()
        try {
            composer.begin(node, remembered, forgotten)
            content.invoke(composer, 1)
            composer.finish()
        } catch (e: Throwable) {
            Log.e("Renderer", "composition failed", e)
            throw e
        } finally {
            composing = false
        }
        rootNode = node
        for (observer in forgotten) observer.onForgotten()
        for (observer in remembered) observer.onRemembered()
        NodeViews.bind(host, node)
    }

    /** Forgets every remembered value and stops the root's coroutines. */
    fun dispose() {
        if (disposed) return
        disposed = true
        Recomposer.remove(this)
        val forgotten = ArrayList<RememberObserverLike>()
        rootGroup.forget(forgotten)
        for (observer in forgotten) observer.onForgotten()
        scope.cancel()
        host.removeAllViews()
    }

    companion object {
        /** Starts a composition of content (a Function2(composer, changed)) inside host. */
        @JvmStatic
        fun start(host: ViewGroup, content: Function2<Any?, Any?, Any?>): CompositionRoot {
            val root = CompositionRoot(host, content)
            Recomposer.add(root)
            root.compose()
            return root
        }
    }
}

/** A view that shows a composable of the app: the root host the app's real setContent can embed. */
class ComposeHostView(context: Context) : FrameLayout(context) {
    var root: CompositionRoot? = null
        private set
    private var content: Function2<Any?, Any?, Any?>? = null

    fun setContent(content: Function2<Any?, Any?, Any?>) {
        root?.dispose()
        this.content = content
        root = CompositionRoot.start(this, content)
    }

    /** Kotlin form: the block gets the composer. */
    fun setContent(block: (StandInComposer) -> Unit) = setContent { composer: Any?, _: Any? -> block(composer as StandInComposer) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val last = content
        if (root == null && last != null) root = CompositionRoot.start(this, last)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        root?.dispose()
        root = null
    }
}

/** Composer.Empty: what rememberedValue gives for a slot never written. */
class EmptySlot private constructor() : SlotMarker, EmptyMarker {
    override fun toString() = "Empty"

    companion object {
        internal val EMPTY = EmptySlot()
    }
}

/** Composer.Empty under a short holder. */
object ComposerEmpty {
    @JvmField val a: EmptySlot = EmptySlot.EMPTY
}

/** androidx.compose.runtime.Composer, as the app's files type it; they cast it to StandInComposer. */
interface ComposerApi

/**
 * The one composer class, under every name the files give it: Composer holds the work, and
 * ComposerImpl and StandInComposer below it are the same object under the names the files cast it to.
 */
open class Composer internal constructor(internal val root: CompositionRoot) : ComposerApi {
    /** Each pass builds new nodes, so a node is always created. */
    @JvmField var inserting: Boolean = true

    @JvmField var compoundKeyHash: Long = 0L

    /** compoundKeyHash under the names other files read (kept equal to it). */
    @JvmField var keyHash: Long = 0L
    @JvmField var key: Long = 0L

    private fun setHash(value: Long) {
        compoundKeyHash = value
        keyHash = value
        key = value
    }

    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<LayoutNodeImpl>()
    private lateinit var remembered: MutableList<RememberObserverLike>
    private lateinit var forgotten: MutableList<RememberObserverLike>

    /** The CompositionLocal values in force. */
    internal var locals: Map<CompositionLocalKey, Any?> = emptyMap()

    internal val context: Context get() = root.context

    internal fun begin(node: LayoutNodeImpl, remembered: MutableList<RememberObserverLike>, forgotten: MutableList<RememberObserverLike>) {
        this.remembered = remembered
        this.forgotten = forgotten
        frames.add(Frame(root.rootGroup, 0L))
        nodes.add(node)
    }

    internal fun finish() {
        while (frames.size > 1) closeGroup()
        closeFrame(frames.removeAt(0))
    }

    // --- groups -----------------------------------------------------------------------------

    internal fun openGroup(key: Any?) {
        val frame = frames.last()
        val occurrence = frame.counts[key] ?: 0
        frame.counts[key] = occurrence + 1
        val id = GroupId(key, occurrence)
        frame.visited.add(id)
        val group = frame.group.children.getOrPut(id) { Group() }
        frames.add(Frame(group, compoundKeyHash))
        setHash((compoundKeyHash * 31 + (key?.hashCode() ?: 0)) * 31 + occurrence)
    }

    internal fun closeGroup() {
        if (frames.size <= 1) return
        val frame = frames.removeAt(frames.size - 1)
        setHash(frame.savedHash)
        closeFrame(frame)
    }

    private fun closeFrame(frame: Frame) {
        val gone = frame.group.children.keys.filter { it !in frame.visited }
        for (id in gone) frame.group.children.remove(id)?.forget(forgotten)
    }

    fun startRestartGroup(key: Int): StandInComposer {
        openGroup(key)
        return this as StandInComposer
    }

    /**
     * Always null, so no update scope is registered and any state change recomposes from the root;
     * in Compose it gives the group's scope when the group read state, and the caller hands it the
     * lambda that restarts just that group.
     */
    fun endRestartGroup(): RecomposeScope? {
        closeGroup()
        return null
    }

    // The same operations under the other names some files call.
    fun changedReference(value: Any?): Boolean = changedInstanceOf(value)

    fun changedBoolean(value: Boolean): Boolean = changedValueOf(value)

    fun changedValue(value: Any?): Boolean = changedValueOf(value)

    fun hasChanged(value: Any?): Boolean = changedValueOf(value)

    fun shouldRender(parametersChanged: Int, flags: Boolean): Boolean = true

    fun shouldRun(parametersChanged: Int, flags: Boolean): Boolean = true

    fun shouldRecompose(parametersChanged: Int, flags: Boolean): Boolean = true

    fun skipRest() {}

    fun startReplaceableGroup(key: Int): Unit = startReplaceGroup(key)

    fun startGroup(key: Int): Unit = startReplaceGroup(key)

    fun endGroup(isNode: Boolean): Unit = end(isNode)

    fun endNode(): Unit = end(true)

    fun endNode(isNode: Boolean): Unit = end(isNode)

    fun startNode(): Unit = startReusableNode()

    /** createNode given the node constructor under the modifier-node factory type. */
    fun createNode(factory: NodeFactory): Unit = createNode(factory as Function0<Any?>)

    /** The composition-local map in force (rememberCompositionContext as a node reads it). */
    fun getCompositionContext(): CompositionContext = currentCompositionLocalMap()

    fun storedValue(): Any? = rememberedValue()

    fun storeValue(value: Any?): Unit = updateRememberedValue(value)

    fun updateValue(value: Any?): Unit = updateRememberedValue(value)

    fun currentLocalMap(): CompositionLocalValues = currentCompositionLocalMap()

    fun currentLocals(): CompositionLocalValues = currentCompositionLocalMap()

    /** endRestartGroup: no restart scope is kept, the root recomposes whole. */
    fun r(): RecomposeScopeImpl? {
        closeGroup()
        return null
    }

    fun startReplaceGroup(key: Int): Unit = openGroup(key)

    /** endReplaceGroup (false) or endNode (true). */
    fun end(isNode: Boolean) {
        if (isNode && nodes.size > 1) nodes.removeAt(nodes.size - 1)
        closeGroup()
    }

    /** A pass never skips. */
    fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean = true

    /** Nothing to skip, the slots stay as they are. */
    fun skipToGroupEnd() {}

    fun startDefaults(): Unit = openGroup(-127)

    fun endDefaults(): Unit = closeGroup()

    /**
     * Always true, so default-argument expressions run again on every pass; in Compose this is
     * false while the group is skipping, unless its defaults were invalidated.
     */
    val defaultsInvalid: Boolean get() = true

    // --- slots ------------------------------------------------------------------------------

    internal fun nextSlot(): Any? {
        val frame = frames.last()
        val slots = frame.group.slots
        val value = if (frame.slot < slots.size) slots[frame.slot] else ComposerEmpty.a
        frame.slot++
        return value
    }

    internal fun updateSlot(value: Any?) {
        val frame = frames.last()
        val index = maxOf(frame.slot - 1, 0)
        val slots = frame.group.slots
        while (slots.size <= index) slots.add(ComposerEmpty.a)
        val old = slots[index]
        slots[index] = value
        if (old !== value) {
            if (old is RememberObserverLike) forgotten.add(old)
            if (value is RememberObserverLike) remembered.add(value)
        }
    }

    /**
     * Gives the value kept from an earlier pass even though inserting stays true. Compose gives
     * Composer.Empty whenever it is inserting, so remember there runs its factory only when the
     * group is new.
     */
    fun rememberedValue(): Any? = nextSlot()

    fun updateRememberedValue(value: Any?): Unit = updateSlot(value)

    private fun changedValueOf(value: Any?): Boolean {
        val old = nextSlot()
        if (old == value && old !== ComposerEmpty.a) return false
        updateSlot(value)
        return true
    }

    private fun changedInstanceOf(value: Any?): Boolean {
        val old = nextSlot()
        if (old === value) return false
        updateSlot(value)
        return true
    }

    fun changed(value: Any?): Boolean = changedValueOf(value)

    fun changedInstance(value: Any?): Boolean = changedInstanceOf(value)

    fun changed(value: Boolean): Boolean = changedValueOf(value)

    fun changed(value: Int): Boolean = changedValueOf(value)

    fun changed(value: Float): Boolean = changedValueOf(value)

    fun changed(value: Long): Boolean = changedValueOf(value)

    // --- locals -----------------------------------------------------------------------------

    fun consume(local: CompositionLocalKey): Any? = if (locals.containsKey(local)) locals[local] else local.defaultValue(context)

    fun currentCompositionLocalMap(): CompositionLocalValues = CompositionLocalValues(locals)

    /** Runs block with values added to the locals. */
    fun <R> providing(values: Map<CompositionLocalKey, Any?>, block: () -> R): R {
        val saved = locals
        locals = saved + values
        try {
            return block()
        } finally {
            locals = saved
        }
    }

    // --- nodes ------------------------------------------------------------------------------

    /** The node that new nodes go into, or (after createNode) the node being set up. */
    internal val currentNode: LayoutNodeImpl get() = nodes.last()

    fun startReusableNode(): Unit = openGroup(NODE_KEY)

    /**
     * A factory result that is not a LayoutNodeImpl is replaced by an empty one; Compose inserts
     * whatever node the factory gives.
     */
    fun createNode(factory: Function0<Any?>) = attach(factory.invoke() as? LayoutNodeImpl ?: LayoutNodeImpl())

    /** useNode: only reached when not inserting; a new node all the same. */
    fun useNode(): Unit = attach(LayoutNodeImpl())

    private fun attach(node: LayoutNodeImpl) {
        node.parent = nodes.last()
        nodes.last().children.add(node)
        nodes.add(node)
    }

    /** Adds a node of the renderer's own and composes children into it. */
    internal fun emit(node: LayoutNodeImpl, children: (() -> Unit)? = null): LayoutNodeImpl {
        openGroup(NODE_KEY)
        attach(node)
        try {
            children?.invoke()
        } finally {
            nodes.removeAt(nodes.size - 1)
            closeGroup()
        }
        return node
    }

    /** Composes content in a group of its own (as ComposableLambdaImpl does). */
    internal fun group(key: Any?, content: () -> Unit) {
        openGroup(key)
        try {
            content()
        } finally {
            closeGroup()
        }
    }

    /** remember(keys) { factory() } for the renderer's own composables. */
    fun <T> remember(vararg keys: Any?, factory: () -> T): T {
        var changed = false
        for (key in keys) changed = changedValueOf(key) or changed
        val value = nextSlot()
        if (!changed && value !== ComposerEmpty.a) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        val created = factory()
        updateSlot(created)
        return created
    }

    /** The root's coroutine scope (runs on the main looper). */
    internal val scope: CoroutineScope get() = root.scope

    companion object {
        internal const val NODE_KEY = 125
    }
}

/** The composer under the other names the files give it (each the one composer object). */
open class ComposerImpl internal constructor(root: CompositionRoot) : Composer(root)

open class UiComposer internal constructor(root: CompositionRoot) : ComposerImpl(root)

open class UiComposerImpl internal constructor(root: CompositionRoot) : UiComposer(root)

open class ComposeWriter internal constructor(root: CompositionRoot) : UiComposerImpl(root)

open class ComposeWriterImpl internal constructor(root: CompositionRoot) : ComposeWriter(root) {
    // Slot-table internals that ReusableContentHost reads: the renderer keeps no slot table, so
    // these stay empty and reuse is never on.
    @JvmField var groupNodeCount: Int = 0
    @JvmField val reader: SlotTableReader = SlotTableReader()
    @JvmField val changeRecorder: ChangeRecorder = ChangeRecorder()
    @JvmField val invalidations: MutableList<Any?> = ArrayList()
    @JvmField var reusing: Boolean = false
    @JvmField var reuseKey: Int = -1

    fun skipReaderToGroupEnd() {}
}

open class NodeComposer internal constructor(root: CompositionRoot) : ComposeWriterImpl(root)

open class ComposeScope internal constructor(root: CompositionRoot) : NodeComposer(root)

open class ActiveComposer internal constructor(root: CompositionRoot) : ComposeScope(root)

/** ComposerImpl under its short name: the class every composer object is. */
class StandInComposer internal constructor(root: CompositionRoot) : ActiveComposer(root)

/** RecomposeScope as endRestartGroup gives it (never: the root recomposes whole). */
class RecomposeScope {
    @JvmField var updateScope: Any? = null
}

// --- state and effects ----------------------------------------------------------------------

/** The renderer's MutableState: no snapshots; a write of a new value recomposes the live roots. */
open class StandInState(initial: Any?) : ComposeMutableState, MutableValue, unnamed.state.MutableStateHolder {
    @Volatile
    private var current: Any? = initial

    override var value: Any?
        get() = current
        set(newValue) {
            if (current == newValue) return
            current = newValue
            Recomposer.invalidate()
        }

    override fun toString() = "MutableState(value=$current)"
}

/** What a DisposableEffect's onDispose gives: its cleanup. */
interface EffectDisposer {
    fun dispose()
}

/** Effects and flow collection on the root's Main scope. */
internal object EffectSupport {
    /** A coroutine started when remembered and cancelled when forgotten (LaunchedEffect). */
    class Launched(private val scope: CoroutineScope, private val block: suspend CoroutineScope.() -> Unit) : RememberObserverLike {
        private var job: kotlinx.coroutines.Job? = null

        override fun onRemembered() {
            job = scope.launch(block = block)
        }

        override fun onForgotten() {
            job?.cancel()
            job = null
        }
    }

    /** A setup run when remembered whose cleanup runs when forgotten (DisposableEffect). */
    class Disposable(private val setup: () -> (() -> Unit)) : RememberObserverLike {
        private var cleanup: (() -> Unit)? = null

        override fun onRemembered() {
            cleanup = setup()
        }

        override fun onForgotten() {
            cleanup?.invoke()
            cleanup = null
        }
    }

    /** A scope that lives while remembered (rememberCoroutineScope). */
    class Scope(parent: CoroutineScope) : RememberObserverLike, CoroutineScope {
        override val coroutineContext = parent.coroutineContext + SupervisorJob(parent.coroutineContext[kotlinx.coroutines.Job])

        override fun onRemembered() {}

        override fun onForgotten() = cancel()
    }

    fun launched(composer: StandInComposer, key: Any?, block: suspend CoroutineScope.() -> Unit) {
        composer.remember(key) { Launched(composer.scope, block) }
    }

    /** LaunchedEffect of a merged suspend lambda: invoked as Function2(scope, continuation as yx0). */
    fun launchedLambda(composer: StandInComposer, key: Any?, block: Function2<Any?, Any?, Any?>) =
        launched(composer, key) {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> block.invoke(this, ContinuationName.of(cont)) }
        }

    fun disposable(composer: StandInComposer, keys: Array<Any?>, setup: () -> (() -> Unit)) {
        composer.remember(*keys) { Disposable(setup) }
    }

    /** DisposableEffect of a merged lambda: invoked with the effect scope; what it gives is disposed. */
    fun disposableEffect(composer: StandInComposer, keys: Array<Any?>, effect: Function1<Any?, Any?>) = disposable(composer, keys) {
        when (val result = effect.invoke(ScopeInstance)) {
            is EffectDisposer -> ({ result.dispose() })
            is Function0<*> -> ({ result.invoke(); Unit })
            else -> ({})
        }
    }

    fun scope(composer: StandInComposer): Scope = composer.remember { Scope(composer.scope) }

    /**
     * rememberLauncherForActivityResult: a launcher registered with the activity's result registry
     * while remembered; the result goes to the onResult of the latest pass.
     */
    fun <I, O> launcher(composer: StandInComposer, contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ActivityResultLauncher<I> {
        // Each new remember registers under a fresh process-wide counter key. activity-compose's
        // rememberLauncherForActivityResult keeps its key in rememberSaveable, so the key lasts
        // across activity recreation.
        val launcher = composer.remember { ResultLauncher(composer.root.context, contract) }
        launcher.onResult = onResult
        return launcher
    }

    class ResultLauncher<I, O>(context: Context, override val contract: ActivityResultContract<I, O>) :
        ActivityResultLauncher<I>(), RememberObserverLike {
        var onResult: (O) -> Unit = {}
        private val registry = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<ActivityResultRegistryOwner>().first().activityResultRegistry
        private var registered: ActivityResultLauncher<I>? = null

        override fun onRemembered() {
            registered = registry.register("stand-in#" + keys.incrementAndGet(), contract) { onResult(it) }
        }

        override fun onForgotten() = unregister()

        override fun launch(input: I, options: ActivityOptionsCompat?) = registered!!.launch(input, options)

        override fun unregister() {
            registered?.unregister()
            registered = null
        }

        private companion object {
            val keys = java.util.concurrent.atomic.AtomicInteger()
        }
    }

    /** collectAsState: a state that follows flow from initial on. */
    fun collectAsState(composer: StandInComposer, flow: kotlinx.coroutines.flow.Flow<Any?>, initial: Any?): StandInState {
        val state = composer.remember { StandInState(initial) }
        launched(composer, flow) { flow.collect { state.value = it } }
        return state
    }
}
