// Stands in for Compose UI / foundation modifier elements and nodes under invented and short names, as the library copies (PaddingElement, ThemeKey, BorderModifierNodeElement, TextAnnotatedStringElement...) call them; no job attaches them.
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.DpSize
import androidx.collection.MutableIntObjectMap

// --- Compose UI: Modifier.Node and ModifierNodeElement ------------------------------------------

/** An unidentified node base (LayoutBase's supertype). */
abstract class NodeSupport {
    companion object {
        /** kotlin.math.roundToInt. */
        @JvmStatic fun roundToInt(value: Double): Int = Math.round(value).toInt()
    }
}

/**
 * ModifierNodeElement without its node type, under a short name (e = create, h = update, over
 * ModifierNodeBase nodes) and invented ones (create/update, createNode/updateNode).
 */
abstract class NodeElement {
    open fun e(): ModifierNodeBase = notRun()

    open fun h(node: ModifierNodeBase): Unit = notRun()

    open fun create(): Modifier.Node = createNode()

    open fun update(node: Modifier.Node) = updateNode(node)

    open fun createNode(): Modifier.Node = notRun()

    open fun updateNode(node: Modifier.Node): Unit = notRun()
}

/** Node invalidation (draw, layer, semantics); nothing draws here, so they do nothing. */
fun invalidateNode(node: Modifier.Node) {}

/**
 * This has an empty body here; in Compose, invalidateDraw schedules the node to be drawn again.
 */
fun invalidateDraw(node: Modifier.Node) {}

object NodeInvalidation {
    @JvmStatic fun invalidate(node: Modifier.Node) {}
}

// --- the nodes of the elements -------------------------------------------------------------------

/** A callback node (OnPlaced / onGloballyPositioned). */
class InteractionNode : Modifier.Node() {
    var callback: (Any?) -> Unit = {}
}

/** The key of a KeyedNode. */
interface ElementKey

class KeyedNode : Modifier.Node() {
    var key: ElementKey? = null
}

/** BringIntoViewRequesterNode. */
class ListenerNode : Modifier.Node() {
    var target: ListenerHolder? = null
}

class WrapperNode(var delegate: Modifier.Node.() -> Unit) : Modifier.Node() {
    /** The block runs when the node attaches; none attaches here. */
    fun onDelegateUpdated(block: Modifier.Node.() -> Unit) {}
}

class StateNode : Modifier.Node() {
    var creator: (Any?) -> Any? = { null }
}

/** CacheDrawScope. */
class SourceState

/** CacheDrawModifierNodeImpl: source = its build block; onSourceChanged = invalidateDrawCache. */
class SourceNode(val state: SourceState, var source: Function1<Any?, Any?>) : Modifier.Node() {
    fun onSourceChanged() {}
}

/** InteractionSource (misnamed). */
interface ClientRequest

/** A requester node (BringIntoViewRequester / FocusRequester). */
class GraphNode : Modifier.Node() {
    var target: ClientRequest? = null

    fun reset() {}
}

/** IndicationNodeFactory. */
interface NodeFactory {
    fun create(source: ClientRequest): Modifier.Node
}

/** IndicationModifierNode: the one delegate node it holds. */
class DelegateHostNode : Modifier.Node() {
    var delegate: Modifier.Node? = null
    val delegates = ArrayList<Modifier.Node>()

    fun attachDelegate(node: Modifier.Node?) {
        if (node != null) delegates.add(node)
    }

    fun detachDelegate(node: Modifier.Node?) {
        delegates.remove(node)
    }
}

/** PaddingNode. */
class PaddingNode : Modifier.Node() {
    var left = 0f
    var top = 0f
    var right = 0f
    var bottom = 0f
    var shouldMeasure = true
}

/** Dp.equals. */
fun floatEquals(first: Float, second: Float): Boolean = first.compareTo(second) == 0

fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)

/** A suspend lambda of two parameters (plus its continuation). */
interface SuspendFunction2 : Function3<Any?, Any?, Any?, Any?>

class ValueNode : Modifier.Node() {
    var value: SuspendFunction2? = null
}

interface ModelHandle

class ModelNode(var model: ModelHandle) : Modifier.Node()

interface SessionHandle

class SessionNode : Modifier.Node() {
    var session: SessionHandle? = null
    var archived = false
}

/**
 * ScrollState (ThemeKey's theme), and also what the theme local holds as AttachmentPreviewContent
 * reads it: palette = the ColorScheme (null for a scroll state).
 */
open class ThemeSpec(@JvmField val palette: ColorSchemeValues? = null)

/** ScrollingLayoutNode: theme = its scroll state, dark = isVertical. */
class ThemeNode : Modifier.Node() {
    var theme: ThemeSpec? = null
    var dark = false
}

/** Hash helpers outlined: (hash + value's hash) * multiplier. */
object HashCodes {
    @JvmStatic fun mixBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** A data class's hashCode step: combine(hash, 31, value) = (hash + value.hashCode()) * 31. */
    @JvmStatic fun combine(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}

object HashMixer {
    @JvmStatic fun withBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}

object FloatUtils {
    @JvmStatic fun combine(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}

/** Role (its hash reads width). */
interface BorderSpec {
    val width: Float
}

/** The onClick of a selectable. */
interface ActionCallback

/** SelectableNode. */
class SurfaceNode(
    var selected: Boolean,
    var shape: ClientRequest?,
    var enabled: Boolean,
    var border: BorderSpec,
    var callback: ActionCallback,
) : Modifier.Node() {
    var onAction: Any? = null

    /**
     * The indication, indicationFlag and label arguments are ignored here, and selected and
     * callback are never replaced. Compose's SelectableNode.update takes all of them.
     */
    fun updateNode(shape: ClientRequest?, indication: Any?, indicationFlag: Boolean, enabled: Boolean, label: Any?, border: BorderSpec, onAction: Any?) {
        this.shape = shape
        this.enabled = enabled
        this.border = border
        this.onAction = onAction
    }
}

/** ToggleableState. */
interface ShapeKind

/** IndicationNodeFactory of a toggleable. */
interface BrushSource

/** Role. */
data class BorderStyle(@JvmField val value: Int)

/** TriStateToggleableNode. */
class ShapeNode(
    var color: ClientRequest?,
    var brush: BrushSource?,
    var flag: Boolean,
    var clip: Boolean,
    var label: Any?,
    var border: BorderStyle,
    var flow: () -> Unit,
) : Modifier.Node() {
    var shape: ShapeKind? = null

    fun update(color: ClientRequest?, brush: BrushSource?, flag: Boolean, clip: Boolean, label: Any?, border: BorderStyle, flow: () -> Unit) {
        this.color = color
        this.brush = brush
        this.flag = flag
        this.clip = clip
        this.label = label
        this.border = border
        this.flow = flow
    }
}

/** DraggableState, Orientation and MutableInteractionSource as the renamer called them. */
interface Shape

interface Color

/** Arrangement.spacedBy(space, alignment) under this name (ComposeSlotLambda); a border elsewhere, only passed on. */
open class BorderStroke(@JvmField val space: Float = 0f, @JvmField val alignment: Any? = null) : ArrangementHorizontal {
    override val spacingDp: Float get() = space
}

/** DraggableNode. */
class PanelNode(
    var canDrag: (Any?) -> Boolean,
    var enabled: Boolean,
    var border: BorderStroke?,
    var color: Color,
) : Modifier.Node() {
    var shape: Shape? = null
    var checked = false
    var onLeadingClick: () -> Unit = {}
    var onTrailingClick: () -> Unit = {}
    var expanded = false

    /**
     * resetPointer is ignored here; in Compose, a true value makes DraggableNode reset its pointer
     * input handling.
     */
    fun update(canDrag: (Any?) -> Boolean, enabled: Boolean, border: BorderStroke?, color: Color, resetPointer: Boolean) {
        this.canDrag = canDrag
        this.enabled = enabled
        this.border = border
        this.color = color
    }
}

/** PainterNode. */
class PainterNode : Modifier.Node() {
    lateinit var painter: Painter
    var sizeToIntrinsics = false
    lateinit var alignment: Alignment
    lateinit var contentScale: ContentScale
    var alpha = 1f
    var colorFilter: ColorFilter? = null

    /**
     * Both invalidations have empty bodies here, so changing the painter or its scale never
     * triggers a new measure or layout as it does in Compose.
     */
    fun invalidateMeasurement() {}

    fun invalidateLayout() {}
}

/** CoreSemanticsModifierNode (clear-and-set form). */
class ActionNode(
    var mergeDescendants: Boolean,
    var isClearingSemantics: Boolean,
    var configureBlock: SemanticsPropertyReceiver.() -> Unit,
) : Modifier.Node()

/** CoreSemanticsModifierNode (enabled = mergeDescendants, selected = isClearingSemantics, onClick = properties). */
class SwitchNode(
    var enabled: Boolean,
    var selected: Boolean,
    var onClick: (SemanticsConfiguration) -> Unit,
) : Modifier.Node()

/** The foundation Style API: Style, MutableStyleState and StyleOuterNode. */
interface Style

data class StyleBox(val style: Any?)

class StyleOuterNode(var styleState: StyleBox?, var style: Style) : Modifier.Node() {
    var innerNode: Modifier.Node? = null

    fun invalidateStyle(resolve: Boolean) {}
}

/** Whether the minimum size is enforced (LocalMinimumInteractiveComponentEnforcement). */
val LocalMinSizeEnforcement: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

/** The size as the node enforces it; not converted here. */
fun DpSize.enforceOrUnspecified(): DpSize = this

class MinSizeState {
    var size: DpSize = DpSize.Unspecified

    fun updateRequired(size: DpSize) {
        this.size = size
    }
}

class MinSizeNode(var size: DpSize) : Modifier.Node(), CompositionLocalConsumerModifierNode {
    var enforceIncoming = true
    var minSizeState: MinSizeState? = null

    fun updateRequired(size: DpSize, enforceIncoming: Boolean) {
        this.size = size
        this.enforceIncoming = enforceIncoming
    }

    fun disableInspectorValueInfo() {}
}

// --- Compose UI RectManager (RectReadyElement's node registers a rect listener) ------------------------

class RectReadyNode(@JvmField val element: RectReadyElement) : Modifier.Node() {
    var registration: RectListener? = null

    val attached: Boolean get() = isAttached

    /** The rect is known: the element's wait ends. */
    fun onRectChanged(element: RectReadyElement) {
        element.ready?.complete(Unit)
    }
}

class RectListener(val listeners: RectListeners, val id: Int, val node: RectReadyNode, val callback: () -> Unit) {
    var next: RectListener? = null
}

class RectListeners {
    val byId = MutableIntObjectMap<Any?>()
}

class RectArray(val values: Any)

class RectManager {
    val listeners = RectListeners()
    val rects = RectArray(LongArray(0))
    var isDirty = false

    fun indexOf(node: RectLayoutNode): Int = notRun()

    fun scheduleDispatch() {}
}

/** LayoutNode: its semantics id and rect slot. */
interface RectLayoutNode {
    val nodeId: Int
    val rectSlot: Int
}

/** Owner. */
interface RectOwner {
    val rectManager: RectManager
}

/** requireLayoutNode / requireOwner. */
fun layoutNodeOf(node: Any?): RectLayoutNode = notRun()

fun ownerOf(layoutNode: RectLayoutNode): RectOwner = notRun()

// --- Compose foundation border and text nodes under short names (ModifierNodeBase nodes) ------------------

/** Brush. */
interface Brush

/** ColorProducer. */
interface ColorProducer

/** Dp boxed (the markdown table's cell width), and its helpers: a = compare, b = equals, c = toString. */
class DpValue(@JvmField val value: Float) {
    override fun equals(other: Any?): Boolean = other is DpValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        @JvmStatic fun a(first: Float, second: Float): Int = first.compareTo(second)

        @JvmStatic fun b(first: Float, second: Float): Boolean = first.compareTo(second) == 0

        @JvmStatic fun c(value: Float): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
    }
}

/** invalidate a node's semantics (nothing to invalidate here). */
fun u17.C(node: ModifierNodeBase) {}

/** BorderModifierNode: its width, brush and shape, and its draw-cache node. */
class BorderModifierNode(width: Float, brush: Brush, shape: ShapeValue) : ModifierNodeBase() {
    @JvmField var width: Float = width
    @JvmField var brush: Brush = brush
    @JvmField var shape: ShapeValue = shape
    /**
     * The build block returns null, so this node never draws a border; in Compose, the draw-cache
     * block builds the border drawing.
     */
    @JvmField val drawCache: SourceNode = SourceNode(SourceState()) { null }
}

/** TextAnnotatedStringNode: its text, style, layout arguments, callbacks and override color. */
class TextAnnotatedStringNode(
    @JvmField var text: oj,
    @JvmField var style: TextStyleBase,
    @JvmField var resolver: FontResolver,
    @JvmField var onTextLayout: AnyFunction1?,
    @JvmField var overflow: Int,
    @JvmField var softWrap: Boolean,
    @JvmField var maxLines: Int,
    @JvmField var minLines: Int,
    @JvmField var placeholders: List<*>?,
    @JvmField var onPlaceholderLayout: AnyFunction1?,
    @JvmField var selectionController: Any?,
    @JvmField var overrideColor: ColorProducer?,
    @JvmField var onShowTranslation: AnyFunction1?,
) : ModifierNodeBase() {
    /** updateText: true when the text changed. */
    fun updateText(text: oj): Boolean {
        if (this.text == text) return false
        this.text = text
        return true
    }

    /** updateLayoutRelatedArgs: true when any of them changed. */
    fun updateLayoutRelatedArgs(style: TextStyleBase, placeholders: List<*>?, minLines: Int, maxLines: Int, softWrap: Boolean, resolver: FontResolver, overflow: Int): Boolean {
        // Any difference in style, even colour alone, counts as a layout change here. Compose
        // checks only the attributes that affect layout, so a colour-only change returns false
        // there.
        val changed = this.style != style || this.placeholders != placeholders || this.minLines != minLines ||
            this.maxLines != maxLines || this.softWrap != softWrap || this.resolver != resolver || this.overflow != overflow
        this.style = style
        this.placeholders = placeholders
        this.minLines = minLines
        this.maxLines = maxLines
        this.softWrap = softWrap
        this.resolver = resolver
        this.overflow = overflow
        return changed
    }

    /** updateCallbacks: true when any of them changed. */
    fun updateCallbacks(onTextLayout: AnyFunction1?, onPlaceholderLayout: AnyFunction1?, selectionController: Any?, onShowTranslation: AnyFunction1?): Boolean {
        val changed = this.onTextLayout !== onTextLayout || this.onPlaceholderLayout !== onPlaceholderLayout ||
            this.selectionController != selectionController || this.onShowTranslation !== onShowTranslation
        this.onTextLayout = onTextLayout
        this.onPlaceholderLayout = onPlaceholderLayout
        this.selectionController = selectionController
        this.onShowTranslation = onShowTranslation
        return changed
    }

    /** doInvalidations: nothing is drawn or laid out here. */
    fun doInvalidations(drawChanged: Boolean, textChanged: Boolean, layoutChanged: Boolean, callbacksChanged: Boolean) {}
}

/** TextStyle.spanStyle: the stand-in style is its own span style. */
val TextStyleBase.a: TextStyleBase get() = this

/** SpanStyle.hasSameNonLayoutAttributes: the colour is the one such attribute kept. */
fun TextStyleBase.b(other: TextStyleBase): Boolean = color == other.color

/** Hash helpers outlined. */
object HashHelpers {
    @JvmStatic fun i(value: Any, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic fun g(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}

object OutlinedHelpers {
    @JvmStatic fun i(first: String?, middle: Int, last: String?): String = first + middle + last

    @JvmStatic fun d(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier
}
