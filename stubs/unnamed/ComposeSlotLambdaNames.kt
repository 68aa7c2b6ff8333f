// Stands in for the names ComposeSlotLambda.java and DurationSource.java call: the chat's live
// metrics row, audio row and status tags on the stand-in renderer, and Compose runtime/ui/foundation,
// material3 and kotlinx.coroutines names under invented ones (library cases only compile).
package unnamed

import android.media.MediaPlayer
import android.util.Log
import java.util.Locale
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

// --- app: live generation metrics ------------------------------------------------------------------

/** The live metrics of a generation: phase, context use, speed, first-word latency, app RAM, accelerator. */
class MetricsState(
    @JvmField val kind: EngineLoadState = EngineLoadState.Idle,
    @JvmField val contextLimit: Int? = null,
    @JvmField val contextUsed: Int? = null,
    @JvmField val tokensPerSecond: Double? = null,
    @JvmField val latencyMs: Long? = null,
    @JvmField val ramBytes: Long? = null,
    @JvmField val ramTotalBytes: Long? = null,
    @JvmField val accelerator: String? = null,
) {
    /** The app's RAM as a percentage of the device's, or null when either is unknown. */
    fun usagePercent(): Int? = MetricsCompanion.percentOf(ramBytes, ramTotalBytes)
}

object MetricsCompanion {
    /** used as a whole percentage of limit, or null when either is missing or the limit is not positive. */
    @JvmStatic fun percentOf(used: Number?, limit: Number?): Int? {
        if (used == null || limit == null || limit.toDouble() <= 0.0) return null
        return Math.round(used.toDouble() * 100.0 / limit.toDouble()).toInt()
    }
}

object Formatter {
    /** "prefix used sep limit", or null when the limit is not positive. */
    @JvmStatic fun formatRatio(used: Int, limit: Int, prefix: String, separator: String): String? =
        if (limit <= 0) null else prefix + used + separator + limit
}

/** One metric card: its value over its label, the value bold when highlighted. */
object MetricCard {
    @JvmStatic
    fun show(icon: IconData?, color: AccentColor, value: String, label: String, highlight: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val c = composer as StandInComposer
        RenderWidgets.layout(c, ViewKind.COLUMN, null, 0f) {
            RenderWidgets.text(c, value, null, color.tint_WaAFU9c(c, 0), if (highlight) FontWeight.BOLD else null, 1, null)
            RenderWidgets.text(c, label, null, 0L, null, 1, null)
        }
    }
}

// --- app: audio attachment player ------------------------------------------------------------------

/** The audio row's player: its length and a play / stop button playing the file with MediaPlayer. */
object AudioPlayer {
    private const val TAG = "AudioPlayer"
    private var player: MediaPlayer? = null

    /** The path being played, or null; the button's label follows it. */
    @JvmField val playing = StandInState(null)

    @JvmStatic
    fun play(path: String, durationMs: Long?, modifier: Modifier?, composer: Composer, changed: Int) {
        val c = composer as StandInComposer
        val isPlaying = playing.value == path
        RenderWidgets.layout(c, ViewKind.ROW, modifier as? ComposeModifier, 8f) {
            if (durationMs != null) {
                val seconds = durationMs / 1000
                RenderWidgets.text(c, String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60), null, 0L, null, 1, null)
            }
            val onClick = object : Function0<Any?> {
                override fun invoke(): Any? = toggle(path)
            }
            val label = object : Function3<Any?, Any?, Any?, Any?> {
                override fun invoke(scope: Any?, inner: Any?, flags: Any?): Any? =
                    RenderWidgets.text(inner as StandInComposer, if (isPlaying) "Detener" else "Reproducir", null, 0L, null, 1, null)
            }
            RenderWidgets.button(c, onClick, null, true, label)
        }
    }

    /** Stops what plays; starts path unless it was the one playing. */
    @JvmStatic
    fun toggle(path: String) {
        val wasPlaying = playing.value == path
        player?.let { runCatching { it.stop() }; it.release() }
        player = null
        playing.value = null
        if (wasPlaying) return
        try {
            val mp = MediaPlayer()
            mp.setDataSource(path)
            mp.setOnCompletionListener { done ->
                done.release()
                if (player === done) {
                    player = null
                    playing.value = null
                }
            }
            mp.prepare()
            mp.start()
            player = mp
            playing.value = path
        } catch (e: Exception) {
            Log.w(TAG, "No se pudo reproducir $path", e)
        }
    }
}

// --- Compose runtime / ui: nodes, updaters, composition context ----------------------------------

/** ComposeUiNode.Constructor under the modifier-node factory type the file gives it. */
private object SlotNodeConstructor : NodeFactory, NodeConstructor {
    override fun create(source: ClientRequest): androidx.compose.ui.Modifier.Node = notRun()

    override fun invoke(): Any? = LayoutNodeImpl()
}

object ComposeNodes {
    @JvmField val constructor: NodeFactory = SlotNodeConstructor
}

/** ComposeUiNode.SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier; SetNoop a no-op setter. */
object ComposeUpdaters {
    @JvmField val SetNode = NodeUpdater(SetterKinds.POLICY)
    @JvmField val SetCompositionContext = NodeUpdater(SetterKinds.LOCALS)
    @JvmField val SetVersion = NodeUpdater(SetterKinds.KEY_HASH)
    @JvmField val SetModifier = NodeUpdater(SetterKinds.MODIFIER)
    @JvmField val SetNoop: x62 = object : x62 {
        override fun invoke(node: Any?, value: Any?): Any? = Unit
    }
}

/** The composition-local map a node is made with (CompositionLocalValues is it). */
interface CompositionContext

/** Composer.Empty. */
object EmptyHolder {
    @JvmField val Empty: EmptyMarker = ComposerEmpty.a
}

/** A kotlinx.coroutines CompletionHandler. */
fun interface ErrorHandler {
    fun invoke(cause: Throwable)
}

/** A Compose ColorProducer (DurationSource is one). */
interface LongProvider {
    fun get(): Long
}

// --- Compose ui / foundation: modifiers, rows, icons, text -----------------------------------------

object ModifierWeight {
    /** RowScope.weight. */
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = Mods.add(modifier as? ComposeModifier, ModKind.WEIGHT, weight)
}

/** Modifier.clip and the shape it remembers: the modifier as it is. */
object ModifierChain {
    /**
     * The modifier comes back unchanged and the shape is ignored, so nothing is clipped; Compose's
     * Modifier.clip adds a graphics layer that clips the content to the shape.
     */
    @JvmStatic fun applyStyle(modifier: Modifier, style: Any?, flag: Boolean): Modifier = modifier

    @JvmStatic fun rememberStyle(composer: Composer): Any? = null
}

/** rowMeasurePolicy of Arrangement.spacedBy (BorderStroke here) and an alignment: the node shows as a row. */
class BorderState(private val arrangement: ArrangementHorizontal) : MeasurePolicyKind, RowPolicy {
    override val nodeKind: ViewKind get() = ViewKind.ROW
    override val spacingDp: Float get() = arrangement.spacingDp
}

object BorderFactory {
    /**
     * The alignment is ignored and only the arrangement's spacing reaches the row; Compose's
     * rowMeasurePolicy also uses the vertical alignment to place each child.
     */
    @JvmStatic fun remember(arrangement: BorderStroke, alignment: Any?, composer: Composer, changed: Int): BorderState = BorderState(arrangement)
}

/** rowMeasurePolicy with the default arrangement. */
class PainterState : MeasurePolicyKind, RowPolicy {
    override val nodeKind: ViewKind get() = ViewKind.ROW
}

object PainterFactory {
    /**
     * Both arguments are ignored, so the row gets no spacing or alignment from them; Compose's
     * rowMeasurePolicy arranges and aligns the children by them.
     */
    @JvmStatic fun rememberPainter(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): PainterState = PainterState()
}

object ContentScales {
    @JvmField val Fit: Any = Any()
}

/** The material icons' backing fields. */
object Icons {
    @JvmField var bolt: IconData? = null
    @JvmField var clock: IconData? = null
}

class SystemIcons private constructor() {
    companion object {
        @JvmField val instance = SystemIcons()
    }
}

/** Icons.Default.Memory and the accelerator's icon, cached. */
object SlateIcons {
    private var memoryIcon: IconData? = null
    private var acceleratorIcon: IconData? = null

    @JvmStatic fun memory(): IconData = memoryIcon ?: IconFactory.create("Memory", 12, "").also { memoryIcon = it }

    @JvmStatic fun accelerator(icons: SystemIcons): IconData = acceleratorIcon ?: IconFactory.create("DeveloperBoard", 12, "").also { acceleratorIcon = it }
}

/** material3 Text. */
object TextComponent {
    @JvmStatic
    fun text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeightValue?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleBase?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Only the text, modifier, colour, weight, maxLines and style reach the renderer. Font
        // size, letter spacing, decoration, line height, overflow, softWrap and minLines are
        // dropped, though material3 Text applies them all.
        RenderWidgets.text(composer as StandInComposer, text, modifier as? ComposeModifier, color, fontWeight, maxLines, style)
    }
}

// --- Compose ui: layout (library cases only) ---------------------------------------------------------

/** Density as the file reads it. */
interface AppContext

/** IntSize. */
class CounterState(@JvmField val value: Long)

/** A text field's coordinates binding (library; not run). */
class ContextBinding(@JvmField val context: AppContext?, @JvmField val state: Any?, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = notRun()
}

/** The magnifier's state holder. */
interface ScreenState

interface ClipShape

object ShapeHolder {
    @JvmField val shape: ClipShape = object : ClipShape {}
}

/** A DisposableEffectResult. */
interface Disposer {
    fun dispose()
}

/** The owner of a cancellable handle. */
interface Owner

/** AlignmentLine holder. */
object AlignmentLines {
    @JvmField val FirstBaseline: Any = Any()
}

/** The orientation of the measured element. */
class AnalyticsCollector(@JvmField val orientation: Orientation)

/** Placeable.placeRelative block (library; not run). */
class PlacementBlock(private val placeable: Placeable, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = notRun()
}

object ConstraintsUtil {
    /**
     * The height comes back unchanged and the constraints are ignored; Compose's constrainHeight
     * coerces it into the constraints' minimum and maximum height.
     */
    @JvmStatic fun constrainHeight(height: Int, constraints: Long): Int = height
}

// --- Compose foundation: text selection and nested scroll (library cases only) ---------------------

interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}

class AnnotatedText(@JvmField val text: String)

/** TextFieldValue: text, selection (start high, end low 32 bits), composition. */
class TextFieldValue(@JvmField val annotatedText: AnnotatedText, @JvmField val selection: Long, @JvmField val composition: Any?)

object TextRangeFactory {
    /**
     * Packs start and end with no range check; Compose's TextRange rejects a negative start or
     * end.
     */
    @JvmStatic fun create(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

object TextRangeDefaults {
    @JvmField val Unset: Int = -1
}

enum class SelectionAdjustment { None }

open class SelectionState {
    open fun setCollapsed(collapsed: Boolean) {}

    open fun setShowHandles(show: Boolean) {}

    open fun setAdjustment(adjustment: SelectionAdjustment) {}
}

class TextCallbacks(@JvmField val onChange: Function1<Any?, Any?>)

class ScrollState(@JvmField val offset: Long)

class ScrollScroller {
    fun dispatch(offset: Long, setter: x62?): Unit = notRun()
}

class ScrollHost(@JvmField val scroller: ScrollScroller)

// --- kotlinx.coroutines: a cancellable handle (library case only) ----------------------------------

open class CancellableHolder {
    @Volatile @JvmField var handle: Any? = null

    open fun cancel(cause: Throwable?): Unit = notRun()

    companion object {
        @JvmField val updater: AtomicReferenceFieldUpdater<CancellableHolder, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CancellableHolder::class.java, Any::class.java, "handle")
    }
}

// --- material3 ripple colour (DurationSource, library) ----------------------------------------------

/** A node reading composition locals; state holds its colour. */
class TimelineHost(@JvmField val state: TimelineState) : CompositionLocalConsumerNode

class TimelineState(@JvmField val current: Any?)

/** A Color holder. */
class TimeSpan(@JvmField val value: Long)

/** RippleConfiguration: its colour. */
class LocalOverride(@JvmField val value: Long)

/** LocalContentColor's value. */
class DefaultDuration(@JvmField val value: Long)

object LocalDurationKeys {
    @JvmField val key = CompositionLocal { _ -> null }
}

object DefaultDurationKeys {
    @JvmField val key = CompositionLocal { _ -> DefaultDuration(0L) }
}
