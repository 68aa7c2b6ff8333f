// Short-named kotlinx.coroutines names that the merged lambdas call. Joined to the real API where an
// app case calls them: fg6.launch = launch (the f16 lambda gets a yx0 continuation), ct6.delay = delay
// and qp2.first = Flow.first with their continuation passed by hand, uz0 = CoroutineScope, kv2 = Job,
// ResultFailureBox = a Result failure box. The rest, each named for what it stands for, are library
// internals no job runs (e11.buffer, e11.coroutineScope, bt5.snapshotFlow, hn5.collect,
// sg7.createJob = Job(parent), qp2.firstMatching = first { }, jj5.withTimeoutOrNull...): xd0 =
// SendChannel, or4 = ProducerScope, q05 / ew = Ref.ObjectRef, n05 = Ref.FloatRef, o05 = Ref.IntRef,
// ct6.X / ct6.Z = Duration helpers, bn1 = DurationUnit, pp1.b = EmptyCoroutineContext,
// y84.b = NopCollector, eb5.J = InfiniteAnimationPolicy.Key, i0 = AbortFlowException.
@file:OptIn(InternalForInheritanceCoroutinesApi::class, InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Runs [block] as a suspending call whose caller passed [continuation] by hand (continuation-passing style). */
@Suppress("UNCHECKED_CAST")
internal fun callSuspending(continuation: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)

/** CoroutineScope. */
interface uz0 : CoroutineScope

/** Job. */
interface kv2 : Job

/** A real Job seen as kv2. */
class JobName(job: Job) : kv2, Job by job

/** launch, and library helpers merged with it; rectangleShape for the stand-in renderer. */
object fg6 {
    /** RectangleShape. */
    @JvmField val rectangleShape: ShapeValue = object : ShapeValue {}

    /**
     * launch(scope, context, start, block) with its default mask. A merged lambda (f16, SuspendLambda)
     * is started through its invoke with a yx0 continuation.
     */
    @JvmStatic fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<Any?, Any?, Any?>,
        mask: Int,
    ): kv2 = JobName(
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            val receiver = this
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> block.invoke(receiver, ContinuationName.of(c)) }
        },
    )

    /** launch(scope, block) of a library lambda. */
    @JvmStatic fun o0(scope: Any?, block: Any?): kv2 = notRun()

    @JvmStatic fun <T> o0(first: Any?, second: Any?, third: Any?): T = notRun()

    /** Job.cancel of a library job. */
    @JvmStatic fun cancelJob(job: Any?): Unit = notRun()

    /** The Java type of a KType. */
    @JvmStatic fun javaType(type: KTypeValue, nullable: Boolean): java.lang.reflect.Type = notRun()
}

/** delay, Duration helpers, and the top bar and Card on the stand-in renderer. */
object ct6 {
    /** The app's screen top bar (title, onBack, subtitle, ...). */
    @JvmStatic
    fun topBar(title: String, onBack: NoArgFunction?, subtitle: String?, flag: Boolean, actions: Any?, composer: ComposerApi, changed: Int, defaults: Int) =
        CatalogWidgets.topBar(composer as StandInComposer, title, onBack, subtitle)

    /** material3 Card(modifier, shape, colors, elevation, content): a column on the container colour. */
    @JvmStatic
    fun card(modifier: ComposeModifier?, shape: Any?, colors: CardColorsName?, elevation: Any?, content: ComposableLambdaImpl, composer: ComposerApi, changed: Int, defaults: Int) {
        // Only the container colour is used; the shape and elevation are ignored, while
        // material3's Card clips to its shape and draws its elevation.
        val c = composer as StandInComposer
        val node = RenderWidgets.layout(c, ViewKind.COLUMN, modifier, 0f) { content.invoke(ScopeInstance, c, 0) }
        node.background = colors?.a ?: 0L
    }

    /** mapOf(pairs). */
    @JvmStatic fun R(pairs: Array<PairValue>): MarkdownExtras = notRun()

    /** A selection modifier. */
    @JvmStatic fun n(modifier: ComposeModifier, element: Any?): ComposeModifier = modifier

    /** delay(timeMillis) called with its continuation passed by hand. */
    @JvmStatic fun delay(timeMillis: Long, continuation: Any?): Any? = callSuspending(continuation) { kotlinx.coroutines.delay(timeMillis) }

    @JvmStatic fun Z(value: Long, unit: bn1): Long = notRun()

    @JvmStatic fun X(duration: Long): Long = notRun()
}

/** DurationUnit. */
enum class bn1 { MILLISECONDS }

/** Flow.first, first { }; defaultExtras and MarkdownText on the stand-in renderer. */
object qp2 {
    // markdown renderer (OpcodeComposable's component lambdas)
    /** MarkdownText(content, node, style, modifier, composer, changed, defaults). */
    @JvmStatic fun markdownText(content: String, node: AstNode?, style: TextStyleBase?, modifier: Any?, composer: ComposerApi, changed: Int, defaults: Int) =
        MarkdownStandIn.text(content, node, style, composer)

    /** defaultExtras(owner). */
    @JvmStatic fun defaultExtras(owner: ViewModelStoreOwnerType): CreationExtrasType {
        val source = owner.source
        return CreationExtrasType(if (source is androidx.lifecycle.HasDefaultViewModelProviderFactory) source.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty)
    }

    /** flow.first() called with its continuation passed by hand. */
    @JvmStatic fun first(flow: Flow<Any?>, continuation: Any?): Any? = callSuspending(continuation) { flow.first() }

    @JvmStatic suspend fun firstMatching(flow: Any?, predicate: Any?): Any? = notRun()
}

/** Flow operators and coroutineScope; rememberComposableLambda on the stand-in renderer. */
object e11 {
    /** OutlinedTextFieldDefaults' shape key. */
    @JvmField val d: Any? = null

    /** The Java class of a KClass: javaObjectTypeOf = the wrapper type, javaClassOf = the primitive where there is one. */
    @JvmStatic fun javaObjectTypeOf(type: n03): Class<*> = type.kclass.javaObjectType

    @JvmStatic fun javaClassOf(type: n03): Class<*> = type.kclass.java

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any?, composer: ComposerApi): ComposableLambdaImpl {
        val lambda = (composer as StandInComposer).remember { ComposableLambdaImpl(key, true, block) }
        lambda.block = block
        return lambda
    }

    @JvmStatic fun buffer(flow: Any?, capacity: Int): Flow<Any?> = notRun()

    @JvmStatic fun coroutineScope(block: Any?, continuation: Any?): Any? = notRun()
}

/** snapshotFlow; collectAsState of a flow (with its initial value) or a StateFlow on the stand-in renderer. */
object bt5 {
    @JvmStatic fun snapshotFlow(block: Any?): fw5 = notRun()

    @JvmStatic
    fun collectAsState(flow: kotlinx.coroutines.flow.Flow<Any?>, initial: Any?, composer: ComposerApi, changed: Int, defaults: Int): StateValue =
        EffectSupport.collectAsState(composer as StandInComposer, flow, initial)

    @JvmStatic
    fun collectAsState(flow: kotlinx.coroutines.flow.StateFlow<Any?>, composer: ComposerApi): StateValue =
        EffectSupport.collectAsState(composer as StandInComposer, flow, flow.value)
}

/** A library flow: collect with its continuation passed by hand. */
interface fw5 {
    fun collect(collector: Any?, continuation: Any?): Any? = notRun()
}

/** Flow.collect. */
object hn5 {
    @JvmStatic fun collect(flow: Any?, collector: Any?, continuation: Any?): Any? = notRun()
}

/** SendChannel: send with its continuation passed by hand. */
interface xd0 {
    fun send(element: Any?, continuation: Any?): Any? = notRun()
}

/** ProducerScope: trySend. */
interface or4 {
    fun trySend(element: Any?): Any? = notRun()
}

interface or3

interface yz3

/** A library collector lambda. */
class xd(@JvmField val target: Any?, @JvmField val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = notRun()
}

/** A library suspend lambda (Function2). */
class ig2(@JvmField val arity: Int, @JvmField val completion: Any?) : x62 {
    override fun invoke(p1: Any?, p2: Any?): Any? = notRun()
}

/** Ref.ObjectRef. */
class q05 {
    @JvmField var element: Any? = null
}

/** Ref.ObjectRef. */
class ew {
    @JvmField var element: Any? = null
}

/** Ref.FloatRef. */
class n05 {
    @JvmField var element: Float = 0f
}

/** Ref.IntRef. */
class o05 {
    @JvmField var element: Int = 0
}

/** Throws of the merged code: an IllegalArgumentException, KotlinNothingValueException (not run), NoWhenBranchMatchedException. */
object ThrowHelpers {
    @JvmStatic fun throwIllegalArgument(value: Any?, suffix: String, prefix: String): Unit = throw IllegalArgumentException(prefix + value + suffix)

    @JvmStatic fun throwKotlinNothingValue(): Unit = notRun()

    /** The unreachable branch of an exhaustive when. */
    @JvmStatic fun throwNoWhenBranchMatched(): Unit = throw NoWhenBranchMatchedException()
}

/** Job(parent); labelledSection = the prompt-debug viewer's labelled section (label over its text), an
 *  app composable; demoTheme = the demo theme override (DemoConfig.demoTheme). */
object sg7 {
    /** A library composable of a restart lambda (nothing shown). */
    @JvmStatic fun J(primary: RestartValues, secondary: vb6, third: Any?, fourth: Any?, extra: ly1, composer: ComposerApi, changed: Int) {}

    /** ensureActive. */
    @JvmStatic fun ensureActive(context: lz0): Unit = notRun()

    /** resolveViewModel: the view model of type in store, made by the Koin scope once per store. */
    @JvmStatic
    fun resolveViewModel(type: n03, store: androidx.lifecycle.ViewModelStore, extras: CreationExtrasType, scope: hd5): Any {
        val factory = object : androidx.lifecycle.ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T {
                @Suppress("UNCHECKED_CAST")
                return scope.b(type) as T
            }
        }
        @Suppress("UNCHECKED_CAST")
        return androidx.lifecycle.ViewModelProvider(store, factory, extras.extras)
            .get(type.kclass.java as Class<androidx.lifecycle.ViewModel>)
    }

    @JvmField var demoTheme: String? = null

    @JvmStatic fun createJob(parent: Any?): kv2 = notRun()

    @JvmStatic
    fun labelledSection(label: String, text: String, composer: ComposerApi, changed: Int) {
        val c = (composer as StandInComposer).startRestartGroup(-1283455837)
        val theme = c.consume(MaterialThemeLocal.key) as MaterialThemeValues
        val column = LayoutNodeImpl()
        column.measurePolicy = ColumnLayoutPolicy(on(4f, null), AlignmentConstants.L)
        column.modifier = SizeModifierHelpers.fillMaxWidth(EmptyModifierCompanion.b, 1f)
        c.emit(column) {
            RenderWidgets.text(c, label, null, theme.a.primary, FontWeightValue.Medium, 0, theme.b.labelMedium)
            RenderWidgets.surface(c, SizeModifierHelpers.fillMaxWidth(EmptyModifierCompanion.b, 1f), theme.a.surfaceContainerHighest) { _, _ ->
                RenderWidgets.text(c, text, y41.padding(EmptyModifierCompanion.b, 10f), theme.a.onSurface, null, 0, theme.b.bodySmall)
            }
        }
        c.r()
    }
}

/** withTimeoutOrNull. */
object jj5 {
    @JvmStatic suspend fun withTimeoutOrNull(timeout: Long, block: Any?): Any? = notRun()
}

/** EmptyCoroutineContext. */
object pp1 {
    @JvmField val b: lz0 = EmptyContextName
}

/** NopCollector. */
object y84 {
    @JvmField val b: FlowCollector<Any?> = FlowCollector { }
}

/** InfiniteAnimationPolicy; J = its context key. */
interface eb5 {
    companion object {
        /**
         * A fresh key object. Context lookups compare keys by identity, so an element stored under
         * Compose's own InfiniteAnimationPolicy.Key is never found under this one.
         */
        @JvmField val J: CoroutineContext.Key<*> = object : CoroutineContext.Key<CoroutineContext.Element> {}
    }
}

/** A Result failure box: the value a merged lambda keeps in place of a thrown exception. */
class ResultFailureBox(@JvmField val exception: Throwable)

/** AbortFlowException(owner). */
class i0(@JvmField val owner: Any?) : java.util.concurrent.CancellationException("Flow was aborted, no more elements needed")

/** Flow operators merged with other helpers: distinctUntilChanged (not run). */
/** clip = Modifier.clip(shape) on the stand-in renderer (no clipping is drawn). */
/** Also the base class of CompactSpacing (the two are merged); the helpers are its statics. */
open class vx4 {
    companion object {
        /** Markdown: a = the app's component slot, p / s = LINK_LABEL / LINK_TEXT. */
        @JvmField val a = ComposableLambdaImpl(0, false, null)
        @JvmField val p = ElementType()
        @JvmField val s = ElementType()

        /** addSuppressed. */
        @JvmStatic fun e(error: Throwable, suppressed: Throwable): Unit = notRun()

        /** A breadth-first search over types. */
        @JvmStatic fun V(start: List<*>, neighbours: BuilderFromMessage, predicate: KindPredicateLambda): Boolean = notRun()

        @JvmStatic fun distinctUntilChanged(flow: Any?): Any? = notRun()

        @JvmStatic fun clip(modifier: ComposeModifier, shape: Any?): ComposeModifier = modifier

        /** intellij-markdown: d = UNORDERED_LIST, e = ORDERED_LIST, f = LIST_ITEM. */
        @JvmField val d = ElementType()
        @JvmField val e = ElementType()
        @JvmField val f = ElementType()

        /** Markdown: renders one element of the components. */
        @JvmStatic
        fun c(node: AstNode, components: MarkdownComponents, content: String, flag: Boolean, composer: ComposerApi, changed: Int, defaults: Int): Unit = notRun()

        /** resumeWith of a failed dispatch. */
        @JvmStatic fun J(continuation: Any?, error: Throwable): Unit = notRun()
    }
}

/** Channel-flow operators of launchSharing: sd0 = transformLatest, m12 = buffer, u12 = a channel flow, wv5 = the command flow, k20 = its buffer spec. */
class sd0<T, R> private constructor(private val transform: Any?, private val flow: Any?) {
    /** The upstream flow. */
    @Suppress("UNCHECKED_CAST")
    val upstream: Flow<T> get() = flow as Flow<T>

    /** The transform run for each value. */
    @Suppress("UNCHECKED_CAST")
    val transformer: suspend FlowCollector<R>.(T) -> Unit get() = transform as suspend FlowCollector<R>.(T) -> Unit

    /**
     * The context, capacity and overflow arguments are dropped and only the transform and flow are
     * kept; kotlinx.coroutines' ChannelFlowTransformLatest uses them to set up its channel.
     */
    companion object {
        /** ChannelFlowTransformLatest(transform, flow, context, capacity, onBufferOverflow). */
        operator fun invoke(first: Any?, second: Any?, context: Any?, capacity: Int, overflow: BufferOverflow): sd0<Any?, Any?> =
            sd0(first, second)
    }
}

class m12(flow: Any?, spec: Any?, mask: Int)

class u12(block: Any?, context: Any?, mask: Int)

class wv5(started: Any?, completion: Any?)

class k20(capacity: Int, overflow: Int, onDrop: Any?)

/** A SessionMutex session: its job and its value. */
class MutexSession(@JvmField val job: Job, @JvmField val value: Any?)

/** Firebase Sessions' RemoteSettingsFetcher: a() = settings URL. */
interface s35 {
    fun a(): java.net.URL = notRun()
}

/** Room's TriggerBasedInvalidationTracker: its database, observed table states and invalidation flow. */
interface fd6 {
    val database: Any?
    val observedTables: ObservedTablesName
    val invalidationFlow: InvalidationFlowName

    fun a(argument: Any?, continuation: Any?): Any? = notRun()

    fun b(continuation: Any?): Any? = notRun()
}

/** The observed table states: their lock, each table's observer count, whether a sync is needed, and f. */
interface ObservedTablesName {
    val lock: java.util.concurrent.locks.ReentrantLock
    val observerCounts: LongArray
    var needsSync: Boolean
    var f: Boolean
}

interface InvalidationFlowName {
    suspend fun collect(collector: Any?): Any? = notRun()
}
